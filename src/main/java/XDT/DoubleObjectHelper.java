/*
 * Maps a nullable Double to a fixed wire layout through the ObjectHelper interface: a double
 * followed by a null flag, the same order as the DoubleValue struct. write sends null as 0 with
 * the flag set. read returns null whenever the flag is set, whatever the double is.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class DoubleObjectHelper implements ObjectHelper{
    public Object read(ObjectInputStream input)
    {
        double value = input._cdrInput.read_double(); 

        boolean isNull = input._cdrInput.read_boolean();

        return ((isNull == true) ? null : new Double(value));
    }

    public void write(ObjectOutputStream output, Object value)
    {
        if(value == null) {
            // The placeholder 0 keeps the layout fixed, so the reader always consumes both fields.
            output._cdrOutput.write_double(0);
            output._cdrOutput.write_boolean(true); 
        }
        else { 
            // Any value that is not null must be a Double; any other type throws
            // ClassCastException here.
            double x = ((Double)value).doubleValue();
            output._cdrOutput.write_double(x);
            output._cdrOutput.write_boolean(false); 
        }
    }
}
