/*
 * Marshals an array of X509Certificate references as an unbounded sequence: an unsigned-long
 * count, then each element through X509CertificateHelper, which writes one object reference or
 * reads and narrows one. type() builds the sequence TypeCode from the element's interface
 * TypeCode, so the element helper's type() runs first. insert and extract pair the encoded array
 * with that TypeCode inside an Any.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : X509CertificateChain  
 */ 
public abstract class X509CertificateChainHelper {

    public static TypeCode _type;
    /**
     * Lists the helper class for the sequence's element type.
     */
    public static final Class[] CHILD_HELPERS = new Class[] {
        FenreTra.X509CertificateHelper.class
    };            

    public static X509Certificate[] read(InputStream _input) {
        // Size
        int _len = _input.read_ulong();
        X509Certificate[] value  = new X509Certificate[_len];
        for (int i=0; i<_len; ++i) {
            value[i] = FenreTra.X509CertificateHelper.read(_input);
        }
        return value;
    }
    
    public static void write(OutputStream _output, X509Certificate[] value) {
        // A null array is sent as count 0 and comes back as an empty array.
        if (value==null) value = new X509Certificate[0];
        // Size
        int _len = value.length;
        _output.write_ulong(_len);
        for (int i=0; i<_len; ++i){
            FenreTra.X509CertificateHelper.write(_output,value[i]);
        }
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            _type = _orb.create_sequence_tc( 0,FenreTra.X509CertificateHelper.type() );
        }
        return _type;
    }
    
    public static void insert(Any a, X509Certificate[] value) {
        OutputStream os = a.create_output_stream();
        FenreTra.X509CertificateChainHelper.write(os,value);
        a.read_value(os.create_input_stream(), type());
    }

    public static X509Certificate[] extract(Any a) {
        if (!a.type().equal(FenreTra.X509CertificateChainHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.X509CertificateChainHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/X509CertificateChain:1.0";
    }   

} // class X509CertificateChainHelper
