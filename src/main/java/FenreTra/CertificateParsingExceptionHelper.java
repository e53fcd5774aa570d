/*
 * Converts CertificateParsingException to and from CORBA streams and Any values, and exposes its
 * TypeCode and repository id. read and write move only the message string. insert writes a value
 * into an Any and tags it with type(), and extract checks the tag before it reads. type() creates
 * the TypeCode on its first call and caches it in _type.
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
* Generated from IDL definition of exception "CertificateParsingException"
*/

public abstract class CertificateParsingExceptionHelper
{
    /**
     * Starts null and is set by the first type() call. Because it is public, code outside this
     * class can overwrite it.
     */
    public static TypeCode _type;

    public static CertificateParsingException read(InputStream _input) {
        CertificateParsingException value = new CertificateParsingException();
        // Only one string is read. A stream whose next item is not the message string gives a
        // wrong message or a stream error.
        value.message = _input.read_string();
        return value;
    }

    public static void write(OutputStream _output, CertificateParsingException value) {
        _output.write_string(value.message);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);
            // One member, message of kind string, reflecting the layout that write uses.
            _type = orb.create_exception_tc(id(), "CertificateParsingException", members);
        }
        return _type;
    }

    public static void insert(Any any, CertificateParsingException value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        // Turns the output stream into an input stream and loads it into the Any under this
        // TypeCode.
        any.read_value(_output.create_input_stream(), type());        
    }

    public static CertificateParsingException extract(Any any) {
        // extract throws BAD_OPERATION when the Any's TypeCode is not equal to type(), so an Any
        // that holds another type is never read as this exception.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CertificateParsingException:1.0";
    }
}
