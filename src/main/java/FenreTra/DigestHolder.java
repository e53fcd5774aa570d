/*
 * A Streamable holder for a Digest byte array. It passes reading, writing and TypeCode lookup to
 * DigestHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL alias "Digest"
*/

public final class DigestHolder
    implements Streamable
{
    public byte[] value;

    public DigestHolder() {
        // A holder built empty can still be written, because DigestHelper.write sends a null array
        // as a zero-length sequence.
        value = null;
    }

    public DigestHolder(byte[] _value) {
        value = _value;
    }

    public void _read(InputStream _input) {
        // After _read, value is never null; an empty sequence gives an empty array.
        value = DigestHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        DigestHelper.write(_output, value);
    }

    public TypeCode _type() {
        return DigestHelper.type();
    }

}
