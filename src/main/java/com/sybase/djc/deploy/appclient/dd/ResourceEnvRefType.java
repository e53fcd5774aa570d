package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element holding the resource-env-ref type, with optional attributes.
 */
public class ResourceEnvRefType extends XmlElement {
  /**
   * Construct from another XmlElement.
   */
  public ResourceEnvRefType(XmlElement element) {
    _setAttributes(element._getAttributes());
    init(element);
  }

  /**
   * Construct an empty one.
   */
  public ResourceEnvRefType() {
    // Text starts out as "" rather than null, so getText on a new instance returns an empty
    // string.
    _setAttributes(null);
    _setText("");
  }

  /**
   * Copy constructor.
   */
  public ResourceEnvRefType(ResourceEnvRefType src) {
    // The attributes and text come from the source; nothing else is carried over.
    _setAttributes(src._getAttributes());
    _setText(src._getText());
  }

  public ResourceEnvRefType(String text) {
    _setAttributes(null);
    _setText(text);
  }

  public ResourceEnvRefType(String text, TreeMap tm) {
    _setAttributes(tm);
    _setText(text);
  }

  // ---- schema-specific functionality
  public String tag() {
    return "resource-env-ref-type";
  }

  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return TAG_BYTES;
  }

  private static final byte TAG_BYTES[] = UTF8.fromString("resource-env-ref-type");

  // ---- attributes

  /**
   * Return the value of the 'resource-env-ref-type' attribute.
   */
  public String getResourceEnvRefTypeAttribute() {
    return _getAttribute("resource-env-ref-type");
  }

  /**
   * Set the value of the 'resource-env-ref-type' attribute.
   */
  public void setResourceEnvRefTypeAttribute(String val) {
    _setAttribute("resource-env-ref-type", val);
  }

  /**
   * Return the value of the 'id' attribute.
   */
  public String getIdAttribute() {
    return _getAttribute("id");
  }

  /**
   * Set the value of the 'id' attribute.
   */
  public void setIdAttribute(String val) {
    _setAttribute("id", val);
  }

  /**
   * Return the value of the 'ID' attribute.
   */
  public String getIDAttribute() {
    return _getAttribute("ID");
  }

  /**
   * Set the value of the 'ID' attribute.
   */
  public void setIDAttribute(String val) {
    _setAttribute("ID", val);
  }

  // ---- text

  public boolean isText() {
    return true;
  }

  public String getText() {
    return _getText();
  }

  public void setText(String text) {
    _setText(text);
  }

  /**
   * Initialize the state of this element from the specified element.
   */
  public void init(XmlElement element) {
    // Checks against tag() so the name test matches what this class writes out.
    checkName(tag(), element);
    // Stores the normalized text; the element's attributes are not read here but by the XmlElement
    // constructor.
    _setText(element._getTextNormalize());
  }

}
