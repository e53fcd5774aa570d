/*
 * Plain IDL struct pairing a long with a separate null flag, so 0 and a missing value stay
 * distinct.
 */
package XDT;

public final class LongValue implements org.omg.CORBA.portable.IDLEntity
{
    public long value;
    public boolean isNull;
    /**
     * Leaves value at 0 and isNull false.
     */
    public LongValue()
    {
    }

    public LongValue (long value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }
   
    public void setValue(long value)
    {
        this.value = value;
    }

    public long getValue()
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
