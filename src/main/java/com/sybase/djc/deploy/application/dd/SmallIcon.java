package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element bound to the "small-icon" tag; it holds normalized text plus attributes and
 * has no children.
 */
public class SmallIcon extends XmlElement {
  
  /**
   * Encoded once per class and returned as the same array on every call.
   */
  private static final byte[] tagBytes =
      UTF8.fromString("small-icon");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public SmallIcon(XmlElement other) {
    _setAttributes(other._getAttributes());
    // Attributes must be set before init, which only checks the tag and takes the normalized text.
    this.init(other);
  }

  // Construct uninitialized 
  public SmallIcon() {
    // A blank instance has no attributes and empty, not null, text.
    _setAttributes(null);
    _setText("");
  }

  // Copy-construct from same 
  public SmallIcon(SmallIcon other) {
    // The attribute map and text are shared with the source, not deep-copied.
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }

  // Construct from text value 
  public SmallIcon(String value) {
    _setAttributes(null);
    _setText(value);
  }

  // Construction from text value and attribute map
  public SmallIcon(String value, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(value);
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "small-icon";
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

  public String getSmallIconAttribute() {
    return _getAttribute("small-icon");
  }

  public void setSmallIconAttribute(String value) {
    _setAttribute("small-icon", value);
  }

  public String getIdAttribute() {
    return _getAttribute("id");
  }

  public void setIdAttribute(String value) {
    _setAttribute("id", value);
  }

  /**
   * Upper and lowercase id attributes are stored under separate keys.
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
    // Normalization applies only when built from a parsed element.
    _setText(other._getTextNormalize());

  }

}
