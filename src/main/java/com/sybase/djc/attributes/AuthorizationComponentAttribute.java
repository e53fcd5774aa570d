/*
 * Attribute holding a component name, set through the chainable comp and empty by default.
 */
package com.sybase.djc.attributes;

public class AuthorizationComponentAttribute extends Attribute
{
  private String _comp = "";

  public AuthorizationComponentAttribute comp(String comp)
  {
    _comp = comp;
    return this;
  }
  
  public String getComp()
  {
    return _comp;
  }
}
