package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element bound to the "java" tag; it holds a normalized text value plus an attribute
 * map and has no child elements.
 */
public class Java extends XmlElement {
  
  /**
   * Encoded once per class so every tagBytes() call returns the same array, which callers must not
   * modify.
   */
  private static final byte[] tagBytes =
      UTF8.fromString("java");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public Java(XmlElement other) {
    _setAttributes(other._getAttributes());
    // Attributes are copied first because init only sets the text; init fails through checkName if
    // the parsed tag is not "java".
    this.init(other);
  }

  // Construct uninitialized 
  public Java() {
    // A null attribute map means no attributes; text starts as empty, not null.
    _setAttributes(null);
    _setText("");
  }

  // Copy-construct from same 
  public Java(Java other) {
    // The attribute map and text are taken from the other element as they are, not deep-copied
    // here.
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }

  // Construct from text value 
  public Java(String value) {
    _setAttributes(null);
    _setText(value);
  }

  // Construction from text value and attribute map
  public Java(String value, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(value);
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "java";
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

  public String getJavaAttribute() {
    return _getAttribute("java");
  }

  public void setJavaAttribute(String value) {
    _setAttribute("java", value);
  }

  public String getIdAttribute() {
    return _getAttribute("id");
  }

  public void setIdAttribute(String value) {
    _setAttribute("id", value);
  }

  /**
   * "ID" and "id" are separate attribute keys; each accessor pair reads or writes only its own
   * spelling.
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
    // Text is normalized on parse, while the String constructors store their value unchanged.
    _setText(other._getTextNormalize());

  }

}
