/*
 * A Streamable holder whose public value field carries one CertificateExpiredException. It passes
 * reading, writing and TypeCode lookup on to CertificateExpiredExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "CertificateExpiredException"
*/

public final class CertificateExpiredExceptionHolder
    implements Streamable
{
    public CertificateExpiredException value;

    public CertificateExpiredExceptionHolder() {
        // The holder stays empty until a constructor argument or _read sets value. If _write is
        // called while value is null, the helper dereferences null.
        value = null;
    }

    public CertificateExpiredExceptionHolder(CertificateExpiredException _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // Each _read puts a new instance into value and drops the previous one.
        value = CertificateExpiredExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        CertificateExpiredExceptionHelper.write(_output, value);
    }

    public TypeCode _type() {
        return CertificateExpiredExceptionHelper.type();
    }

}
