/*
 * Wraps a boolean[] as a Streamable, delegating its TypeCode and encoding to BooleanSeqHelper.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;

/**
* Generated from IDL definition of alias "BooleanSeq".
 */

public final class BooleanSeqHolder 
  implements org.omg.CORBA.portable.Streamable
{
  /**
   * A null array here goes out as an empty sequence, because BooleanSeqHelper.write replaces null.
   */
  public boolean[] value;
  public BooleanSeqHolder()
  {
  }
  public BooleanSeqHolder(boolean[] _v)
  {
    this.value = _v;
  }
  public TypeCode _type()
  {
    return BooleanSeqHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream _is)
  {
    value = BooleanSeqHelper.read(_is);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _os)
  {
    BooleanSeqHelper.write(_os, value);
  }
}
