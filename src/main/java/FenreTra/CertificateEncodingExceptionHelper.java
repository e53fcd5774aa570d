/*
 * Moves CertificateEncodingException between CORBA streams and Any values, and supplies its
 * TypeCode and repository id. write and read carry only the message string. insert sends a value
 * through write into an Any tagged with type(), and extract checks that tag before it calls read.
 * type() builds its TypeCode on the first call and keeps it in _type for later calls.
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
* Generated from IDL definition of exception "CertificateEncodingException"
*/

public abstract class CertificateEncodingExceptionHelper
{
    /**
     * Null until the first type() call. It is public, so code outside can replace the TypeCode
     * that insert and extract compare against.
     */
    public static TypeCode _type;

    public static CertificateEncodingException read(InputStream _input) {
        CertificateEncodingException value = new CertificateEncodingException();
        // read_string is the first and only read, so the stream must be positioned at the message
        // string itself.
        value.message = _input.read_string();
        return value;
    }

    public static void write(OutputStream _output, CertificateEncodingException value) {
        _output.write_string(value.message);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);
            // The exception TypeCode has one string member named message, which matches the single
            // string that write puts on the stream.
            _type = orb.create_exception_tc(id(), "CertificateEncodingException", members);
        }
        return _type;
    }

    public static void insert(Any any, CertificateEncodingException value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        // read_value copies the marshalled bytes back into the Any along with the TypeCode, so the
        // Any holds both the value and its type.
        any.read_value(_output.create_input_stream(), type());        
    }

    public static CertificateEncodingException extract(Any any) {
        // Any TypeCode that is not equal to this exception's TypeCode makes extract throw
        // BAD_OPERATION instead of reading the stream as this exception.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CertificateEncodingException:1.0";
    }
}
