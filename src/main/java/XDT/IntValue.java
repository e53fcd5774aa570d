/*
 * Carries an int and a flag that marks it as null, which a primitive int cannot express. The
 * public fields hold the state, and the accessors only read and assign them.
 */
package XDT;

public final class IntValue 
	implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Leaves value at 0 and isNull false.
     */
    public IntValue()
    {
    }

    public IntValue(int value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }

    public void setValue(int value) { this.value = value; }
    public int getValue() { return(this.value); }

    public void setIsNull(boolean isNull) { this.isNull = isNull; }
    public boolean getIsNull() { return(this.isNull); }

    public int value;

    public boolean isNull;
}
