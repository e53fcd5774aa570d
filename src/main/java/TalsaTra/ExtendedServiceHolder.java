/*
 * Holds one ExtendedService reference in the public value field for use as an out or inout
 * parameter; _read and _write delegate to ExtendedServiceHelper, and the no-argument constructor
 * leaves value null.
 */
package TalsaTra;

public final
class ExtendedServiceHolder
    implements org.omg.CORBA.portable.Streamable
{
    public
    ExtendedServiceHolder()
    {
    }

    public
    ExtendedServiceHolder(
	ExtendedService value
    ) {
	this.value = value;
    }

    public void
    _write(
	org.omg.CORBA.portable.OutputStream out
    ) {
	ExtendedServiceHelper.write(out, this.value);
    }

    public void
    _read(
	org.omg.CORBA.portable.InputStream in
    ) {
	this.value = ExtendedServiceHelper.read(in);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
	return ExtendedServiceHelper.type();
    }

    public ExtendedService	value;
}
