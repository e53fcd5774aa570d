/*
 * Boxes an int array for use as an out or inout parameter. It delegates marshalling and the
 * TypeCode to IntArrayHelper.
 */
package XDT;

public final class IntArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public IntArrayHolder()
    {
    }

    public IntArrayHolder(int[] _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.IntArrayHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // If the writer sent null, the field receives an empty array here.
        value = XDT.IntArrayHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.IntArrayHelper.write(_output, value);
    }

    public int[] value;
}
