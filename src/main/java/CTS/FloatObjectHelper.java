package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class FloatObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Float then null flag; the reader relies on this order.
        float f            = in._cdrInput.read_float();
        boolean isNull     = in._cdrInput.read_boolean();
        return (isNull) ? null : new Float(f);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // Placeholder 0.0 is written for null, and only the null flag marks it as absent.
            out._cdrOutput.write_float(0.0F);
            out._cdrOutput.write_boolean(true);
        } else {
            float f = ((Float)val).floatValue();
            out._cdrOutput.write_float(f);
            out._cdrOutput.write_boolean(false);
        }
    }
}
