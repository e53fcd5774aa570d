/*
 * Holds the message-destination-name element: a text value and its attributes, with no children.
 * MessageDestination.init creates one with normalized text through the (String, TreeMap)
 * constructor. MessageDestination.setMessageDestinationName(String) creates one through the no-arg
 * constructor and then sets the text on it. When built from a parsed XmlElement, init checks the
 * element name and normalizes the text.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationName extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-name");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestinationName (XmlElement init)
  {
    // The attributes are taken first; init then checks the element name and sets the text.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  public MessageDestinationName ()
  {
    _setAttributes(null);
    // Starting with an empty string means a name created by the MessageDestination String setter
    // has text before setText replaces it.
    _setText("");
  }
  
  public MessageDestinationName (MessageDestinationName init)
  {
    // Copies the attribute map reference and the text of the source name.
    _setAttributes(init._getAttributes());
    _setText(init._getText());
  }
  
  public MessageDestinationName (String value)
  {
    _setAttributes(null);
    // Stored as given; only the init path normalizes text.
    _setText(value);
  }
  
  public MessageDestinationName (String value, TreeMap attrs)
  {
    // MessageDestination.init passes the child's normalized text and attribute map here.
    _setAttributes(attrs);
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination-name";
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
    // Encoded once per class; every call returns the same array.
    return TAG_BYTES;
  }
  
  public String getMessageDestinationNameAttribute ()
  {
    return _getAttribute("message-destination-name");
  }
  
  public void setMessageDestinationNameAttribute (String value)
  {
    _setAttribute("message-destination-name", value);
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
    // "ID" and "id" are looked up as two different keys.
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public boolean isText ()
  {
    // Marks the element as text-only, with no child elements.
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
    // The element name is checked against this class's tag before anything else is read.
    checkName(tag(), init);
    // The normalized text of the parsed element becomes the stored value.
    _setText(init._getTextNormalize());
  }
}
