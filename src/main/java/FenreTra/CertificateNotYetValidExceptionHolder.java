/*
 * A Streamable box around one CertificateNotYetValidException, used where an exception must be
 * read or written through a holder. Each of its methods calls
 * CertificateNotYetValidExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "CertificateNotYetValidException"
*/

public final class CertificateNotYetValidExceptionHolder
    implements Streamable
{
    public CertificateNotYetValidException value;

    public CertificateNotYetValidExceptionHolder() {
        // value begins as null. With value still null, _write fails with NullPointerException when
        // the helper reads value.message.
        value = null;
    }

    public CertificateNotYetValidExceptionHolder(CertificateNotYetValidException _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // _read swaps in a new instance from the helper and does not change the old one.
        value = CertificateNotYetValidExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        CertificateNotYetValidExceptionHelper.write(_output, value);
    }

    public TypeCode _type() {
        return CertificateNotYetValidExceptionHelper.type();
    }

}
