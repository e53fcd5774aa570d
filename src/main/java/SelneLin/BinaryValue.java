/*
 * Pairs a byte array with an isNull flag so a binary value that may be null can travel as a CORBA
 * struct. The public fields and the accessors reach the same state, and the setter keeps the
 * caller's array reference.
 */
package SelneLin;

final public class BinaryValue implements org.omg.CORBA.portable.IDLEntity
{
  public byte[] value;
  public boolean isNull;

  public BinaryValue () { }
  public BinaryValue (byte[] initialValue, boolean initialIsNull)
  {
    value = initialValue;
    isNull = initialIsNull;
  }
    
  public void setValue(byte[] initialValue)
  {
    value = initialValue;
  }
    
  public byte[] getValue()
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
