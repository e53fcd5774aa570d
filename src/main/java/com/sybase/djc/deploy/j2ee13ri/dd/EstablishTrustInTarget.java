/*
 * Wraps the establish-trust-in-target element as a text-only node with attributes. The XmlElement
 * constructor copies attributes first and then lets init store the text; the plain constructors
 * set the text themselves, and the no-argument one uses an empty string.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

// EstablishTrustInTarget: class to handle EstablishTrustInTarget elements.
public class EstablishTrustInTarget extends XmlElement {
  public EstablishTrustInTarget(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public EstablishTrustInTarget() {
    _setAttributes(null);
    _setText("");
  }
  
  /**
   * Both attributes and text come from the source element.
   */
  public EstablishTrustInTarget(EstablishTrustInTarget xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    _setText(xmlNode._getText());
  }
  
  public EstablishTrustInTarget(String text) {
    _setAttributes(null);
    _setText(text);
  }
  
  public EstablishTrustInTarget(String text, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(text);
  }  

  public String tag() {
    return "establish-trust-in-target";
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

  private static final byte[] TAG_BYTES = UTF8.fromString("establish-trust-in-target");

  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
      // Reads the normalized text of the source node once checkName has accepted its tag; no child
      // elements are looked at.
      _setText(xmlNode._getTextNormalize());
    }  // init()  
  }
