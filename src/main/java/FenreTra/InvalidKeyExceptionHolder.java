/*
 * A Streamable holder for one InvalidKeyException. Each of its methods calls
 * InvalidKeyExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL definition of exception "InvalidKeyException"
*/

public final class InvalidKeyExceptionHolder
    implements Streamable
{
    public InvalidKeyException value;

    public InvalidKeyExceptionHolder() {
        // value starts as null. Calling _write before value is set makes the helper dereference
        // null and throw NullPointerException.
        value = null;
    }

    public InvalidKeyExceptionHolder(InvalidKeyException _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // Each _read replaces value with a newly built exception.
        value = InvalidKeyExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        InvalidKeyExceptionHelper.write(_output, value);
    }

    public TypeCode _type() {
        return InvalidKeyExceptionHelper.type();
    }

}
