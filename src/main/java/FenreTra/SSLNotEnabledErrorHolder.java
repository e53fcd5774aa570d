/*
 * Wraps one SSLNotEnabledError in a public mutable value so CORBA streaming code can fill it or
 * write it through Streamable; the three Streamable methods delegate to SSLNotEnabledErrorHelper.
 */
package FenreTra;

import org.omg.CORBA.portable.Streamable;

final public class SSLNotEnabledErrorHolder implements Streamable {
    public SSLNotEnabledError value;

    public SSLNotEnabledErrorHolder() {
    }

    public SSLNotEnabledErrorHolder(SSLNotEnabledError _value) {
        this.value = _value;
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return SSLNotEnabledErrorHelper.type();
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Reads no bytes, but still replaces value with a fresh instance.
        this.value = SSLNotEnabledErrorHelper.read(_input);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        SSLNotEnabledErrorHelper.write(_output, this.value);
    }
}
