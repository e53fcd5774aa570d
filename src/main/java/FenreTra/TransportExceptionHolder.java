/*
 * Carries a TransportException through Streamable calls, with every method forwarding to
 * TransportExceptionHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class TransportExceptionHolder implements Streamable {
    public TransportException value;

    public TransportExceptionHolder() { }

    public TransportExceptionHolder(TransportException _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return FenreTra.TransportExceptionHelper.type();
    }

    public void _read(InputStream _input) {
        this.value = FenreTra.TransportExceptionHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        // value must be non-null here, since the helper reads its message and error fields
        // directly.
        FenreTra.TransportExceptionHelper.write(_output,this.value);
    }
}
