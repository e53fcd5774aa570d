/*
 * Maps java.sql.Timestamp to and from the CORBA stream through a DateTimeValue: reading decodes
 * and then converts, while writing converts and then encodes with DateTimeValueHelper.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.Timestamp;

public class SqlTimestampObjectHelper
	implements ObjectHelper
{
	public SqlTimestampObjectHelper()
	{
	}

	public Object read( ObjectInputStream stream )
	{
		DateTimeValue val = DateTimeValueHelper.read( stream._cdrInput );

		return ConvertXDT.getSqlTimestamp( val );
	}

	public void write( ObjectOutputStream stream, Object value ) 
	{
		// A value of any other type throws ClassCastException before anything is written.
		Timestamp dt = (Timestamp)value;
		DateTimeValue val = ConvertXDT.getDateTimeValue( dt );
		DateTimeValueHelper.write( stream._cdrOutput, val );
	}
}
