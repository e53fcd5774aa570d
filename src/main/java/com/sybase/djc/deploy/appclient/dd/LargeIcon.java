/*
 * Holds one large-icon element of the descriptor: its text and an attribute map, with no child
 * elements. It can be built from a parsed XmlElement, in which case init checks the element name
 * and stores the normalized text. It can also be built directly from a string, with or without an
 * attribute map. tag, tagBytes and docTypeBytes supply the fixed values the XmlElement base class
 * asks for.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LargeIcon extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("large-icon");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public LargeIcon (XmlElement init)
  {
    // Attributes are copied over before init runs, because init only checks the name and sets the
    // text.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  /**
   * Creates an icon element with no attributes and an empty string as text.
   */
  public LargeIcon ()
  {
    _setAttributes(null);
    // Starts from an empty string, so the element has text from the moment it is created.
    _setText("");
  }
  
  public LargeIcon (LargeIcon init)
  {
    _setAttributes(init._getAttributes());
    _setText(init._getText());
  }
  
  public LargeIcon (String value)
  {
    _setAttributes(null);
    // The value is stored exactly as passed; unlike the XmlElement constructor, nothing normalizes
    // it.
    _setText(value);
  }
  
  public LargeIcon (String value, TreeMap attrs)
  {
    _setAttributes(attrs);
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "large-icon";
  }
  
  //-------------------------------------------------------------------------
  // XmlElement methods
  //-------------------------------------------------------------------------

  public byte[] docTypeBytes ()
  {
    return $DocType.BYTES;
  }
  
  public byte[] tagBytes ()
  {
    // The tag bytes are encoded once per class, so the same array instance is returned on every
    // call.
    return TAG_BYTES;
  }
  
  public String getLargeIconAttribute ()
  {
    return _getAttribute("large-icon");
  }
  
  public void setLargeIconAttribute (String value)
  {
    _setAttribute("large-icon", value);
  }
  
  public String getIdAttribute ()
  {
    return _getAttribute("id");
  }
  
  public void setIdAttribute (String value)
  {
    _setAttribute("id", value);
  }
  
  public String getIDAttribute ()
  {
    // Looks up the key "ID" as its own entry, separate from the lowercase "id" handled above.
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public boolean isText ()
  {
    // Returning true marks this element as text-only, with its content held in the text rather
    // than in children.
    return true;
  }

  public String getText ()
  {
    return _getText();
  }
  
  public void setText (String value)
  {
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // Methods
  //-------------------------------------------------------------------------
  
  public void init (XmlElement init)
  {
    // The name is checked against this class's own tag before any text is taken from the source
    // element.
    checkName(tag(), init);
    // Uses the normalized text of the parsed element rather than its raw text.
    _setText(init._getTextNormalize());
  }
}
