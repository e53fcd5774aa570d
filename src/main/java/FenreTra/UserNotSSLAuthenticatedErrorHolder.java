/*
 * Wraps a UserNotSSLAuthenticatedError as a Streamable. _type, _read and _write go straight to
 * UserNotSSLAuthenticatedErrorHelper, whose encoding is empty.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UserNotSSLAuthenticatedErrorHolder implements Streamable {
    public UserNotSSLAuthenticatedError value;

    public UserNotSSLAuthenticatedErrorHolder() { }

    public UserNotSSLAuthenticatedErrorHolder(UserNotSSLAuthenticatedError _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return FenreTra.UserNotSSLAuthenticatedErrorHelper.type();
    }

    public void _read(InputStream _input) {
        // Overwrites value with a new instance on every call, discarding the old one.
        this.value = FenreTra.UserNotSSLAuthenticatedErrorHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        FenreTra.UserNotSSLAuthenticatedErrorHelper.write(_output,this.value);
    }
}
