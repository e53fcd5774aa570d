/*
 * Holds the message-destination-ref-name element: a text value plus attributes, with no children.
 * MessageDestinationRef.init creates it through the (String, TreeMap) constructor with the child's
 * normalized text. MessageDestinationRef's String setter creates it through the no-arg constructor
 * and then calls setText. From a parsed XmlElement, init verifies the element name and normalizes
 * the text itself.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationRefName extends XmlElement
{
  //-------------------------------------------------------------------------
  // Constants
  //-------------------------------------------------------------------------
  
  private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-ref-name");
  
  //-------------------------------------------------------------------------
  // Constructors
  //-------------------------------------------------------------------------
  
  public MessageDestinationRefName (XmlElement init)
  {
    // Attributes are set first; init adds only the name check and the text.
    _setAttributes(init._getAttributes());
    init(init);
  }
  
  public MessageDestinationRefName ()
  {
    _setAttributes(null);
    // An empty string is the starting text, replaced by setText when the ref's String setter is
    // used.
    _setText("");
  }
  
  public MessageDestinationRefName (MessageDestinationRefName init)
  {
    // Copies the attribute map reference and the text of the given ref name.
    _setAttributes(init._getAttributes());
    _setText(init._getText());
  }
  
  public MessageDestinationRefName (String value)
  {
    _setAttributes(null);
    // The string is stored without the normalization that init performs.
    _setText(value);
  }
  
  public MessageDestinationRefName (String value, TreeMap attrs)
  {
    // Used by MessageDestinationRef.init with already-normalized text and the child's attributes.
    _setAttributes(attrs);
    _setText(value);
  }

  //-------------------------------------------------------------------------
  // XmlNode methods
  //-------------------------------------------------------------------------

  public String tag ()
  {
    return "message-destination-ref-name";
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
    // Encoded once for the class and returned as the same array each time.
    return TAG_BYTES;
  }
  
  public String getMessageDestinationRefNameAttribute ()
  {
    return _getAttribute("message-destination-ref-name");
  }
  
  public void setMessageDestinationRefNameAttribute (String value)
  {
    _setAttribute("message-destination-ref-name", value);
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
    // Reads the key "ID", which is distinct from the "id" key above.
    return _getAttribute("ID");
  }
  
  public void setIDAttribute (String value)
  {
    _setAttribute("ID", value);
  }
  
  public boolean isText ()
  {
    // True tells callers that this element carries text and no children.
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
    // checkName is given this class's tag and the parsed element before the text is taken.
    checkName(tag(), init);
    // The normalized text of the source is what gets stored.
    _setText(init._getTextNormalize());
  }
}
