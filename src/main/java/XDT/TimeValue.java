/*
 * Pairs a TimeInfo with a separate null flag, so a missing SQL time can travel as a struct instead
 * of a null reference.
 */
package XDT;

import org.omg.CORBA.portable.IDLEntity;

public final class TimeValue
implements IDLEntity
{
    public XDT.TimeInfo value;
    /**
     * Independent of value: nothing here keeps value null when this flag is true.
     */
    public boolean isNull;

    public TimeValue()
	{
    }

    public TimeValue(final XDT.TimeInfo value, final boolean isNull) 
	{
        this.value = value;
        this.isNull = isNull;
    }

	public void setValue( XDT.TimeInfo value )
	{
		this.value = value;
	}

	public XDT.TimeInfo getValue()
	{
		return this.value;
	}

	public void setIsNull( boolean isNull )
	{
		this.isNull = isNull;
	}

	public boolean getIsNull()
	{
		return this.isNull;
	}
	
}
