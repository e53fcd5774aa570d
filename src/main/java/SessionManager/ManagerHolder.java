/*
 * Streamable wrapper around one Manager reference in value, used where the CORBA Java mapping
 * passes out or inout arguments; stream reads and writes go through ManagerHelper.
 */
package SessionManager;

public final class ManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public SessionManager.Manager value = null;

  public ManagerHolder ()
  {
  }

  public ManagerHolder (SessionManager.Manager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = ManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    ManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return ManagerHelper.type ();
  }

}
