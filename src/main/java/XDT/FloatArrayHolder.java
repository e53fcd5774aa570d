/*
 * Boxes a float array for use as an out or inout parameter. Streaming and the TypeCode are
 * delegated to FloatArrayHelper.
 */
package XDT;

public final class FloatArrayHolder implements org.omg.CORBA.portable.Streamable
{
    public FloatArrayHolder()
    {
    }

    public FloatArrayHolder(float[] _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.FloatArrayHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // A null array sent by the writer arrives here as an empty array.
        value = XDT.FloatArrayHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.FloatArrayHelper.write(_output, value);
    }

    public float[] value;
}
