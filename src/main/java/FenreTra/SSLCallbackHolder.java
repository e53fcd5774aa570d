/*
 * Wraps one SSLCallback reference in a public mutable value so CORBA streaming code can fill it or
 * write it through Streamable; the three Streamable methods delegate to SSLCallbackHelper.
 */
package FenreTra;

import org.omg.CORBA.portable.Streamable;

final public class SSLCallbackHolder implements Streamable {
    public SSLCallback value;

    public SSLCallbackHolder() {
    }

    public SSLCallbackHolder(SSLCallback _value) {
        this.value = _value;
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return SSLCallbackHelper.type();
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces any earlier value.
        this.value = SSLCallbackHelper.read(_input);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        SSLCallbackHelper.write(_output, this.value);
    }
}
