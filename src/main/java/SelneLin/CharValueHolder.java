/*
 * Mutable Streamable box for a CharValue. Its type code, reads and writes all delegate to
 * CharValueHelper.
 */
package SelneLin;

final public class CharValueHolder implements org.omg.CORBA.portable.Streamable
{
  public CharValue value;
  
  public CharValueHolder()
  {
  }
  
  public CharValueHolder (CharValue _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return CharValueHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = CharValueHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    CharValueHelper.write(_output, value);
  }

}
