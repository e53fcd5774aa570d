/*
 * Carries a javax.sql.RowSet over the CORBA stream as an encoded DataTable, converting with
 * RowSetUtil on write and DataTableUtil on read.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import javax.sql.RowSet;

public class SqlRowSetObjectHelper
	implements ObjectHelper
{
	public SqlRowSetObjectHelper()
	{
	}

	public Object read( ObjectInputStream stream )
	{
		DataTable dt = DataTableHelper.read( stream._cdrInput );

		RowSet rs = DataTableUtil.getRowSet( dt );

		return rs;
	}

	public void write( ObjectOutputStream stream, Object value ) 
	{
		// Any value that is not a RowSet throws ClassCastException here.
		RowSet rs = (RowSet)value;

		DataTable dt = RowSetUtil.getDataTable( rs );

		DataTableHelper.write( stream._cdrOutput, dt );
	}
}
