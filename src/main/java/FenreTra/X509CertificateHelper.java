/*
 * Converts between CORBA object references and the X509Certificate interface, in the same way for
 * streams and for Any values. read takes an object reference from the stream and hands it to
 * unchecked_narrow. unchecked_narrow passes null through, returns objects that already implement
 * X509Certificate, and otherwise gets a stub for the interface from the StubFactory singleton.
 * type() caches an interface TypeCode built from id(), which insert, extract and the chain helper
 * all use.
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
 * Helper class for : X509Certificate  
 */  
public abstract class X509CertificateHelper {

    public static TypeCode _type;
    
    public static X509Certificate read(InputStream _input) {
        return unchecked_narrow(_input.read_Object());
    }
    
    public static void write(OutputStream _output, X509Certificate _object) {
        _output.write_Object(_object);
    }
    
    public static X509Certificate narrow(org.omg.CORBA.Object _object) {
        // narrow and unchecked_narrow give the same result, because narrow only repeats the null
        // test before delegating.
        if (_object == null)
            return null;
        return unchecked_narrow(_object);
    }

    public static X509Certificate unchecked_narrow(org.omg.CORBA.Object _object) {
        if (_object == null)
            return null;
        if (_object instanceof FenreTra.X509Certificate)
            return (X509Certificate)_object;
        return (X509Certificate)StubFactory.getInstance().getStub(FenreTra.X509Certificate.class,_object);
    }
    
    public static String _idl() {
        return "FenreTra::X509Certificate";
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            _type = _orb.create_interface_tc(id(), "X509Certificate");
        }
        return _type;
    }
    
    public static void insert(Any a, X509Certificate value) {
        OutputStream os = a.create_output_stream();
        FenreTra.X509CertificateHelper.write(os,value);
        // The Any receives the reference just written, tagged with the interface TypeCode.
        a.read_value(os.create_input_stream(), type());
    }

    public static X509Certificate extract(Any a) {
        if (!a.type().equal(FenreTra.X509CertificateHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.X509CertificateHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/X509Certificate:1.0";
    }   

} // class X509CertificateHelper
