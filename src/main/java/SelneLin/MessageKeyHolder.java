/*
 * Wraps a MessageKey in a mutable value field for Streamable transport. All three operations
 * delegate to MessageKeyHelper, so a null value is written as a default key.
 */
package SelneLin;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class MessageKeyHolder implements Streamable
{
  public SelneLin.MessageKey value = null;

  public MessageKeyHolder ()
  {
  }

  public MessageKeyHolder (SelneLin.MessageKey initialValue)
  {
    value = initialValue;
  }

  public void _read (InputStream i)
  {
    value = SelneLin.MessageKeyHelper.read (i);
  }

  public void _write (OutputStream o)
  {
    SelneLin.MessageKeyHelper.write (o, value);
  }

  public TypeCode _type ()
  {
    return SelneLin.MessageKeyHelper.type ();
  }

}
