/*
 * Holds one ControlService reference in the public value field for use as an out or inout
 * parameter; _read and _write delegate to ControlServiceHelper, and the no-argument constructor
 * leaves value null.
 */
package TalsaTra;

public final
class ControlServiceHolder
    implements org.omg.CORBA.portable.Streamable
{
    public
    ControlServiceHolder()
    {
    }

    public
    ControlServiceHolder(
	ControlService value
    ) {
	this.value = value;
    }

    public void
    _write(
	org.omg.CORBA.portable.OutputStream out
    ) {
	ControlServiceHelper.write(out, this.value);
    }

    public void
    _read(
	org.omg.CORBA.portable.InputStream in
    ) {
	this.value = ControlServiceHelper.read(in);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
	return ControlServiceHelper.type();
    }

    public ControlService	value;
}
