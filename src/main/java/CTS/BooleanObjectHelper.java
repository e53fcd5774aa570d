package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class BooleanObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Wire layout is the value followed by an is-null flag; both are always read to keep the
        // stream aligned.
        boolean b          = in._cdrInput.read_boolean();
        boolean isNull     = in._cdrInput.read_boolean();
        return (isNull) ? null : (b ? Boolean.TRUE : Boolean.FALSE);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // Null still writes a placeholder value so the layout stays fixed: false, then null
            // flag true.
            out._cdrOutput.write_boolean(false);
            out._cdrOutput.write_boolean(true);
        } else {
            boolean b = ((Boolean)val).booleanValue();
            out._cdrOutput.write_boolean(b);
            out._cdrOutput.write_boolean(false);
        }
    }
}
