package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class DoubleObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Double then null flag; the reader relies on this order.
        double d           = in._cdrInput.read_double();
        boolean isNull     = in._cdrInput.read_boolean();
        return (isNull) ? null : new Double(d);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // Placeholder 0.0 is written for null, so the null flag alone decides the result.
            out._cdrOutput.write_double(0.0D);
            out._cdrOutput.write_boolean(true);
        } else {
            double d = ((Double)val).doubleValue();
            out._cdrOutput.write_double(d);
            out._cdrOutput.write_boolean(false);
        }
    }
}
