package SelneLin;

/**
 * A char that may be null; when isNull is true, value has no meaning.
 */
final public class CharValue implements org.omg.CORBA.portable.IDLEntity
{
  public char value;
  public boolean isNull;

  public CharValue () { }
  public CharValue (char initialValue, boolean initialIsNull)
  {
    value = initialValue;
    isNull = initialIsNull;
  }
    
  public void setValue(char initialValue)
  {
    value = initialValue;
  }
    
  public char getValue()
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
