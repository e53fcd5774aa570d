/*
 * Boxes a double array so it can be passed as an out or inout parameter. All stream and TypeCode
 * work goes to DoubleArrayHelper.
 */
package XDT;

public final class DoubleArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public DoubleArrayHolder()
    {
    }

    public DoubleArrayHolder(double[] _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.DoubleArrayHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // If the writer sent null, this field ends up holding an empty array, not null.
        value = XDT.DoubleArrayHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.DoubleArrayHelper.write(_output, value);
    }

    public double[] value;
}
