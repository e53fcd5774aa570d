/*
 * Wraps a Property for CORBA out and inout parameters, handing its TypeCode and its marshalling to
 * PropertyHelper.
 */
package XDT;

public final class PropertyHolder implements org.omg.CORBA.portable.Streamable
{
    public Property value;

    public PropertyHolder()
    {
    }

    public PropertyHolder (Property _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return PropertyHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Replaces the held reference with a newly read Property.
        value = PropertyHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        PropertyHelper.write(_output,value);
    }
}
