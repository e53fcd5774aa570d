/*
 * Represents the text-only authentication-mechanism-type element: attributes plus one text value,
 * with no child elements. The text comes from a constructor, from setText, or, when built from an
 * XmlElement, from that element's normalized text once init has confirmed the tag name. isText
 * always returns true.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AuthenticationMechanismType extends XmlElement
{
  private static final byte[] TAG_BYTES =
    UTF8.fromString("authentication-mechanism-type");
    
  public AuthenticationMechanismType(XmlElement element)
  {
    _setAttributes(element._getAttributes());
    init(element);
  }

  public AuthenticationMechanismType()
  {
    _setAttributes(null);
    // Starts with empty text rather than null, so getText on a fresh instance returns "".
    _setText("");
  }

  public AuthenticationMechanismType(AuthenticationMechanismType other)
  {
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }
  
  public AuthenticationMechanismType(String text)
  {
    _setAttributes(null);
    _setText(text);
  }
  
  /**
   * Parent elements call this with already normalized text and the child's attributes. It bypasses
   * init, so no tag-name check happens on this path.
   */
  public AuthenticationMechanismType(String text, TreeMap attributes)
  {
    _setAttributes(attributes);
    _setText(text);
  }

  public String tag()
  {
    return "authentication-mechanism-type";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }
  
  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }
  
  public String getAuthenticationMechanismTypeAttribute()
  {
    return this._getAttribute("authentication-mechanism-type");
  }
  public void setAuthenticationMechanismTypeAttribute(String value)
  {
    this._setAttribute("authentication-mechanism-type", value);
  }

  public String getIdAttribute()
  {
    return this._getAttribute("id");
  }
  public void setIdAttribute(String value)
  {
    this._setAttribute("id", value);
  }

  public String getIDAttribute()
  {
    return this._getAttribute("ID");
  }
  public void setIDAttribute(String value)
  {
    this._setAttribute("ID", value);
  }


  public boolean isText()
  {
    return true;
  }
  
  public String getText()
  {
    return _getText();
  }
  
  public void setText(String value)
  {
    _setText(value);
  }

  public void init(XmlElement element)
  {
    checkName(tag(), element);
    // Normalized text replaces any text set earlier; attributes are not touched here.
    _setText(element._getTextNormalize());
  }
}
