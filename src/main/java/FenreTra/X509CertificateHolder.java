/*
 * Lets one X509Certificate be passed as a CORBA out or inout argument: the public value field is
 * filled by _read and sent by _write, and X509CertificateHelper does all the marshalling.
 */
package FenreTra;

public final class X509CertificateHolder implements org.omg.CORBA.portable.Streamable{
    public X509Certificate value = null;

    public X509CertificateHolder () {
    }

    public X509CertificateHolder (X509Certificate initialValue) {
        value = initialValue;
    }

    public org.omg.CORBA.TypeCode _type () {
        return X509CertificateHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream i) {
        value = X509CertificateHelper.read(i);
    }

    public void _write (org.omg.CORBA.portable.OutputStream o) {
        X509CertificateHelper.write(o,value);
    }
}
