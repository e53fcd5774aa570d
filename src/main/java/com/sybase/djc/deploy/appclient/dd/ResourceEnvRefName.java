package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element holding the resource-env-ref name, with optional attributes.
 */
public class ResourceEnvRefName extends XmlElement {
  /**
   * Construct from another XmlElement.
   */
  public ResourceEnvRefName(XmlElement element) {
    _setAttributes(element._getAttributes());
    init(element);
  }

  /**
   * Construct an empty one.
   */
  public ResourceEnvRefName() {
    // Text starts out as "" rather than null, so getText on a new instance returns an empty
    // string.
    _setAttributes(null);
    _setText("");
  }

  /**
   * Copy constructor.
   */
  public ResourceEnvRefName(ResourceEnvRefName src) {
    // Attributes are taken from the source the same way the other constructors take them, through
    // _setAttributes.
    _setAttributes(src._getAttributes());
    _setText(src._getText());
  }

  public ResourceEnvRefName(String text) {
    _setAttributes(null);
    _setText(text);
  }

  public ResourceEnvRefName(String text, TreeMap tm) {
    _setAttributes(tm);
    _setText(text);
  }

  // ---- schema-specific functionality
  public String tag() {
    return "resource-env-ref-name";
  }

  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return TAG_BYTES;
  }

  private static final byte TAG_BYTES[] = UTF8.fromString("resource-env-ref-name");

  // ---- attributes

  /**
   * Return the value of the 'resource-env-ref-name' attribute.
   */
  public String getResourceEnvRefNameAttribute() {
    return _getAttribute("resource-env-ref-name");
  }

  /**
   * Set the value of the 'resource-env-ref-name' attribute.
   */
  public void setResourceEnvRefNameAttribute(String val) {
    _setAttribute("resource-env-ref-name", val);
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
