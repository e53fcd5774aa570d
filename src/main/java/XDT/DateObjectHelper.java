/*
 * Lets java.util.Date values travel as a DateTimeValue struct, converted by ConvertXDT and
 * marshalled through DateTimeValueHelper on the CDR streams.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class DateObjectHelper implements ObjectHelper {
  public Object read(ObjectInputStream ois) {
    DateTimeValue xdtDateTime = DateTimeValueHelper.read(ois._cdrInput);
	return ConvertXDT.getDate(xdtDateTime);
  }

  public void write(ObjectOutputStream oos, Object value) {
    // The value must be a java.util.Date, or the cast fails.
    DateTimeValue xdtDateTime = ConvertXDT.getDateTimeValue((java.util.Date)value);
	DateTimeValueHelper.write(oos._cdrOutput, xdtDateTime);
  }
}
