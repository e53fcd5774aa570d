/*
 * Represents a field element holding only text and attributes. Attributes are copied in the
 * XmlElement constructor before init fills the text; the other constructors take text directly,
 * with an empty string as the default.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

// Field: class to handle Field elements.
public class Field extends XmlElement {
  public Field(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public Field() {
    _setAttributes(null);
    _setText("");
  }
  
  public Field(Field xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    _setText(xmlNode._getText());
  }
  
  public Field(String text) {
    _setAttributes(null);
    _setText(text);
  }
  
  /**
   * Text and the attribute map are stored as given.
   */
  public Field(String text, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(text);
  }  

  public String tag() {
    return "field";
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

  private static final byte[] TAG_BYTES = UTF8.fromString("field");

  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
      // Takes the text from _getTextNormalize after the tag check; children of the source node are
      // ignored.
      _setText(xmlNode._getTextNormalize());
    }  // init()  
  }
