/*
 * Marshals a nullable Short on the object streams as a CDR short followed by a boolean null flag,
 * so null and zero stay distinct on the wire.
 */
package CTS;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

public class ShortObjectHelper implements ObjectHelper {
  public ShortObjectHelper() {
  }

  public Object read(ObjectInputStream _input) {
    short value = _input._cdrInput.read_short();
    // The flag comes after the short, as write puts it. The short is read even for null so the
    // stream stays aligned.
    boolean isNull = _input._cdrInput.read_boolean();

    return isNull ? null : new Short(value);
  }

  public void write(ObjectOutputStream _output, Object _value) {
    if (_value == null) {
      _output._cdrOutput.write_short((short)0);
      _output._cdrOutput.write_boolean(true);
    } else {
      short x = ((Short)_value).shortValue();
      
      _output._cdrOutput.write_short(x);
      _output._cdrOutput.write_boolean(false);
    }
  }
} // end ShortObjectHelper
