/*
 * Wraps the finder-table-base-name text element, which EnterpriseBeans stores as an optional
 * single child. Parsing copies attributes and then stores the text in init; direct constructors
 * set text and attributes themselves, and the default text is an empty string.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

// FinderTableBaseName: class to handle FinderTableBaseName elements.
public class FinderTableBaseName extends XmlElement {
  public FinderTableBaseName(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public FinderTableBaseName() {
    _setAttributes(null);
    _setText("");
  }
  
  public FinderTableBaseName(FinderTableBaseName xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    _setText(xmlNode._getText());
  }
  
  public FinderTableBaseName(String text) {
    _setAttributes(null);
    _setText(text);
  }
  
  /**
   * This is the form EnterpriseBeans.init uses, passing the child's normalized text and its
   * attributes.
   */
  public FinderTableBaseName(String text, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(text);
  }  

  public String tag() {
    return "finder-table-base-name";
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

  private static final byte[] TAG_BYTES = UTF8.fromString("finder-table-base-name");

  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
      // Stores the normalized text after checkName has validated the tag.
      _setText(xmlNode._getTextNormalize());
    }  // init()  
  }
