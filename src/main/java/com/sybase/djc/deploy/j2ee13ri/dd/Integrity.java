/*
 * Wraps the integrity element as text plus attributes with no children. The XmlElement constructor
 * copies attributes and then init sets the text, while the other constructors take text directly,
 * defaulting to an empty string.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

// Integrity: class to handle Integrity elements.
public class Integrity extends XmlElement {
  public Integrity(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public Integrity() {
    _setAttributes(null);
    _setText("");
  }
  
  /**
   * Attributes and text are both taken from the source element.
   */
  public Integrity(Integrity xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    _setText(xmlNode._getText());
  }
  
  public Integrity(String text) {
    _setAttributes(null);
    _setText(text);
  }
  
  public Integrity(String text, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(text);
  }  

  public String tag() {
    return "integrity";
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

  private static final byte[] TAG_BYTES = UTF8.fromString("integrity");

  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
      // Text is read through _getTextNormalize after checkName accepts the tag; child nodes are
      // not read.
      _setText(xmlNode._getTextNormalize());
    }  // init()  
  }
