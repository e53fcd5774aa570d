/*
 * Carries a JDBC ResultSet over the CORBA stream as an encoded DataTable; reading rebuilds it as
 * the row set DataTableUtil produces, not the original result set object.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.ResultSet;

public class SqlResultSetObjectHelper
	implements ObjectHelper
{
	public SqlResultSetObjectHelper()
	{
	}

	public Object read( ObjectInputStream stream )
	{
		DataTable dt = DataTableHelper.read( stream._cdrInput );

		ResultSet rs = DataTableUtil.getRowSet( dt );

		return rs;
	}

	public void write( ObjectOutputStream stream, Object value ) 
	{
		// Any value that is not a ResultSet throws ClassCastException.
		ResultSet rs = (ResultSet)value;

		DataTable dt = RowSetUtil.getDataTable( rs );

		DataTableHelper.write( stream._cdrOutput, dt );
	}
}
