/*
 * Carries a float together with a flag that marks it as null, which a primitive float cannot
 * express. The public fields hold the state, and the accessors only get and set them.
 */
package XDT;

public final class FloatValue 
	implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Leaves value at 0.0f and isNull false, the field defaults.
     */
    public FloatValue()
    {
    }

    public FloatValue(float value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }

    public void setValue(float value) { this.value = value; }
    public float getValue() { return(this.value); }

    public void setIsNull(boolean isNull) { this.isNull = isNull; }
    public boolean getIsNull() { return(this.isNull); }

    public float value;

    public boolean isNull;
}
