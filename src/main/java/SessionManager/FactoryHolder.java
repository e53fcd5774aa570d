/*
 * Streamable holder carrying one Factory reference in value, as the CORBA Java mapping uses for
 * out and inout parameters; reading and writing delegate to FactoryHelper.
 */
package SessionManager;

public final class FactoryHolder implements org.omg.CORBA.portable.Streamable
{
  public SessionManager.Factory value = null;

  public FactoryHolder ()
  {
  }

  public FactoryHolder (SessionManager.Factory initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = FactoryHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    FactoryHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return FactoryHelper.type ();
  }

}
