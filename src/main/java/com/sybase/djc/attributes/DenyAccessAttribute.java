/*
 * Holds an audit flag plus roles and ports strings, optionally tied to one method signature; audit
 * defaults to false, and roles and ports stay null until set.
 */
package com.sybase.djc.attributes;

public class DenyAccessAttribute extends AttributeWithCompiler
{
  private boolean _audit;
  private String _roles;
  private String _ports;
  
  public DenyAccessAttribute()
  {
    _audit = false;
  }

  /**
   * Same defaults as the no-argument constructor, plus binding to one method signature.
   */
  public DenyAccessAttribute(String methodSignature)
  {
    _audit = false;
    setMethodSignature(methodSignature);
  }
  
  public DenyAccessAttribute audit(boolean audit)
  {
    _audit = audit;
    return this;
  }
  
  public DenyAccessAttribute roles(String roles)
  {
    _roles = roles;
    return this;
  }

  public DenyAccessAttribute ports(String ports)
  {
    _ports = ports;
    return this;
  }
  
  public boolean getAudit()
  {
    return _audit;
  }

  public String getRoles()
  {
    return _roles;
  }

  public String getPorts()
  {
    return _ports;
  }
}
