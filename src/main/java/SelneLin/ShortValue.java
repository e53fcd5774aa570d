/*
 * Pairs a short with an isNull flag so that a null number can travel as a struct; a new instance
 * holds 0 and is not null, and the accessors simply get or set the two public fields.
 */
package SelneLin;


// Короткое целое.
public final class ShortValue implements org.omg.CORBA.portable.IDLEntity
{
  public short value = (short)0;
  public boolean isNull = false;

  public ShortValue ()
  {
  } // ctor

  public ShortValue (short _value, boolean _isNull)
  {
    value = _value;
    isNull = _isNull;
  } // ctor
  
	public void setValue(short value) {
		this.value = value;
	}
	
	public short getValue() {
		return value;
	}
	
	public void setIsNull(boolean isNull) {
		this.isNull = isNull;
	}
	
	public boolean getIsNull() {
		return isNull;
	}


} // class ShortValue
