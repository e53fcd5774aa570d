/*
 * Encodes a possibly null Character as a CDR wide char followed by a boolean null flag. It uses
 * wchar, unlike CharValueHelper's narrow char, so the two layouts are not interchangeable.
 */
package XDT;

public class CharacterObjectHelper implements com.sybase.djc.rmi.iiop.ObjectHelper {
    public Object read(com.sybase.djc.rmi.iiop.ObjectInputStream _input) {
        char value = _input._cdrInput.read_wchar();
        boolean isNull = _input._cdrInput.read_boolean();
        // A set flag means null, whatever char was read.
        return isNull ? (Object)null: new Character(value);
    }

    public void write(com.sybase.djc.rmi.iiop.ObjectOutputStream _output, Object value) {
        if (value == null) {
        	// Null is sent as char 0 with flag true.
        	_output._cdrOutput.write_wchar((char)0);    
            _output._cdrOutput.write_boolean(true);
        }
        else {
            // A non-null value must be a Character, or the cast throws ClassCastException.
            char x = ((Character) value).charValue();                   
            _output._cdrOutput.write_wchar(x);                             
            _output._cdrOutput.write_boolean(false);
        }
    }
}
