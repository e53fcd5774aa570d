/*
 * Mutable Streamable box for a CreateException. Its type code, reads and writes all delegate to
 * CreateExceptionHelper, and _read replaces the held reference.
 */
package SelneLin;

final public class CreateExceptionHolder implements org.omg.CORBA.portable.Streamable
{
  public CreateException value;
  
  public CreateExceptionHolder()
  {
  }
  
  public CreateExceptionHolder (CreateException _value)
  {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type()
  {
    return CreateExceptionHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = CreateExceptionHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    CreateExceptionHelper.write(_output, value);
  }

}
