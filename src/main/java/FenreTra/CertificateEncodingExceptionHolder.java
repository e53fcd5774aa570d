/*
 * A mutable Streamable wrapper around one CertificateEncodingException, so the exception can be
 * passed where a holder is required. Each of its _read, _write and _type methods calls the
 * matching CertificateEncodingExceptionHelper method.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "CertificateEncodingException"
*/

public final class CertificateEncodingExceptionHolder
    implements Streamable
{
    public CertificateEncodingException value;

    public CertificateEncodingExceptionHolder() {
        // The value starts as null, and calling _write before value is set makes the helper read
        // value.message, which throws NullPointerException.
        value = null;
    }

    public CertificateEncodingExceptionHolder(CertificateEncodingException _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // Replaces value with a newly read exception rather than filling in the old one.
        value = CertificateEncodingExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        CertificateEncodingExceptionHelper.write(_output, value);
    }

    public TypeCode _type() {
        return CertificateEncodingExceptionHelper.type();
    }

}
