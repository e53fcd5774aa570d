/*
 * Wraps one SSLServiceProvider reference in a public mutable value so CORBA streaming code can
 * fill it or write it through Streamable; the three Streamable methods delegate to
 * SSLServiceProviderHelper.
 */
package FenreTra;

import org.omg.CORBA.portable.Streamable;

final public class SSLServiceProviderHolder implements Streamable {
    public SSLServiceProvider value;

    public SSLServiceProviderHolder() {
    }

    public SSLServiceProviderHolder(SSLServiceProvider _value) {
        this.value = _value;
    }

    @Override
    public org.omg.CORBA.TypeCode _type() {
        return SSLServiceProviderHelper.type();
    }

    @Override
    public void _read(org.omg.CORBA.portable.InputStream _input) {
        // Replaces any earlier value with the narrowed reference.
        this.value = SSLServiceProviderHelper.read(_input);
    }

    @Override
    public void _write(org.omg.CORBA.portable.OutputStream _output) {
        SSLServiceProviderHelper.write(_output, this.value);
    }
}
