/*
 * Maps java.sql.Time to and from the CORBA stream through a TimeValue, which TimeValueHelper
 * encodes as a TimeInfo followed by a null flag.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.Time;

public class SqlTimeObjectHelper
	implements ObjectHelper
{
	public SqlTimeObjectHelper()
	{
	}

	public Object read( ObjectInputStream stream )
	{
		TimeValue val = TimeValueHelper.read( stream._cdrInput );

		return ConvertXDT.getSqlTime( val );
	}

	public void write( ObjectOutputStream stream, Object value ) 
	{
		// Any value that is not a Time throws ClassCastException.
		Time dt = (Time)value;
		TimeValue val = ConvertXDT.getTimeValue( dt );
		TimeValueHelper.write( stream._cdrOutput, val );
	}
}
