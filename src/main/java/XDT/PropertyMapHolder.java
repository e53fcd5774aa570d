/*
 * Wraps a Property array for CORBA out and inout parameters, with PropertyMapHelper supplying its
 * TypeCode and marshalling.
 */
package XDT;

public final class PropertyMapHolder implements org.omg.CORBA.portable.Streamable
{
    public Property[] value;

    public PropertyMapHolder()
    {
    }

    public PropertyMapHolder (Property[] _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return PropertyMapHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Each read installs a newly allocated array.
        value = PropertyMapHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        PropertyMapHelper.write(_output,value);
    }
}
