/*
 * Converts between generic CORBA object references and the UserCredentials interface. read pulls
 * an object reference off the stream and passes it through unchecked_narrow. unchecked_narrow
 * returns the object itself when it already implements UserCredentials, and otherwise asks the
 * StubFactory singleton for a stub of that interface. write puts the reference on the stream, and
 * type() caches an interface TypeCode for insert and extract.
 */
package FenreTra;

import com.sybase.djc.rmi.iiop.client.StubFactory;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : UserCredentials  
 */  
public abstract class UserCredentialsHelper {

    public static TypeCode _type;
    
    public static UserCredentials read(InputStream _input) {
        return unchecked_narrow(_input.read_Object());
    }
    
    public static void write(OutputStream _output, UserCredentials _object) {
        _output.write_Object(_object);
    }
    
    /**
     * Same in effect as unchecked_narrow, since after the null test it simply delegates; a null
     * reference returns null.
     */
    public static UserCredentials narrow(org.omg.CORBA.Object _object) {
        if (_object == null)
            return null;
        return unchecked_narrow(_object);
    }

    public static UserCredentials unchecked_narrow(org.omg.CORBA.Object _object) {
        if (_object == null)
            return null;
        // A local object that already implements the interface is returned directly, with no stub
        // built.
        if (_object instanceof FenreTra.UserCredentials)
            return (UserCredentials)_object;
        return (UserCredentials)StubFactory.getInstance().getStub(FenreTra.UserCredentials.class,_object);
    }
    
    /**
     * Returns the scoped IDL name, whereas id() returns the repository id used in the TypeCode.
     */
    public static String _idl() {
        return "FenreTra::UserCredentials";
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            _type = _orb.create_interface_tc(id(), "UserCredentials");
        }
        return _type;
    }
    
    public static void insert(Any a, UserCredentials value) {
        OutputStream os = a.create_output_stream();
        FenreTra.UserCredentialsHelper.write(os,value);
        a.read_value(os.create_input_stream(), type());
    }

    public static UserCredentials extract(Any a) {
        if (!a.type().equal(FenreTra.UserCredentialsHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.UserCredentialsHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/UserCredentials:1.0";
    }   

} // class UserCredentialsHelper
