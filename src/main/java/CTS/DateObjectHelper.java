package CTS;

import MJD.ConvertMJD;
import MJD.TimestampHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class DateObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Decoded through a Calendar and returned as its Date.
        return ConvertMJD.getCalendar(TimestampHelper.read(in._cdrInput)).getTime();  
    }
    
    public void write(ObjectOutputStream out, Object val) {
        // Goes through a default-zone Calendar because ConvertMJD works on Calendar values.
        Calendar cal = new GregorianCalendar();
        cal.setTime((Date) val);
        TimestampHelper.write(out._cdrOutput, ConvertMJD.getTimestamp(cal));
    }
}
