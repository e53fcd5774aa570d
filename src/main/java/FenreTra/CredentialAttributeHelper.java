/*
 * Marshals the CredentialAttribute alias, a 32-bit int sent as an IDL long, to streams and back.
 * It also moves the value in and out of an Any tagged with an alias TypeCode. That TypeCode is
 * built on the first type() call and cached in _type for insert and extract.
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
* Generated from IDL alias "CredentialAttribute"
*/

public abstract class CredentialAttributeHelper
{
    public static TypeCode _type;

    public static int read(InputStream _input) {
        // Reads one IDL long, so every int value, negative ones included, comes back unchanged.
        int value = _input.read_long();
        return value;
    }

    public static void write(OutputStream _output, int value) {
        _output.write_long(value);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            // The alias TypeCode wraps the primitive long TypeCode under this helper's repository
            // id.
            _type = orb.create_alias_tc(id(), "CredentialAttribute", orb.get_primitive_tc(TCKind.tk_long));
        }
        return _type;
    }

    public static void insert(Any any, int value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        any.read_value(_output.create_input_stream(), type());        
    }

    public static int extract(Any any) {
        // The Any must carry exactly this alias TypeCode. An Any built as a plain long, or as
        // another long alias such as CipherSuite, throws BAD_OPERATION.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CredentialAttribute:1.0";
    }
}
