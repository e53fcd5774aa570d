/*
 * Exposes a DataTable as a javax.sql.RowSet built by RowSetImpl.
 */
package XDT;

import javax.sql.RowSet;

public abstract class DataTableUtil
{
	static public RowSet getRowSet(DataTable table)
	{
		return RowSetImpl.getInstance(table);
	}
}
