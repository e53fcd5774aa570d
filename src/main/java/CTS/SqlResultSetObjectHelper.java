/*
 * Carries a java.sql.ResultSet over the object streams. It converts the result set with
 * ConvertSQL.getResultSet into the form ResultSetHelper marshals, and converts it back the same
 * way after reading.
 */
package CTS;

import TabularResults.ConvertSQL;
import TabularResults.ResultSetHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.ResultSet;

public class SqlResultSetObjectHelper implements ObjectHelper
{
	public Object read(ObjectInputStream _input)
	{
		return ConvertSQL.getResultSet(ResultSetHelper.read(_input._cdrInput));
	}
	
	public void write(ObjectOutputStream _output, Object _value)
	{
		ResultSetHelper.write(_output._cdrOutput, ConvertSQL.getResultSet((ResultSet)_value));
	}
}
