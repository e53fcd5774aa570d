/*
 * A Streamable holder around one CertificateParsingException. Its _read, _write and _type methods
 * pass on to CertificateParsingExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "CertificateParsingException"
*/

public final class CertificateParsingExceptionHolder
    implements Streamable
{
    public CertificateParsingException value;

    public CertificateParsingExceptionHolder() {
        // The value stays null until it is set. If _write runs while value is null, the helper
        // dereferences value.message and throws NullPointerException.
        value = null;
    }

    public CertificateParsingExceptionHolder(CertificateParsingException _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // Replaces the held value with a new instance that the helper reads.
        value = CertificateParsingExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        CertificateParsingExceptionHelper.write(_output, value);
    }

    public TypeCode _type() {
        return CertificateParsingExceptionHelper.type();
    }

}
