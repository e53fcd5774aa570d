/*
 * Maps java.math.BigDecimal to and from the DecimalValue wire form, using ConvertXDT for the
 * conversion and DecimalValueHelper on the raw CDR streams.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.math.BigDecimal;

public class BigDecimalObjectHelper implements ObjectHelper {

    public Object read(ObjectInputStream inputStream) {
        DecimalValue x = DecimalValueHelper.read(inputStream._cdrInput);
        return ConvertXDT.getBigDecimal(x);
    }

    public void write(ObjectOutputStream outputStream, Object value) {
        // The value must be a BigDecimal; any other type fails at this cast.
        DecimalValue x = ConvertXDT.getDecimalValue((BigDecimal) value);
        DecimalValueHelper.write(outputStream._cdrOutput, x);
    }
}
