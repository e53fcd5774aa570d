/*
 * Wraps one SSLException in a public mutable value so CORBA streaming code can fill it or write it
 * through Streamable; the three Streamable methods delegate to SSLExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.portable.Streamable;

final public class SSLExceptionHolder implements Streamable {
    public SSLException value;

    public SSLExceptionHolder() {
    }

    public SSLExceptionHolder(SSLException _value) {
        this.value = _value;
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return SSLExceptionHelper.type();
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces any earlier value with a newly built exception.
        this.value = SSLExceptionHelper.read(_input);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        SSLExceptionHelper.write(_output, this.value);
    }
}
