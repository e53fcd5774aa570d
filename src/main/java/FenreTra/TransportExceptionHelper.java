/*
 * Encodes a TransportException as its message string followed by its error long, and decodes it by
 * filling a new instance in that same order. type() describes the same two members in the same
 * order and caches the result. insert and extract use that TypeCode to tag and check Any values.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : TransportException  
 */ 
public abstract class TransportExceptionHelper {

    public static TypeCode _type;

    public static TransportException read(InputStream _input) {
        TransportException value  = new TransportException();
        // Fields must be read in the order write sends them: message first, then error.
        value.message = _input.read_string();
        value.error = _input.read_long();
        return value;
    }
    
    public static void write(OutputStream _output, TransportException value) {
        _output.write_string(value.message);
        _output.write_long(value.error);
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            StructMember[] _members = new StructMember[2];
            // The member order here has to match the field order used by read and write.
            _members[0] = new StructMember("message",_orb.get_primitive_tc(TCKind.tk_string),null);

            _members[1] = new StructMember("error",_orb.get_primitive_tc(TCKind.tk_long),null);

            _type = _orb.create_exception_tc(id(), "TransportException",_members);
        }
        return _type;
    }
    
    public static void insert(Any a, TransportException value) {
        OutputStream os = a.create_output_stream();
        FenreTra.TransportExceptionHelper.write(os,value);
        // Loads the bytes just written back into the Any, together with this TypeCode.
        a.read_value(os.create_input_stream(), type());
    }

    public static TransportException extract(Any a) {
        // A mismatched TypeCode raises BAD_OPERATION before any bytes are read.
        if (!a.type().equal(FenreTra.TransportExceptionHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.TransportExceptionHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/TransportException:1.0";
    }   

} // class TransportExceptionHelper
