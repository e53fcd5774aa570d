/*
 * Lets a UserAbortedException travel as a Streamable, forwarding type, read and write to
 * UserAbortedExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UserAbortedExceptionHolder implements Streamable {
    public UserAbortedException value;

    public UserAbortedExceptionHolder() { }

    public UserAbortedExceptionHolder(UserAbortedException _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return FenreTra.UserAbortedExceptionHelper.type();
    }

    public void _read(InputStream _input) {
        // Each read swaps in a new instance, since nothing is decoded.
        this.value = FenreTra.UserAbortedExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        FenreTra.UserAbortedExceptionHelper.write(_output,this.value);
    }
}
