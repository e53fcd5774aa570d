/*
 * Mutable Streamable box for a BinaryValue. Its type code, reads and writes all delegate to
 * BinaryValueHelper, and _read replaces the held reference.
 */
package SelneLin;

final public class BinaryValueHolder implements org.omg.CORBA.portable.Streamable
{
  public BinaryValue value;
  
  public BinaryValueHolder()
  {
  }
  
  public BinaryValueHolder (BinaryValue _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return BinaryValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = BinaryValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    BinaryValueHelper.write(_output, value);
  }

}
