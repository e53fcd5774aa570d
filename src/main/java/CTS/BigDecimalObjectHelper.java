package CTS;

import BCD.ConvertBCD;
import BCD.DecimalHelper;

import com.sybase.djc.rmi.iiop.ObjectHelper;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;

import java.math.BigDecimal;

public class BigDecimalObjectHelper implements ObjectHelper {
    public Object read(ObjectInputStream in) {
        // The value goes over the wire as a BCD Decimal; no null flag is written, unlike the
        // primitive helpers.
        return ConvertBCD.getBigDecimal(DecimalHelper.read(in._cdrInput));        
    }
    
    public void write(ObjectOutputStream out, Object val) {
        DecimalHelper.write(out._cdrOutput, ConvertBCD.getDecimal((BigDecimal) val));
    }
}
