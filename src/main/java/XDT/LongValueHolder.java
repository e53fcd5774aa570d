/*
 * Wraps a LongValue for CORBA out and inout parameters, handing its TypeCode and its marshalling
 * to LongValueHelper.
 */
package XDT;

public final class LongValueHolder implements org.omg.CORBA.portable.Streamable
{
    public LongValue value;

    public LongValueHolder()
    {
    }

    public LongValueHolder (LongValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return LongValueHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Replaces the held reference with a newly read instance.
        value = LongValueHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        LongValueHelper.write(_output,value);
    }
}
