/*
 * Encodes a possibly null Byte as one octet followed by a boolean null flag. This is the same
 * layout ByteValueHelper uses for ByteValue.
 */
package XDT;

public class ByteObjectHelper implements com.sybase.djc.rmi.iiop.ObjectHelper {
    public Object read(com.sybase.djc.rmi.iiop.ObjectInputStream _input) {
        byte value = _input._cdrInput.read_octet();
        boolean isNull = _input._cdrInput.read_boolean();
        // With the flag set, the octet is ignored and null is returned.
        return isNull ? (Object)null: new Byte(value);
    }

    public void write(com.sybase.djc.rmi.iiop.ObjectOutputStream _output, Object value) {
        if (value == null) {
        	// Null is sent as octet 0 plus flag true.
        	_output._cdrOutput.write_octet((byte)0);    
            _output._cdrOutput.write_boolean(true);
        }
        else {
            // A non-null value must be a Byte, or the cast throws ClassCastException.
            byte x = ((Byte) value).byteValue();                   
            _output._cdrOutput.write_octet(x);                             
            _output._cdrOutput.write_boolean(false);
        }
    }
}
