/*
 * Streamable container for a single AuthorizationService reference; its TypeCode, reading and
 * writing all come from AuthorizationServiceHelper, so holder and helper share one encoding.
 */
package FenreTra;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Streamable;

/**
* Generated from IDL interface "AuthorizationService".
 */

public final class AuthorizationServiceHolder 
  implements Streamable
{
  /**
   * Public and mutable; null after the no-argument constructor, and exactly what _write sends.
   */
  public FenreTra.AuthorizationService value;
  public AuthorizationServiceHolder()
  {
  }
  public AuthorizationServiceHolder(FenreTra.AuthorizationService _value)
  {
    this.value = _value;
  }
  public TypeCode _type()
  {
    return FenreTra.AuthorizationServiceHelper.type();
  }
  public void _read(org.omg.CORBA.portable.InputStream _input)
  {
    value = FenreTra.AuthorizationServiceHelper.read(_input);
  }
  public void _write(org.omg.CORBA.portable.OutputStream _output)
  {
    FenreTra.AuthorizationServiceHelper.write(_output, value);
  }
}
