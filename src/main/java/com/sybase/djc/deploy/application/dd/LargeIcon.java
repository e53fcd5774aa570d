package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element bound to the "large-icon" tag; it holds normalized text plus attributes and
 * has no children.
 */
public class LargeIcon extends XmlElement {
  
  /**
   * Shared encoded tag name, built once per class; the same array is returned on every tagBytes()
   * call.
   */
  private static final byte[] tagBytes =
      UTF8.fromString("large-icon");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public LargeIcon(XmlElement other) {
    _setAttributes(other._getAttributes());
    // Attributes must be set before init, because init only checks the tag name and takes the
    // normalized text.
    this.init(other);
  }

  // Construct uninitialized 
  public LargeIcon() {
    // Null attributes and empty text give a blank element that can still be serialized.
    _setAttributes(null);
    _setText("");
  }

  // Copy-construct from same 
  public LargeIcon(LargeIcon other) {
    // The attribute map and text are shared with the source, not deep-copied.
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }

  // Construct from text value 
  public LargeIcon(String value) {
    _setAttributes(null);
    _setText(value);
  }

  // Construction from text value and attribute map
  public LargeIcon(String value, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(value);
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "large-icon";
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

  public String getLargeIconAttribute() {
    return _getAttribute("large-icon");
  }

  public void setLargeIconAttribute(String value) {
    _setAttribute("large-icon", value);
  }

  public String getIdAttribute() {
    return _getAttribute("id");
  }

  public void setIdAttribute(String value) {
    _setAttribute("id", value);
  }

  /**
   * Uppercase "ID" is kept under its own key, apart from lowercase "id".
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
    // Whitespace is normalized only on this parse path; setText stores its argument unchanged.
    _setText(other._getTextNormalize());

  }

}
