/*
 * Wraps a PBUserException in a mutable Streamable box so it can be marshalled in place. Its type
 * code, reading and writing all come from PBUserExceptionHelper, and _read replaces the held
 * reference.
 */
package CTS;

final public class PBUserExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public PBUserException value;
  
  public PBUserExceptionHolder()
  {
  }
  
  public PBUserExceptionHolder (PBUserException _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return PBUserExceptionHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = PBUserExceptionHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    PBUserExceptionHelper.write(_output, value);
  }

}
