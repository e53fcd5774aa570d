/*
 * Holds the message-destination-usage element: a text value and an attribute map, with no child
 * elements. MessageDestinationRef.init creates it through the (String, TreeMap) constructor with
 * text that is already normalized. MessageDestinationRef.setMessageDestinationUsage(String) goes
 * through the no-arg constructor and then calls setText. The XmlElement constructor checks the
 * element name and normalizes the text through init.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationUsage extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-usage");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestinationUsage (XmlElement init)
  {
    // The attributes are taken from the parsed element before init runs the name check and sets
    // the text.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  public MessageDestinationUsage ()
  {
    _setAttributes(null);
    // Starts with an empty string; the ref's String setter then replaces it with the given value.
    _setText("");
  }
  
  public MessageDestinationUsage (MessageDestinationUsage init)
  {
    // Copies the attribute map reference and text from the given usage element.
    _setAttributes(init._getAttributes());
    _setText(init._getText());
  }
  
  public MessageDestinationUsage (String value)
  {
    _setAttributes(null);
    // Kept exactly as passed, unlike the init path, which normalizes.
    _setText(value);
  }
  
  public MessageDestinationUsage (String value, TreeMap attrs)
  {
    // MessageDestinationRef.init passes the child's normalized text and attributes here.
    _setAttributes(attrs);
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination-usage";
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
    // Encoded once per class; the same array is returned on every call.
    return TAG_BYTES;
  }
  
  public String getMessageDestinationUsageAttribute ()
  {
    return _getAttribute("message-destination-usage");
  }
  
  public void setMessageDestinationUsageAttribute (String value)
  {
    _setAttribute("message-destination-usage", value);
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
    // "ID" is a separate key from "id".
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public boolean isText ()
  {
    // Text-only element: its value is held in the text, and it has no children.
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
    // Checks the source element's name against this class's tag before reading it.
    checkName(tag(), init);
    // The normalized source text becomes the usage value.
    _setText(init._getTextNormalize());
  }
}
