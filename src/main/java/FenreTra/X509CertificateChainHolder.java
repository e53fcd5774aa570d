/*
 * Holds an X509Certificate array as a Streamable, with type, read and write all routed through
 * X509CertificateChainHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class X509CertificateChainHolder implements Streamable {
    public X509Certificate[] value;

    public X509CertificateChainHolder() { }

    public X509CertificateChainHolder(X509Certificate[] _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return FenreTra.X509CertificateChainHelper.type();
    }

    public void _read(InputStream _input) {
        this.value = FenreTra.X509CertificateChainHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        // A null value is sent as an empty sequence, thanks to the helper's null check.
        FenreTra.X509CertificateChainHelper.write(_output,this.value);
    }
}
