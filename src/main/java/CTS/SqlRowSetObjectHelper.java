package CTS;

/**
 * sql RowSet helper
 *
 */
public class SqlRowSetObjectHelper extends XDT.SqlRowSetObjectHelper
{
	/**
	 * Constructor for SqlRowSetObjectHelper
	 */
	public SqlRowSetObjectHelper()
	{
	}
}
