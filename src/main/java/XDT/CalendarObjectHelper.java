/*
 * Sends a java.util.Calendar over the CDR stream as a DateTimeValue, converting with ConvertXDT on
 * both sides and leaving the wire layout to DateTimeValueHelper.
 */
package XDT;

public class CalendarObjectHelper implements com.sybase.djc.rmi.iiop.ObjectHelper {
    public Object read(com.sybase.djc.rmi.iiop.ObjectInputStream _input) {
        DateTimeValue x = DateTimeValueHelper.read(_input._cdrInput);
        return ConvertXDT.getCalendar(x);
    }

    public void write(com.sybase.djc.rmi.iiop.ObjectOutputStream _output, Object value) {
              // The argument must be a Calendar, or the cast throws ClassCastException.
              DateTimeValue x = ConvertXDT.getDateTimeValue((java.util.Calendar)value);
              DateTimeValueHelper.write(_output._cdrOutput, x);
    }
}
