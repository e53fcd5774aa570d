/*
 * Wraps a ShortValue for CORBA out and inout parameters, handing its TypeCode and its marshalling
 * to ShortValueHelper.
 */
package XDT;

public final class ShortValueHolder implements org.omg.CORBA.portable.Streamable
{
    public ShortValue value;

    public ShortValueHolder()
    {
    }

    public ShortValueHolder (ShortValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ShortValueHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Replaces the held reference with a newly read instance.
        value = ShortValueHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        ShortValueHelper.write(_output,value);
    }
}
