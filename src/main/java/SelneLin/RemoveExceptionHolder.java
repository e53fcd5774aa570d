/*
 * Wraps a RemoveException for CORBA out and inout arguments; _read, _write and _type defer to
 * RemoveExceptionHelper, so value should be set before _write runs.
 */
package SelneLin;

public final class RemoveExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public SelneLin.RemoveException value = null;

  public RemoveExceptionHolder ()
  {
  }

  public RemoveExceptionHolder (SelneLin.RemoveException initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream istream)
  {
    value = SelneLin.RemoveExceptionHelper.read (istream);
  }

  public void _write (org.omg.CORBA.portable.OutputStream ostream)
  {
    SelneLin.RemoveExceptionHelper.write (ostream, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return SelneLin.RemoveExceptionHelper.type ();
  }

}
