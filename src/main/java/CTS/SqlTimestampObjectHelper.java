/*
 * Carries java.sql.Timestamp values over the object streams. It converts with
 * ConvertMJD.getTimestamp and marshals through TimestampHelper, in that order on write and
 * reversed on read.
 */
package CTS;

import MJD.ConvertMJD;
import MJD.TimestampHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.sql.Timestamp;

/**
 * Timestamp helper
 *
 */
public class SqlTimestampObjectHelper implements ObjectHelper {
	/**
	 * Constructor for SqlTimestampObjectHelper
	 */
	public SqlTimestampObjectHelper() {
		super();
	}

	public Object read(ObjectInputStream input) {
		return ConvertMJD.getTimestamp(TimestampHelper.read(input._cdrInput));
	}

	public void write(ObjectOutputStream output, Object value) {
		// The cast throws ClassCastException when handed anything but a Timestamp.
		TimestampHelper.write(output._cdrOutput, ConvertMJD.getTimestamp((Timestamp) value));
	}
}
