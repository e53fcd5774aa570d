/*
 * Streamable wrapper holding one DataTable, so it can travel as an out or inout argument.
 * Marshalling and TypeCode come from DataTableHelper.
 */
package XDT;

final public class DataTableHolder implements org.omg.CORBA.portable.Streamable
{

	public DataTable value;

	public DataTableHolder ()
	{
	}

	public DataTableHolder (DataTable initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DataTableHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DataTableHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return DataTableHelper.type ();
	}

}
