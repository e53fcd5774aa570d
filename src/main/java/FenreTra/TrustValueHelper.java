/*
 * Marshals TrustValue, an alias of the CORBA long type, as a single 32-bit integer. type() builds
 * an alias TypeCode that names the repository id and wraps the primitive long TypeCode. insert and
 * extract check and tag Any values with that TypeCode.
 */
package FenreTra;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_OPERATION;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : TrustValue  
 */ 
public abstract class TrustValueHelper {

    public static TypeCode _type;

    public static int read(InputStream _input) {
        int value = _input.read_long();
        return value;
    }
    
    public static void write(OutputStream _output, int value) {
        // Any int is written as it is; no range is enforced here.
        _output.write_long(value);
    }
    
    public static TypeCode type() {
        if (_type==null) {
            ORB _orb = ORB.init();
            _type = _orb.create_alias_tc(id(), "TrustValue",_orb.get_primitive_tc(TCKind.tk_long));
        }
        return _type;
    }
    
    public static void insert(Any a, int value) {
        OutputStream os = a.create_output_stream();
        FenreTra.TrustValueHelper.write(os,value);
        a.read_value(os.create_input_stream(), type());
    }

    public static int extract(Any a) {
        if (!a.type().equal(FenreTra.TrustValueHelper.type()))
            throw new BAD_OPERATION();
        return FenreTra.TrustValueHelper.read(a.create_input_stream());
    }
    
    public static String id() {
        return "IDL:FenreTra/TrustValue:1.0";
    }   

} // class TrustValueHelper
