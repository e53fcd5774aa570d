/*
 * Maps a nullable Integer through the ObjectHelper interface to an IDL long followed by a null
 * flag. write encodes null as 0 with the flag set, and read returns null whenever that flag is
 * set.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class IntegerObjectHelper implements ObjectHelper{
    public Object read(ObjectInputStream input)
    {
        int value = input._cdrInput.read_long(); 

        boolean isNull = input._cdrInput.read_boolean();

        return ((isNull == true) ? null : new Integer(value));
    }

    public void write(ObjectOutputStream output, Object value)
    {
        if(value == null) {
            // The placeholder 0 keeps the layout fixed, so read always consumes both fields.
            output._cdrOutput.write_long(0);
            output._cdrOutput.write_boolean(true); 
        }
        else { 
            // Any value that is not null must be an Integer; a Long or any other type throws
            // ClassCastException.
            int x = ((Integer)value).intValue();
            output._cdrOutput.write_long(x);
            output._cdrOutput.write_boolean(false); 
        }
    }
}
