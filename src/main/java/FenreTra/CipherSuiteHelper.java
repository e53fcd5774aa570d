/*
 * Marshals the CipherSuite alias as a 32-bit int, written as an IDL long. It also wraps that int
 * in an Any tagged with an alias TypeCode and unwraps it again. type() caches that alias TypeCode
 * in _type after the first call, and insert and extract both compare against it.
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
* Generated from IDL alias "CipherSuite"
*/

public abstract class CipherSuiteHelper
{
    public static TypeCode _type;

    public static int read(InputStream _input) {
        // An IDL long maps to a Java int, so the whole 32-bit range passes through without any
        // check.
        int value = _input.read_long();
        return value;
    }

    public static void write(OutputStream _output, int value) {
        _output.write_long(value);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            // Declares CipherSuite as an alias of long, using id() and the name CipherSuite.
            _type = orb.create_alias_tc(id(), "CipherSuite", orb.get_primitive_tc(TCKind.tk_long));
        }
        return _type;
    }

    public static void insert(Any any, int value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        any.read_value(_output.create_input_stream(), type());        
    }

    public static int extract(Any any) {
        // TypeCode.equal does not look through aliases, so an Any tagged as a plain long is
        // rejected with BAD_OPERATION even though its bytes are the same.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CipherSuite:1.0";
    }
}
