/*
 * Holds its value as a String paired with a null flag. Unlike IntValue, the value field is a
 * reference, so it can also be null on its own. The accessors only get and set the public fields.
 */
package XDT;

public final class IntegerValue 
	implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Leaves value null and isNull false, so the value and the flag disagree until one of them is
     * set.
     */
    public IntegerValue()
    {
    }

    public IntegerValue(String value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }

    public void setValue(String value) { this.value = value; }
    public String getValue() { return(this.value); }

    public void setIsNull(boolean isNull) { this.isNull = isNull; }
    public boolean getIsNull() { return(this.isNull); }

    public String value;

    public boolean isNull;
}
