/*
 * Holds a message-destination-link text element: a string value plus attributes, with no children.
 * MessageDestinationRef.init builds one through the (String, TreeMap) constructor, passing text
 * that is already normalized. MessageDestinationRef.setMessageDestinationLink(String) builds one
 * through the no-arg constructor and then calls setText. The XmlElement constructor instead checks
 * the name and normalizes the text itself through init.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationLink extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-link");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestinationLink (XmlElement init)
  {
    // Attributes are set before init, since init only checks the name and takes the text.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  public MessageDestinationLink ()
  {
    _setAttributes(null);
    // A new link starts with an empty string as text; the String setter in MessageDestinationRef
    // then overwrites it.
    _setText("");
  }
  
  public MessageDestinationLink (MessageDestinationLink init)
  {
    // Takes over both the attribute map and the text of the given link.
    _setAttributes(init._getAttributes());
    _setText(init._getText());
  }
  
  public MessageDestinationLink (String value)
  {
    _setAttributes(null);
    // The value is kept exactly as given, without the normalization init applies.
    _setText(value);
  }
  
  public MessageDestinationLink (String value, TreeMap attrs)
  {
    // This is the constructor MessageDestinationRef.init uses, with the child's normalized text
    // and attribute map.
    _setAttributes(attrs);
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination-link";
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
    // The bytes are encoded once per class, and the same array is handed out on every call.
    return TAG_BYTES;
  }
  
  public String getMessageDestinationLinkAttribute ()
  {
    return _getAttribute("message-destination-link");
  }
  
  public void setMessageDestinationLinkAttribute (String value)
  {
    _setAttribute("message-destination-link", value);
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
    // "ID" is a separate key from the lowercase "id" used above.
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public boolean isText ()
  {
    // True marks this element as text-only; its content lives in the text.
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
    // checkName gets this class's tag and the source element before the text is read.
    checkName(tag(), init);
    // Stores the normalized form of the parsed text, not the raw text.
    _setText(init._getTextNormalize());
  }
}
