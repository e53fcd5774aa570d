/*
 * Carries java.sql.Time values over the object streams. Write converts with ConvertMJD.getTime and
 * marshals through TimeHelper, and read decodes with TimeHelper and converts back with the other
 * getTime overload.
 */
package CTS;

import MJD.ConvertMJD;
import MJD.TimeHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.Time;

/**
 * sql Time helper
 *
 */
public class SqlTimeObjectHelper implements ObjectHelper
{
	/**
	 * Constructor for SqlTimeObjectHelper
	 */
	public SqlTimeObjectHelper()
	{
	}
	
	public Object read(ObjectInputStream input)
	{
		return ConvertMJD.getTime(TimeHelper.read(input._cdrInput));
	}	

	public void write(ObjectOutputStream output, Object value)
	{
		TimeHelper.write(output._cdrOutput, ConvertMJD.getTime((Time)value));
	}
}
