/*
 * Carries java.sql.Date values over the object streams. Write converts the date with
 * ConvertMJD.getDate and hands the result to DateHelper for the CDR stream, and read runs the same
 * two steps in reverse.
 */
package CTS;

import MJD.ConvertMJD;
import MJD.DateHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.Date;

/**
 * sql Date helper
 *
 */
public class SqlDateObjectHelper implements ObjectHelper
{
	/**
	 * Constructor for SqlDateObjectHelper
	 */
	public SqlDateObjectHelper()
	{
	}
	
	public Object read(ObjectInputStream input)
	{
		return ConvertMJD.getDate(DateHelper.read(input._cdrInput));
	}	

	public void write(ObjectOutputStream output, Object value)
	{
		DateHelper.write(output._cdrOutput, ConvertMJD.getDate((Date)value));
	}
}
