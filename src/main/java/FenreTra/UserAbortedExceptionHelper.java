/*
 * Reads and writes UserAbortedException, which has no fields, so its encoding is empty. read
 * returns a new instance without consuming input, and write emits nothing. The exception TypeCode,
 * with zero members, is created on the first call to type() and kept in _type for insert and
 * extract.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : UserAbortedException  
 */ 
public abstract class UserAbortedExceptionHelper {

    public static TypeCode _type;

    public static UserAbortedException read(InputStream _input) {
        UserAbortedException value  = new UserAbortedException();
        return value;
    }
    
    public static void write(OutputStream _output, UserAbortedException value) {
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            StructMember[] _members = new StructMember[0];
            _type = _orb.create_exception_tc(id(), "UserAbortedException",_members);
        }
        return _type;
    }
    
    public static void insert(Any a, UserAbortedException value) {
        OutputStream os = a.create_output_stream();
        FenreTra.UserAbortedExceptionHelper.write(os,value);
        // The Any ends up holding no payload bytes, only this TypeCode.
        a.read_value(os.create_input_stream(), type());
    }

    public static UserAbortedException extract(Any a) {
        if (!a.type().equal(FenreTra.UserAbortedExceptionHelper.type()))
            throw new BAD_OPERATION();
        // Reaching here means the TypeCode matched; the returned instance is fresh, not taken from
        // the Any.
        return FenreTra.UserAbortedExceptionHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/UserAbortedException:1.0";
    }   

} // class UserAbortedExceptionHelper
