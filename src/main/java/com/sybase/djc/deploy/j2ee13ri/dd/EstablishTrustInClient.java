/*
 * Wraps the establish-trust-in-client element, whose only content is its text and attributes.
 * Building from an XmlElement copies the attributes and then init stores the text; the other
 * constructors set text directly, and the no-argument one defaults it to an empty string rather
 * than null.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

// EstablishTrustInClient: class to handle EstablishTrustInClient elements.
public class EstablishTrustInClient extends XmlElement {
  public EstablishTrustInClient(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public EstablishTrustInClient() {
    _setAttributes(null);
    _setText("");
  }
  
  /**
   * Copies both the attributes and the text of the source element.
   */
  public EstablishTrustInClient(EstablishTrustInClient xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    _setText(xmlNode._getText());
  }
  
  public EstablishTrustInClient(String text) {
    _setAttributes(null);
    _setText(text);
  }
  
  public EstablishTrustInClient(String text, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(text);
  }  

  public String tag() {
    return "establish-trust-in-client";
  }
  
  public byte[] docTypeBytes() { 
    return $DocType.BYTES; 
  }

  public byte[] tagBytes() { 
    return TAG_BYTES; 
  }

  public boolean isText() {
    return true;
  }    
  
  public String getText() {
    return _getText();
  }

  public void setText(String value) {
    _setText(value);
  }

  private static final byte[] TAG_BYTES = UTF8.fromString("establish-trust-in-client");

  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
      // The text is stored in the form _getTextNormalize returns, not raw, and only after
      // checkName has checked the tag.
      _setText(xmlNode._getTextNormalize());
    }  // init()  
  }
