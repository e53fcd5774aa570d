package CTS;

import MJD.ConvertMJD;
import MJD.TimestampHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.util.Calendar;

public class CalendarObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Sent as an MJD Timestamp with no null flag.
        return ConvertMJD.getCalendar(TimestampHelper.read(in._cdrInput));  
    }
    
    public void write(ObjectOutputStream out, Object val) {
        // The value must be a Calendar; it is converted to a Timestamp before writing.
        TimestampHelper.write(out._cdrOutput, ConvertMJD.getTimestamp((Calendar) val));
    }
}
