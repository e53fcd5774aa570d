/*
 * Holds one GenericService reference in the public value field for use as an out or inout
 * parameter; _read and _write delegate to GenericServiceHelper, and the no-argument constructor
 * leaves value null.
 */
package TalsaTra;

public final
class GenericServiceHolder
    implements org.omg.CORBA.portable.Streamable
{
    public
    GenericServiceHolder()
    {
    }

    public
    GenericServiceHolder(
	GenericService value
    ) {
	this.value = value;
    }

    public void
    _write(
	org.omg.CORBA.portable.OutputStream out
    ) {
	GenericServiceHelper.write(out, this.value);
    }

    public void
    _read(
	org.omg.CORBA.portable.InputStream in
    ) {
	this.value = GenericServiceHelper.read(in);
    }

    public org.omg.CORBA.TypeCode
    _type()
    {
	return GenericServiceHelper.type();
    }

    public GenericService	value;
}
