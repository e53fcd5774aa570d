package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class LongObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // A CDR longlong is 64 bits, which matches a Java long.
        long l             = in._cdrInput.read_longlong();
        boolean isNull     = in._cdrInput.read_boolean();
        return (isNull) ? null : new Long(l);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // Placeholder 0 with the null flag set keeps the layout fixed.
            out._cdrOutput.write_longlong(0L);
            out._cdrOutput.write_boolean(true);
        } else {
            long l = ((Long)val).longValue();
            out._cdrOutput.write_longlong(l);
            out._cdrOutput.write_boolean(false);
        }
    }
}
