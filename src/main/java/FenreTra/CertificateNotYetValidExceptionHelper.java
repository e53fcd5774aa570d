/*
 * Marshals CertificateNotYetValidException to CORBA streams and Any values and back, and provides
 * its TypeCode and repository id. The wire form is just the message string, written by write and
 * read by read. insert stores a value in an Any through write plus type(), and extract only reads
 * after the Any's TypeCode equals type(). type() makes the TypeCode once and reuses it from _type.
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
* Generated from IDL definition of exception "CertificateNotYetValidException"
*/

public abstract class CertificateNotYetValidExceptionHelper
{
    /**
     * Lazily filled by type(). It is public and not final, so any reassignment changes the result
     * of every later type(), insert and extract call.
     */
    public static TypeCode _type;

    public static CertificateNotYetValidException read(InputStream _input) {
        CertificateNotYetValidException value = new CertificateNotYetValidException();
        // Fills only message from one read_string call, so read and write stay symmetric over the
        // single string.
        value.message = _input.read_string();
        return value;
    }

    public static void write(OutputStream _output, CertificateNotYetValidException value) {
        _output.write_string(value.message);
    }

    public static TypeCode type() {
        if (_type == null) {
            ORB orb = ORB.init();
            StructMember[] members = new StructMember[1];
            members[0] = new StructMember("message", orb.get_primitive_tc(TCKind.tk_string), null);
            // Builds an exception TypeCode from id(), the exception name and a single string
            // member called message.
            _type = orb.create_exception_tc(id(), "CertificateNotYetValidException", members);
        }
        return _type;
    }

    public static void insert(Any any, CertificateNotYetValidException value) {
        OutputStream _output = any.create_output_stream();
        write(_output, value);
        // The Any is rebuilt from the written bytes and tagged with this TypeCode, so it holds a
        // copy of the data.
        any.read_value(_output.create_input_stream(), type());        
    }

    public static CertificateNotYetValidException extract(Any any) {
        // A different TypeCode, even one for another exception with the same message layout, makes
        // extract throw BAD_OPERATION because the ids differ.
        if (!any.type().equal(type())) 
            throw new BAD_OPERATION();
        return read(any.create_input_stream());
    }

    public static String id() {
        return "IDL:FenreTra/CertificateNotYetValidException:1.0";
    }
}
