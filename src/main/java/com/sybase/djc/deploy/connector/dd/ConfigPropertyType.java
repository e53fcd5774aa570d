/*
 * Represents the text-only config-property-type element: attributes plus a single text value, with
 * no child elements. Construction from an XmlElement checks the tag name in init and keeps the
 * normalized text, while the other constructors take the text as given. isText always returns
 * true.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ConfigPropertyType extends XmlElement
{
  private static final byte[] TAG_BYTES =
    UTF8.fromString("config-property-type");
    
  public ConfigPropertyType(XmlElement element)
  {
    _setAttributes(element._getAttributes());
    init(element);
  }

  public ConfigPropertyType()
  {
    _setAttributes(null);
    // Starts with "" rather than null, so a new instance always has text.
    _setText("");
  }

  public ConfigPropertyType(ConfigPropertyType other)
  {
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }
  
  public ConfigPropertyType(String text)
  {
    _setAttributes(null);
    _setText(text);
  }
  
  /**
   * ConfigProperty.init builds instances this way with normalized text, so no tag-name check
   * happens on this path.
   */
  public ConfigPropertyType(String text, TreeMap attributes)
  {
    _setAttributes(attributes);
    _setText(text);
  }

  public String tag()
  {
    return "config-property-type";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }
  
  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }
  
  public String getConfigPropertyTypeAttribute()
  {
    return this._getAttribute("config-property-type");
  }
  public void setConfigPropertyTypeAttribute(String value)
  {
    this._setAttribute("config-property-type", value);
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
    // Normalized text overwrites whatever was there; attributes are left as the constructor set
    // them.
    _setText(element._getTextNormalize());
  }
}
