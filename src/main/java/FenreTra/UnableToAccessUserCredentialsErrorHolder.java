/*
 * Wraps an UnableToAccessUserCredentialsError for Streamable use. Each method forwards to the
 * helper, so _read yields a new empty instance and _write emits nothing.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class UnableToAccessUserCredentialsErrorHolder implements Streamable {
    public UnableToAccessUserCredentialsError value;

    public UnableToAccessUserCredentialsErrorHolder() { }

    public UnableToAccessUserCredentialsErrorHolder(UnableToAccessUserCredentialsError _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return FenreTra.UnableToAccessUserCredentialsErrorHelper.type();
    }

    public void _read(InputStream _input) {
        this.value = FenreTra.UnableToAccessUserCredentialsErrorHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        // A null value is accepted here, because the helper writes nothing from it.
        FenreTra.UnableToAccessUserCredentialsErrorHelper.write(_output,this.value);
    }
}
