/*
 * Encodes a possibly null Boolean as two CDR booleans: the value, then a null flag. This is the
 * same layout BooleanValueHelper uses for BooleanValue.
 */
package XDT;

public class BooleanObjectHelper implements com.sybase.djc.rmi.iiop.ObjectHelper {
    public Object read(com.sybase.djc.rmi.iiop.ObjectInputStream _input) {
        boolean value = _input._cdrInput.read_boolean();
        boolean isNull = _input._cdrInput.read_boolean();
        // When the flag is set, the first boolean is ignored and null is returned; otherwise the
        // shared Boolean constants are returned.
        return isNull ? (Object)null: value ? Boolean.TRUE : Boolean.FALSE;
    }

	public void write(com.sybase.djc.rmi.iiop.ObjectOutputStream _output, Object value) {
        if (value == null) {
        	// Null is written as false followed by flag true.
        	_output._cdrOutput.write_boolean(false);    
            _output._cdrOutput.write_boolean(true);
        }
        else {
            // Any non-null argument must be a Boolean, or the cast throws ClassCastException.
            boolean x = ((Boolean) value).booleanValue();
            _output._cdrOutput.write_boolean(x);
            _output._cdrOutput.write_boolean(false);
        }
	}
}
