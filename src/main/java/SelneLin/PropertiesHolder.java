/*
 * Wraps a Property array in the Streamable interface for out and inout arguments, delegating
 * reading, writing and the TypeCode to PropertiesHelper.
 */
package SelneLin;

public final class PropertiesHolder
    implements org.omg.CORBA.portable.Streamable
{
public SelneLin.Property value[];

public PropertiesHolder () {
}

public PropertiesHolder (SelneLin.Property[] _value) {
    value = _value;
}

public org.omg.CORBA.TypeCode _type () {
    return SelneLin.PropertiesHelper.type ();
}

public void _read (org.omg.CORBA.portable.InputStream _input) {
    value = SelneLin.PropertiesHelper.read (_input);
}

public void _write (org.omg.CORBA.portable.OutputStream _output) {
    SelneLin.PropertiesHelper.write (_output, value);
}

}
