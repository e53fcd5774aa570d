/*
 * Wraps a PropertyValue for CORBA out and inout arguments, passing _read, _write and _type to
 * PropertyValueHelper; value starts null, which _write sends as a default with discriminator 19.
 */
package SelneLin;

/** 
* SelneLin/PropertyValueHolder.java .
* Класс для хранения значений в переменной типа SelneLin.PropertyValue
*/

public final class PropertyValueHolder implements org.omg.CORBA.portable.Streamable
{
  public SelneLin.PropertyValue value = null;

  public PropertyValueHolder ()
  {
  }

  public PropertyValueHolder (SelneLin.PropertyValue initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = SelneLin.PropertyValueHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    SelneLin.PropertyValueHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SelneLin.PropertyValueHelper.type ();
  }

}
