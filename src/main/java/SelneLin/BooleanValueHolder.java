/*
 * Mutable Streamable box for a BooleanValue. Its type code, reads and writes all delegate to
 * BooleanValueHelper, and _read replaces the held reference.
 */
package SelneLin;

final public class BooleanValueHolder implements org.omg.CORBA.portable.Streamable
{
  public BooleanValue value;
  
  public BooleanValueHolder()
  {
  }
  
  public BooleanValueHolder (BooleanValue _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return BooleanValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = BooleanValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    BooleanValueHelper.write(_output, value);
  }

}
