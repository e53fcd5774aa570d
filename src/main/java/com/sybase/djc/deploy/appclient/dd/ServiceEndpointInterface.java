package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for service-endpoint-interface, with optional attributes.
 */
public class ServiceEndpointInterface extends XmlElement {
  /**
   * Construct from another XmlElement.
   */
  public ServiceEndpointInterface(XmlElement element) {
    _setAttributes(element._getAttributes());
    init(element);
  }

  /**
   * Construct an empty one.
   */
  public ServiceEndpointInterface() {
    // An empty instance starts with "" as its text rather than null.
    _setAttributes(null);
    _setText("");
  }

  /**
   * Copy constructor.
   */
  public ServiceEndpointInterface(ServiceEndpointInterface src) {
    // Copies the attributes and text of the source instance.
    _setAttributes(src._getAttributes());
    _setText(src._getText());
  }

  public ServiceEndpointInterface(String text) {
    _setAttributes(null);
    _setText(text);
  }

  public ServiceEndpointInterface(String text, TreeMap tm) {
    _setAttributes(tm);
    _setText(text);
  }

  // ---- schema-specific functionality
  public String tag() {
    return "service-endpoint-interface";
  }

  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return TAG_BYTES;
  }

  private static final byte TAG_BYTES[] = UTF8.fromString("service-endpoint-interface");

  // ---- attributes

  /**
   * Return the value of the 'service-endpoint-interface' attribute.
   */
  public String getServiceEndpointInterfaceAttribute() {
    return _getAttribute("service-endpoint-interface");
  }

  /**
   * Set the value of the 'service-endpoint-interface' attribute.
   */
  public void setServiceEndpointInterfaceAttribute(String val) {
    _setAttribute("service-endpoint-interface", val);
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
    // Checks the name with tag(), then stores only the normalized text; the attributes are set by
    // the constructor.
    checkName(tag(), element);
    _setText(element._getTextNormalize());
  }

}
