/*
 * Marshals InvalidKeyException to and from CORBA streams and Any values, and supplies its TypeCode
 * and repository id. On the wire the exception is just its message string. insert writes through
 * write and tags the Any with type(), and extract checks that tag and then reads through read.
 * type() builds the TypeCode lazily and caches it in _type.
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
* Generated from IDL definition of exception "InvalidKeyException"
*/

public abstract class InvalidKeyExceptionHelper
{
    /**
     * Null until type() runs for the first time. Because it is public and mutable, a reassignment
     * affects every later insert and extract.
     */
    public static TypeCode _type;

    public static InvalidKeyException read(InputStream _input) {
        InvalidKeyException value = new InvalidKeyException();
        // A new exception whose message comes from the first string on the stream. No other field
        // is read.
        value.message = _input.read_string();
        return value;
    }

    public static void write(OutputStream _output, InvalidKeyException value) {
        _output.write_string(value.message);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);
            // The TypeCode has one string member called message, which matches the single
            // write_string in write.
            _type = orb.create_exception_tc(id(), "InvalidKeyException", members);
        }
        return _type;
    }

    public static void insert(Any any, InvalidKeyException value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        // The bytes that write produced are loaded back into the Any together with this TypeCode.
        any.read_value(_output.create_input_stream(), type());        
    }

    public static InvalidKeyException extract(Any any) {
        // If the Any's TypeCode differs from type(), extract throws BAD_OPERATION before it reads
        // anything.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/InvalidKeyException:1.0";
    }
}
