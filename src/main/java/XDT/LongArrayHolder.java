/*
 * Holds a long array for CORBA out and inout parameters, using LongArrayHelper for its TypeCode
 * and for stream reads and writes.
 */
package XDT;

public final class LongArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public long[] value;

    public LongArrayHolder()
    {
    }

    public LongArrayHolder (long[] _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return LongArrayHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Each read installs a newly allocated array.
        value = LongArrayHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        LongArrayHelper.write(_output,value);
    }
}
