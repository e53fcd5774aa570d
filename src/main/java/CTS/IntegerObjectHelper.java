package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class IntegerObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // A CDR long is 32 bits, which matches a Java int.
        int i          = in._cdrInput.read_long();
        boolean isNull = in._cdrInput.read_boolean();
        return (isNull) ? null : new Integer(i);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // Placeholder 0 with the null flag set keeps the layout fixed.
            out._cdrOutput.write_long(0);
            out._cdrOutput.write_boolean(true);
        } else {
            int i = ((Integer)val).intValue();
            out._cdrOutput.write_long(i);
            out._cdrOutput.write_boolean(false);
        }
    }
}
