/*
 * Plain IDL struct pairing a short with a separate null flag, so 0 and a missing value stay
 * distinct.
 */
package XDT;

public final class ShortValue implements org.omg.CORBA.portable.IDLEntity
{
    public short value;
    public boolean isNull;
    /**
     * Leaves value at 0 and isNull false.
     */
    public ShortValue()
    {
    }

    public ShortValue (short value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }
   
    public void setValue(short value)
    {
        this.value = value;
    }

    public short getValue()
    {
        return value;
    }

    public void setIsNull(boolean isNull)
    {
        this.isNull = isNull;
    }

    public boolean getIsNull()
    {
        return isNull;
    }
}
