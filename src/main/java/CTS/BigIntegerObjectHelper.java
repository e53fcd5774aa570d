package CTS;

import BCD.ConvertBCD;
import BCD.DecimalHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.math.BigDecimal;
import java.math.BigInteger;

public class BigIntegerObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // Any fraction on the wire is truncated toward zero.
        return ConvertBCD.getBigDecimal(DecimalHelper.read(in._cdrInput)).
                        toBigInteger();        
    }
    
    public void write(ObjectOutputStream out, Object val) {
        // Converted through BigDecimal so that integers use the same BCD Decimal encoding.
        DecimalHelper.write(out._cdrOutput,
            ConvertBCD.getDecimal(new BigDecimal((BigInteger) val)));
    }
}
