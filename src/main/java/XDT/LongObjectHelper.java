/*
 * Marshals a nullable Long through the IIOP ObjectHelper interface as a longlong followed by a
 * null flag, the same layout LongValueHelper uses.
 */
package XDT;

public class LongObjectHelper implements com.sybase.djc.rmi.iiop.ObjectHelper
{
    public Object read(com.sybase.djc.rmi.iiop.ObjectInputStream input)
    {
        long value = input._cdrInput.read_longlong();
        boolean isNull = input._cdrInput.read_boolean();
        // When the flag is set, the longlong is ignored and null is returned.
        if (isNull) return null;
        return new Long(value);
    }

    public void write(com.sybase.djc.rmi.iiop.ObjectOutputStream output, Object value)
    {
        // Null is sent as 0 with the flag true; any other value must be a Long, or the cast
        // throws.
        if (value == null)
        {
            output._cdrOutput.write_longlong(0);
            output._cdrOutput.write_boolean(true);
        }
        else
        {
            long x = ((Long)value).longValue();
            output._cdrOutput.write_longlong(x);
            output._cdrOutput.write_boolean(false);
        }
    }
}
