/*
 * Represents a text-only soap-role element, a text value plus an attribute map. The first
 * constructor copies attributes and then calls init, which checks the tag name and keeps
 * normalized text. The other constructors set text directly, either empty, given, or taken from
 * another SoapRole, with or without attributes.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SoapRole extends XmlElement
{
  /**
   * Computed once when the class loads, then returned as the same array on every call to tagBytes.
   */
  private static final byte[] TAG_BYTES =
   UTF8.fromString("soap-role"); // NON-NLS-1 //

  // constructors //

  public SoapRole(final XmlElement src)
  {
    // Only this constructor reads a parsed element; its attributes are set here because init takes
    // just the text.
    _setAttributes(src._getAttributes());
    init(src);
  }

  public SoapRole()
  {
    _setAttributes(null);
    // Empty text is used instead of null, and attributes start out null.
    _setText(""); // NON-NLS-1 //
  }

  public SoapRole(final SoapRole src)
  {
    _setAttributes(src._getAttributes());
    // The copy keeps the source's raw text as it stands rather than a normalized version.
    _setText(src._getText());
  }

  public SoapRole(final String text)
  {
    _setAttributes(null);
    _setText(text);
  }

  public SoapRole(final String text, final TreeMap attributes)
  {
    _setAttributes(attributes);
    _setText(text);
  }

  //=================================
  //  $BeginGen$
  //=================================

  public String tag()
  {
    return "soap-role";
  }

  public byte[] docTypeBytes()
  {
    return $DocType.BYTES;
  }

  public byte[] tagBytes()
  {
    return TAG_BYTES;
  }

  /**
   * This attribute has the same name as the tag and is read independently of the element's text.
   */
  public String getSoapRoleAttribute()
  {
    return this._getAttribute("soap-role");
  }

  public void setSoapRoleAttribute(final String val)
  {
    this._setAttribute("soap-role", val);
  }

  public String getIdAttribute()
  {
    return this._getAttribute("id");
  }

  public void setIdAttribute(final String val)
  {
    this._setAttribute("id", val);
  }

  public String getIDAttribute()
  {
    return this._getAttribute("ID");
  }

  public void setIDAttribute(final String val)
  {
    this._setAttribute("ID", val);
  }

  /**
   * Returns true for every instance, as this element holds text only.
   */
  public boolean isText()
  {
    return true;
  }

  public String getText()
  {
    return this._getText();
  }

  public void setText(final String text)
  {
    this._setText(text);
  }

  public void init(final XmlElement src)
  {
    checkName(tag(), src);

    // The stored value is the source's normalized text, taken after checkName has been given the
    // expected tag.
    this._setText(src._getTextNormalize());
  }
  //=================================
  //  $EndGen$
  //=================================
}
