/*
 * Boxes a FloatValue so it can be passed as an out or inout parameter. All marshalling goes
 * through FloatValueHelper.
 */
package XDT;

public final class FloatValueHolder implements org.omg.CORBA.portable.Streamable
{
    public FloatValueHolder()
    {
    }

    public FloatValueHolder(FloatValue _value)
    {
        value = _value;
    }

    public org.omg.CORBA.TypeCode _type()
    {
        return XDT.FloatValueHelper.type();
    }

    public void _read(org.omg.CORBA.portable.InputStream _input)
    {
        // Replaces the reference with a newly read struct rather than mutating the old one.
        value = XDT.FloatValueHelper.read(_input);
    }

    public void _write(org.omg.CORBA.portable.OutputStream _output) 
    {
        XDT.FloatValueHelper.write(_output, value);
    }

    public FloatValue value;
}
