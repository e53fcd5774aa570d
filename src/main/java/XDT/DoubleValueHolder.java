/*
 * Boxes a DoubleValue so it can be passed as an out or inout argument. It delegates reading,
 * writing and the TypeCode to DoubleValueHelper.
 */
package XDT;

public final class DoubleValueHolder implements org.omg.CORBA.portable.Streamable
{
    public DoubleValueHolder()
    {
    }

    public DoubleValueHolder(DoubleValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.DoubleValueHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // Swaps in a newly read struct; any earlier reference to the old struct keeps the old
        // contents.
        value = XDT.DoubleValueHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.DoubleValueHelper.write(_output, value);
    }

    public DoubleValue value;
}
