/*
 * Holds a short array for CORBA out and inout parameters, using ShortArrayHelper for its TypeCode
 * and for stream reads and writes.
 */
package XDT;

public final class ShortArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public short[] value;

    public ShortArrayHolder()
    {
    }

    public ShortArrayHolder (short[] _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return ShortArrayHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Each read installs a newly allocated array.
        value = ShortArrayHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        ShortArrayHelper.write(_output,value);
    }
}
