/*
 * Mutable Streamable box for a char array. CharSeqHelper supplies the type code and does all
 * reading and writing.
 */
package SelneLin;

final public class CharSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public char[] value;
  
  public CharSeqHolder()
  {
  }
  
  public CharSeqHolder (char[] _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return CharSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = CharSeqHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    CharSeqHelper.write(_output, value);
  }

}
