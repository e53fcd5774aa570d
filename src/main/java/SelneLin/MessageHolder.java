/*
 * Wraps a Message in a mutable value field for Streamable transport. _read, _write and _type
 * delegate to MessageHelper, and _read replaces value with a newly read Message.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageHolder implements Streamable
{
  public SelneLin.Message value = null;

  public MessageHolder ()
  {
  }

  public MessageHolder (SelneLin.Message initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = SelneLin.MessageHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    SelneLin.MessageHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return SelneLin.MessageHelper.type ();
  }

}
