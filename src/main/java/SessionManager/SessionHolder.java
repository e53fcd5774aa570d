/*
 * Mutable box for a Session reference that streams itself through SessionHelper and reports its
 * type code, following the CORBA Java mapping's holder pattern for out and inout parameters.
 */
package SessionManager;

public final class SessionHolder implements org.omg.CORBA.portable.Streamable
{
  public SessionManager.Session value = null;

  public SessionHolder ()
  {
  }

  public SessionHolder (SessionManager.Session initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = SessionHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    SessionHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SessionHelper.type ();
  }

}
