/*
 * Handles an exception type that has no members, so nothing goes onto or comes off the stream:
 * read returns a fresh instance and write does nothing. type() builds an exception TypeCode with
 * an empty member list and caches it after the first call. extract relies on that TypeCode alone
 * to tell this exception apart.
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
 * Helper class for : UnableToAccessUserCredentialsError  
 */ 
public abstract class UnableToAccessUserCredentialsErrorHelper {

    public static TypeCode _type;

    public static UnableToAccessUserCredentialsError read(InputStream _input) {
        UnableToAccessUserCredentialsError value  = new UnableToAccessUserCredentialsError();
        return value;
    }
    
    /**
     * Writes zero bytes, so the argument is not touched, even when it is null.
     */
    public static void write(OutputStream _output, UnableToAccessUserCredentialsError value) {
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            StructMember[] _members = new StructMember[0];
            _type = _orb.create_exception_tc(id(), "UnableToAccessUserCredentialsError",_members);
        }
        return _type;
    }
    
    public static void insert(Any a, UnableToAccessUserCredentialsError value) {
        OutputStream os = a.create_output_stream();
        FenreTra.UnableToAccessUserCredentialsErrorHelper.write(os,value);
        a.read_value(os.create_input_stream(), type());
    }

    public static UnableToAccessUserCredentialsError extract(Any a) {
        // The TypeCode comparison is the only check. Once it passes, read returns a new empty
        // instance without consulting the Any's contents.
        if (!a.type().equal(FenreTra.UnableToAccessUserCredentialsErrorHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.UnableToAccessUserCredentialsErrorHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/UnableToAccessUserCredentialsError:1.0";
    }   

} // class UnableToAccessUserCredentialsErrorHelper
