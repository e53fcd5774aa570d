/*
 * Moves CertificateExpiredException between CORBA streams and Any values, and supplies its
 * TypeCode and repository id. Only the message string goes on the wire. insert marshals a value
 * through write into an Any tagged with type(), and extract checks that tag and then unmarshals
 * through read. type() creates the TypeCode once and caches it in _type.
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
* Generated from IDL definition of exception "CertificateExpiredException"
*/

public abstract class CertificateExpiredExceptionHelper
{
    /**
     * Cached TypeCode. It is null until type() first runs and is public and non-final, so other
     * code can overwrite it.
     */
    public static TypeCode _type;

    public static CertificateExpiredException read(InputStream _input) {
        CertificateExpiredException value = new CertificateExpiredException();
        // The exception is created empty and then gets its message from the first string on the
        // stream, so nothing may come before that string.
        value.message = _input.read_string();
        return value;
    }

    public static void write(OutputStream _output, CertificateExpiredException value) {
        _output.write_string(value.message);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);
            // The one member, message of kind string, has to match the single write_string in
            // write, or values packed by insert would not match their TypeCode.
            _type = orb.create_exception_tc(id(), "CertificateExpiredException", members);
        }
        return _type;
    }

    public static void insert(Any any, CertificateExpiredException value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        // The Any takes its contents from the bytes that write just produced and takes its type
        // from type().
        any.read_value(_output.create_input_stream(), type());        
    }

    public static CertificateExpiredException extract(Any any) {
        // If the TypeCode differs, extract throws BAD_OPERATION and the Any's stream is never
        // opened.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CertificateExpiredException:1.0";
    }
}
