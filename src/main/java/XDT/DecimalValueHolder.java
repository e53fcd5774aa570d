/*
 * Wraps a DecimalValue in a mutable box so it can be passed as an out or inout argument. The
 * TypeCode lookup, reading and writing are all delegated to DecimalValueHelper.
 */
package XDT;

public final class DecimalValueHolder implements org.omg.CORBA.portable.Streamable
{
    public DecimalValueHolder()
    {
    }

    public DecimalValueHolder(DecimalValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.DecimalValueHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // Replaces the held reference with a newly read struct instead of filling in the existing
        // one.
        value = XDT.DecimalValueHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.DecimalValueHelper.write(_output, value);
    }

    public DecimalValue value;
}
