/*
 * Boxes one AuthService reference as a Streamable, with _type, _read and _write delegating to
 * AuthServiceHelper for the TypeCode and wire format.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "AuthService".
 */

public final class AuthServiceHolder 
  implements Streamable
{
  /**
   * Null after the no-argument constructor until set or filled by _read.
   */
  public FenreTra.AuthService value;
  public AuthServiceHolder()
  {
  }
  public AuthServiceHolder(FenreTra.AuthService _value)
  {
    this.value = _value;
  }
  public TypeCode _type()
  {
    return FenreTra.AuthServiceHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = FenreTra.AuthServiceHelper.read(_input);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    FenreTra.AuthServiceHelper.write(_output, value);
  }
}
