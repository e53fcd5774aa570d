/*
 * Maps java.sql.Date to and from the CORBA stream: reading decodes a DateValue and converts it,
 * while writing converts first and then encodes.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.Date;

public class SqlDateObjectHelper
	implements ObjectHelper
{
	public SqlDateObjectHelper()
	{
	}

	public Object read( ObjectInputStream stream )
	{
		DateValue val = DateValueHelper.read( stream._cdrInput );

		return ConvertXDT.getSqlDate( val );
	}

	public void write( ObjectOutputStream stream, Object value ) 
	{
		// A value that is not a java.sql.Date throws ClassCastException.
		Date dt = (Date)value;
		DateValue val = ConvertXDT.getDateValue( dt );
		DateValueHelper.write( stream._cdrOutput, val );
	}
}
