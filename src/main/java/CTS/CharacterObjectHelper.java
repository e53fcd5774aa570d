package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class CharacterObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Char then null flag; the order must match write.
        char c             = in._cdrInput.read_char();
        boolean isNull     = in._cdrInput.read_boolean();
        return (isNull) ? null : new Character(c);
    }
    
    public void write(ObjectOutputStream out, Object val) {
        if (val == null) {
            // A placeholder char 0 keeps the layout fixed when the value is null.
            out._cdrOutput.write_char((char) 0);
            out._cdrOutput.write_boolean(true);
        } else {
            char c = ((Character)val).charValue();
            out._cdrOutput.write_char(c);
            out._cdrOutput.write_boolean(false);
        }
    }
}
