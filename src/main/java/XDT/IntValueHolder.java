/*
 * Boxes an IntValue so it can be passed as an out or inout argument. Marshalling and the TypeCode
 * come from IntValueHelper.
 */
package XDT;

public final class IntValueHolder implements org.omg.CORBA.portable.Streamable
{
    public IntValueHolder()
    {
    }

    public IntValueHolder(IntValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.IntValueHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // Swaps in a newly read struct; the previous struct object is left unchanged.
        value = XDT.IntValueHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.IntValueHelper.write(_output, value);
    }

    public IntValue value;
}
