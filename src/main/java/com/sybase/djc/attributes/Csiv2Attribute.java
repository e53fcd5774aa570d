/*
 * Holds three string settings (qop, supported ID list and identity type), each replaced through a
 * chainable setter that returns this, with defaults filled in by the constructor.
 */
package com.sybase.djc.attributes;

public class Csiv2Attribute extends Attribute 
{
  private String _qop;
  private String _supportedID;
  private String _identityType;
  
  /**
   * Package-private, so only code in this package can create one; the defaults are qop "nossl", a
   * comma-separated list of four ID kinds, and "entrustInClient".
   */
  Csiv2Attribute()
  {
    _qop = "nossl";
    _supportedID = "ITTPrincipalName,ITTX509CertChain,ITTAnonymous,ITTDistinguishedName";
    _identityType = "entrustInClient";
  }
  
  /**
   * Returns this unchanged, so a chain can start with value().
   */
  public Csiv2Attribute value()
  {
    return this;
  }

  public Csiv2Attribute qop(String qop)
  {
    _qop = qop;
    return this;
  }

  public Csiv2Attribute supportedID(String supportedID)
  {
    _supportedID = supportedID;
    return this;
  }

  public Csiv2Attribute identityType(String identityType)
  {
    _identityType = identityType;
    return this;
  }
  
  public String getQoP()
  {
    return _qop;
  }
  
  public String getSupportedID()
  {
    return _supportedID;
  }
  
  public String getIdentityType()
  {
    return _identityType;
  }
}
