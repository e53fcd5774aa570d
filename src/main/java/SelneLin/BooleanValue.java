/*
 * Pairs a boolean with an isNull flag so a boolean that may be null can travel as a CORBA struct.
 * A new instance starts with both fields false.
 */
package SelneLin;

final public class BooleanValue implements org.omg.CORBA.portable.IDLEntity
{
  public boolean value;
  public boolean isNull;

  public BooleanValue () { }
  public BooleanValue (boolean initialValue, boolean initialIsNull)
  {
    value = initialValue;
    isNull = initialIsNull;
  }

  public void setValue(boolean initialValue)
  {
    value = initialValue;
  }

  public boolean getValue()
  {
    return value;
  }

  public void setIsNull(boolean initialIsNull)
  {
    isNull = initialIsNull;
  }

  public boolean getIsNull()
  {
    return isNull;
  }

}
