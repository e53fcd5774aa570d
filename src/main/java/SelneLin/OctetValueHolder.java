/*
 * Wraps one OctetValue in the Streamable interface for out and inout arguments; _read, _write and
 * _type all delegate to OctetValueHelper.
 */
package SelneLin;

public final class OctetValueHolder
    implements org.omg.CORBA.portable.Streamable
{
public SelneLin.OctetValue value;

public OctetValueHolder () {
}

public OctetValueHolder (SelneLin.OctetValue _value) {
    value = _value;
}

public org.omg.CORBA.TypeCode _type () {
    return SelneLin.OctetValueHelper.type ();
}

public void _read (org.omg.CORBA.portable.InputStream _input) {
    value = SelneLin.OctetValueHelper.read (_input);
}

public void _write (org.omg.CORBA.portable.OutputStream _output) {
    SelneLin.OctetValueHelper.write (_output, value);
}

}
