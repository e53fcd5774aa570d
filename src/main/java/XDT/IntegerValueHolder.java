/*
 * Wraps an IntegerValue for CORBA out and inout parameters, handing its TypeCode, reading and
 * writing to IntegerValueHelper.
 */
package XDT;

public final class IntegerValueHolder implements org.omg.CORBA.portable.Streamable
{
    public IntegerValue value;

    public IntegerValueHolder()
    {
    }

    public IntegerValueHolder (IntegerValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return IntegerValueHelper.type();
    }

    public void _read (org.omg.CORBA.portable.InputStream _input)
    {
        // Replaces the held reference with a newly read instance instead of filling the existing
        // one.
        value = IntegerValueHelper.read(_input);
    }

    public void _write (org.omg.CORBA.portable.OutputStream _output)
    {
        IntegerValueHelper.write(_output,value);
    }
}
