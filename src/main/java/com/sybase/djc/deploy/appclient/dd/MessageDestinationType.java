/*
 * Holds the message-destination-type element: its text and attributes, with no children.
 * MessageDestinationRef.init builds it from a child's normalized text and attribute map through
 * the (String, TreeMap) constructor. MessageDestinationRef.setMessageDestinationType(String)
 * builds one through the no-arg constructor and then sets its text. Built from a parsed
 * XmlElement, it checks the element name and normalizes the text in init.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationType extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-type");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestinationType (XmlElement init)
  {
    // Attributes come from the parsed element before init checks the name and sets the text.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  public MessageDestinationType ()
  {
    _setAttributes(null);
    // Begins with empty text, which the ref's String setter later overwrites.
    _setText("");
  }
  
  public MessageDestinationType (MessageDestinationType init)
  {
    // Takes over the attribute map and text of the given type element.
    _setAttributes(init._getAttributes());
    _setText(init._getText());
  }
  
  public MessageDestinationType (String value)
  {
    _setAttributes(null);
    // The value is stored as given, with no normalization.
    _setText(value);
  }
  
  public MessageDestinationType (String value, TreeMap attrs)
  {
    // This is the path MessageDestinationRef.init takes, passing normalized text and the child's
    // attributes.
    _setAttributes(attrs);
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination-type";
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
    // The byte form of the tag is built once and shared by all calls.
    return TAG_BYTES;
  }
  
  public String getMessageDestinationTypeAttribute ()
  {
    return _getAttribute("message-destination-type");
  }
  
  public void setMessageDestinationTypeAttribute (String value)
  {
    _setAttribute("message-destination-type", value);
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
    // Looks up "ID", a key distinct from the lowercase "id".
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public boolean isText ()
  {
    // Marks the element as holding text rather than child elements.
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
    // The name check uses this class's own tag and happens before the text is read.
    checkName(tag(), init);
    // Keeps the normalized text of the parsed element.
    _setText(init._getTextNormalize());
  }
}
