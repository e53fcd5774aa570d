package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element bound to the "web-uri" tag; it holds normalized text plus attributes and has
 * no children.
 */
public class WebUri extends XmlElement {
  
  /**
   * Encoded once per class; tagBytes() shares this array on every call.
   */
  private static final byte[] tagBytes =
      UTF8.fromString("web-uri");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public WebUri(XmlElement other) {
    _setAttributes(other._getAttributes());
    // Attributes are set first, because init only checks the tag and sets the text.
    this.init(other);
  }

  // Construct uninitialized 
  public WebUri() {
    // A blank instance has no attributes and empty text; Web.setWebUri(String) relies on this and
    // then fills in the text.
    _setAttributes(null);
    _setText("");
  }

  // Copy-construct from same 
  public WebUri(WebUri other) {
    // Shares the source's attribute map and text.
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }

  // Construct from text value 
  public WebUri(String value) {
    _setAttributes(null);
    _setText(value);
  }

  // Construction from text value and attribute map
  public WebUri(String value, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(value);
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "web-uri";
  }

  // Return the XML data appearing in the DOCTYPE header
  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return tagBytes;
  }

  // ==================
  // Attribute Accessors
  // ==================

  public String getWebUriAttribute() {
    return _getAttribute("web-uri");
  }

  public void setWebUriAttribute(String value) {
    _setAttribute("web-uri", value);
  }

  public String getIdAttribute() {
    return _getAttribute("id");
  }

  public void setIdAttribute(String value) {
    _setAttribute("id", value);
  }

  /**
   * "ID" is a separate key from "id".
   */
  public String getIDAttribute() {
    return _getAttribute("ID");
  }

  public void setIDAttribute(String value) {
    _setAttribute("ID", value);
  }

  // =============
  // Text Accessor
  // =============

  // Indicate that we are a text element

  public boolean isText() {
    return true;
  }

  // Get value of text content 

  public String getText() {
    return _getText();
  }

  // Set value of text content 

  public void setText(String inString) {
    _setText(inString);
  }

  // =====================
  // Initialization Method
  // =====================

  // Initialize this XmlElement from a raw parsed element
  public void init(XmlElement other)
  {
    checkName(this.tag(), other);
    // Normalized here only; setText stores values as given.
    _setText(other._getTextNormalize());

  }

}
