/*
 * Holds a UserCredentials reference for out and inout parameters. _read stores whatever the helper
 * narrows from the stream, and _write sends the held reference.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UserCredentialsHolder implements Streamable {
    public UserCredentials value;

    public UserCredentialsHolder() { }

    public UserCredentialsHolder(UserCredentials _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        // Reports the cached interface TypeCode from UserCredentialsHelper.
        return FenreTra.UserCredentialsHelper.type();
    }

    public void _read(InputStream _input) {
        this.value = FenreTra.UserCredentialsHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        FenreTra.UserCredentialsHelper.write(_output,this.value);
    }
}
