/*
 * Lets a FinderException be passed as a Streamable out or inout value; _read replaces value with a
 * newly read exception, and _write and _type delegate to FinderExceptionHelper.
 */
package SelneLin;

public final class FinderExceptionHolder implements org.omg.CORBA.portable.Streamable {

  public SelneLin.FinderException value;

  public FinderExceptionHolder() {}

  public FinderExceptionHolder(SelneLin.FinderException _value) {
    value = _value;
  }

  public org.omg.CORBA.TypeCode _type() {
    return FinderExceptionHelper.type();
  }

  public void _read(org.omg.CORBA.portable.InputStream _input) {
    value = FinderExceptionHelper.read(_input);
  }

  public void _write(org.omg.CORBA.portable.OutputStream _output) {
    FinderExceptionHelper.write(_output, value);
  }

}  // class FinderExceptionHolder
