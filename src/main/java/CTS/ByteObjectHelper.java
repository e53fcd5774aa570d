package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class ByteObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Value octet first, then the null flag; the order must match write.
        byte b              = in._cdrInput.read_octet();
        boolean isNull     = in._cdrInput.read_boolean();
        return (isNull) ? null : new Byte(b);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // Placeholder 0 keeps the two-field layout for null.
            out._cdrOutput.write_octet((byte) 0);
            out._cdrOutput.write_boolean(true);
        } else {
            byte b = ((Byte)val).byteValue();
            out._cdrOutput.write_octet(b);
            out._cdrOutput.write_boolean(false);
        }
    }
}
