/*
 * Marshals a nullable Short through the IIOP ObjectHelper interface as a short followed by a null
 * flag, the same layout ShortValueHelper uses.
 */
package XDT;

public class ShortObjectHelper implements com.sybase.djc.rmi.iiop.ObjectHelper
{
    public Object read(com.sybase.djc.rmi.iiop.ObjectInputStream input)
    {
        short value = input._cdrInput.read_short();
        boolean isNull = input._cdrInput.read_boolean();
        // When the flag is set, the short is ignored and null is returned.
        if (isNull) return null;
        return new Short(value);
    }

    public void write(com.sybase.djc.rmi.iiop.ObjectOutputStream output, Object value)
    {
        // Null is sent as 0 with the flag true; any other value must be a Short, or the cast
        // throws.
        if (value == null)
        {
            output._cdrOutput.write_short((short)0);
            output._cdrOutput.write_boolean(true);
        }
        else
        {
            short x = ((Short)value).shortValue();
            output._cdrOutput.write_short(x);
            output._cdrOutput.write_boolean(false);
        }
    }
}
