package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element bound to the "role-name" tag; it holds normalized text plus attributes and has
 * no children.
 */
public class RoleName extends XmlElement {
  
  /**
   * Encoded once per class; tagBytes() returns this same array every time.
   */
  private static final byte[] tagBytes =
      UTF8.fromString("role-name");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public RoleName(XmlElement other) {
    _setAttributes(other._getAttributes());
    // Attributes are set before init, which checks the tag name and takes the normalized text.
    this.init(other);
  }

  // Construct uninitialized 
  public RoleName() {
    // Empty text, not null, so a blank role name can still be written out.
    _setAttributes(null);
    _setText("");
  }

  // Copy-construct from same 
  public RoleName(RoleName other) {
    // Shares the source's attribute map and text value.
    _setAttributes(other._getAttributes());
    _setText(other._getText());
  }

  // Construct from text value 
  public RoleName(String value) {
    _setAttributes(null);
    _setText(value);
  }

  // Construction from text value and attribute map
  public RoleName(String value, TreeMap attributes) {
    _setAttributes(attributes);
    _setText(value);
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "role-name";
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

  public String getRoleNameAttribute() {
    return _getAttribute("role-name");
  }

  public void setRoleNameAttribute(String value) {
    _setAttribute("role-name", value);
  }

  public String getIdAttribute() {
    return _getAttribute("id");
  }

  public void setIdAttribute(String value) {
    _setAttribute("id", value);
  }

  /**
   * "ID" and "id" are distinct attribute keys.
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
    // Only this parse path normalizes text; setText and the String constructors store values
    // unchanged.
    _setText(other._getTextNormalize());

  }

}
