/*
 * Wraps one Property in the Streamable interface for out and inout arguments; _read, _write and
 * _type all delegate to PropertyHelper.
 */
package SelneLin;

public final class PropertyHolder
    implements org.omg.CORBA.portable.Streamable
{
public SelneLin.Property value;

public PropertyHolder () {
}

public PropertyHolder (SelneLin.Property _value) {
    value = _value;
}

public org.omg.CORBA.TypeCode _type () {
    return SelneLin.PropertyHelper.type ();
}

public void _read (org.omg.CORBA.portable.InputStream _input) {
    value = SelneLin.PropertyHelper.read (_input);
}

public void _write (org.omg.CORBA.portable.OutputStream _output) {
    SelneLin.PropertyHelper.write (_output, value);
}

}
