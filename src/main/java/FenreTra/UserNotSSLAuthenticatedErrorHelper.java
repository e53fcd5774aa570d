/*
 * Gives UserNotSSLAuthenticatedError, an exception with no data members, an empty wire form: write
 * sends nothing, and read builds a new instance without reading. Its TypeCode is an exception
 * TypeCode with an empty member array, made lazily by type() and reused by insert and extract.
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
 * Helper class for : UserNotSSLAuthenticatedError  
 */ 
public abstract class UserNotSSLAuthenticatedErrorHelper {

    public static TypeCode _type;

    /**
     * The stream argument is not touched, so no input is consumed.
     */
    public static UserNotSSLAuthenticatedError read(InputStream _input) {
        UserNotSSLAuthenticatedError value  = new UserNotSSLAuthenticatedError();
        return value;
    }
    
    public static void write(OutputStream _output, UserNotSSLAuthenticatedError value) {
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            StructMember[] _members = new StructMember[0];
            _type = _orb.create_exception_tc(id(), "UserNotSSLAuthenticatedError",_members);
        }
        return _type;
    }
    
    public static void insert(Any a, UserNotSSLAuthenticatedError value) {
        OutputStream os = a.create_output_stream();
        FenreTra.UserNotSSLAuthenticatedErrorHelper.write(os,value);
        a.read_value(os.create_input_stream(), type());
    }

    public static UserNotSSLAuthenticatedError extract(Any a) {
        // BAD_OPERATION is thrown when the Any holds any other type.
        if (!a.type().equal(FenreTra.UserNotSSLAuthenticatedErrorHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.UserNotSSLAuthenticatedErrorHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/UserNotSSLAuthenticatedError:1.0";
    }   

} // class UserNotSSLAuthenticatedErrorHelper
