/*
 * Wraps a short array for CORBA out and inout arguments, passing the work to ShortSeqHelper; a
 * null value is written as an empty sequence and read back as an empty array.
 */
package SelneLin;

/** 
* SelneLin/ShortSeqHolder.java .
* Класс для хранения значений в переменной типа SelneLin.ShortSeq
*/

public final class ShortSeqHolder implements org.omg.CORBA.portable.Streamable
{
  public short value[] = null;

  public ShortSeqHolder ()
  {
  }

  public ShortSeqHolder (short[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = SelneLin.ShortSeqHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    SelneLin.ShortSeqHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SelneLin.ShortSeqHelper.type ();
  }

}
