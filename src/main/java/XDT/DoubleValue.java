/*
 * Carries a double plus a separate flag that marks it as null, which a primitive cannot express.
 * The public fields are the state, and the accessors only get and set them.
 */
package XDT;

public final class DoubleValue 
	implements org.omg.CORBA.portable.IDLEntity
{
    /**
     * Leaves value at 0.0 and isNull false, the defaults for uninitialized fields.
     */
    public DoubleValue()
    {
    }

    public DoubleValue(double value, boolean isNull)
    {
        this.value = value;
        this.isNull = isNull;
    }

    public void setValue(double value) { this.value = value; }
    public double getValue() { return(this.value); }

    public void setIsNull(boolean isNull) { this.isNull = isNull; }
    public boolean getIsNull() { return(this.isNull); }

    public double value;

    public boolean isNull;
}
