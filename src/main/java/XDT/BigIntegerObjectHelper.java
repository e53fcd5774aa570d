/*
 * Maps java.math.BigInteger to and from the IntegerValue wire form. It converts with ConvertXDT
 * and marshals with IntegerValueHelper directly on the underlying CDR streams.
 */
package XDT;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.math.BigInteger;

public class BigIntegerObjectHelper implements ObjectHelper {

    public Object read(ObjectInputStream inputStream)
    {
        IntegerValue x = IntegerValueHelper.read(inputStream._cdrInput);
        return ConvertXDT.getBigInteger(x);
    }

    public void write(ObjectOutputStream outputStream, Object value)
    {
        // The cast requires a BigInteger; any other type fails here before anything is written.
        IntegerValue x = ConvertXDT.getIntegerValue((BigInteger)value);
        IntegerValueHelper.write(outputStream._cdrOutput, x);
    }
}
