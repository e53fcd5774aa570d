/*
 * Maps a nullable Float to a fixed wire layout through the ObjectHelper interface: a float
 * followed by a null flag. write encodes null as 0 with the flag set. read yields null whenever
 * the flag is set, and otherwise wraps the float.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class FloatObjectHelper implements ObjectHelper{
    public Object read(ObjectInputStream input)
    {
        float value = input._cdrInput.read_float(); 

        boolean isNull = input._cdrInput.read_boolean();

        return ((isNull == true) ? null : new Float(value));
    }

    public void write(ObjectOutputStream output, Object value)
    {
        if(value == null) {
            // The placeholder 0 keeps the two-field layout, so the reader stays aligned.
            output._cdrOutput.write_float((float)0);
            output._cdrOutput.write_boolean(true); 
        }
        else { 
            // Any value that is not null must be a Float; a Double or any other type throws
            // ClassCastException.
            float x = ((Float)value).floatValue();
            output._cdrOutput.write_float(x);
            output._cdrOutput.write_boolean(false); 
        }
    }
}
