/*
 * Streamable wrapper holding a DataColumn array, with _read, _write and _type delegated to
 * DataColumnListHelper. A null value is written as an empty sequence.
 */
package XDT;

final public class DataColumnListHolder implements org.omg.CORBA.portable.Streamable
{

	public DataColumn value[];

	public DataColumnListHolder ()
	{
	}

	public DataColumnListHolder (DataColumn[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DataColumnListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DataColumnListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return DataColumnListHelper.type ();
	}

}
