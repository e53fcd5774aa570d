/*
 * Mutable Streamable box for a boolean array. BooleanSeqHelper supplies the type code and does all
 * reading and writing.
 */
package SelneLin;

final public class BooleanSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public boolean[] value;
  
  public BooleanSeqHolder()
  {
  }
  
  public BooleanSeqHolder (boolean[] _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return BooleanSeqHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = BooleanSeqHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    BooleanSeqHelper.write(_output, value);
  }

}
