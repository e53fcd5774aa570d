/*
 * Streamable wrapper carrying one DataColumn as an out or inout argument, with _read, _write and
 * _type delegated to DataColumnHelper. _read replaces value with a freshly read record.
 */
package XDT;

final public class DataColumnHolder implements org.omg.CORBA.portable.Streamable
{

	public DataColumn value;

	public DataColumnHolder ()
	{
	}

	public DataColumnHolder (DataColumn initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DataColumnHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DataColumnHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return DataColumnHelper.type ();
	}

}
