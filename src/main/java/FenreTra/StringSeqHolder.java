/*
 * Holds a String array for out and inout parameters. Each Streamable method delegates to
 * StringSeqHelper, so the holder and the helper share one wire format and one TypeCode.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class StringSeqHolder implements Streamable {
    public String[] value;

    public StringSeqHolder() { }

    public StringSeqHolder(String[] _value) {
        this.value = _value;
    }

    public TypeCode _type() {
        return FenreTra.StringSeqHelper.type();
    }

    public void _read(InputStream _input) {
        // Replaces the held array with a newly decoded one.
        this.value = FenreTra.StringSeqHelper.read(_input);
    }

    public void _write(OutputStream _output) {
        FenreTra.StringSeqHelper.write(_output,this.value);
    }
}
