/*
 * Models a display-name element holding one normalized text value and its attributes, among them
 * id, ID and default_NS_1_prefixlang. Parsing goes through the XmlElement constructor, which sets
 * the attributes first and then lets init check the tag and store the normalized text. The other
 * constructors set text and attributes directly, and the copy constructor takes both from another
 * DisplayName.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class DisplayName extends XmlElement {

private static final byte[] TAG_BYTES = UTF8.fromString("display-name"); //$NON-NLS-1$

/**
 * Attributes must be in place before init, because init itself only sets the text.
 */
public DisplayName(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

public DisplayName() {
  _setAttributes(null);
  _setText(""); //$NON-NLS-1$
}

public DisplayName(DisplayName copy) {
  _setAttributes(copy._getAttributes());
  _setText(copy._getText());
}

public DisplayName(String text) {
  _setAttributes(null);
  _setText(text);
}

public DisplayName(String text, TreeMap attributes) {
  _setAttributes(attributes);
  _setText(text);
}

public String tag() {
  return "display-name"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

public String getDisplayNameAttribute() {
  return _getAttribute("display-name"); //$NON-NLS-1$
}

public void setDisplayNameAttribute(String value) {
  _setAttribute("display-name", value); //$NON-NLS-1$
}

public String getIdAttribute() {
  return _getAttribute("id"); //$NON-NLS-1$
}

public void setIdAttribute(String value) {
  _setAttribute("id", value); //$NON-NLS-1$
}

public String getIDAttribute() {
  return _getAttribute("ID"); //$NON-NLS-1$
}

public void setIDAttribute(String value) {
  _setAttribute("ID", value); //$NON-NLS-1$
}

public String getDefault_NS_1_prefixlangAttribute() {
  return _getAttribute("default_NS_1_prefixlang"); //$NON-NLS-1$
}

public void setDefault_NS_1_prefixlangAttribute(String value) {
  _setAttribute("default_NS_1_prefixlang", value); //$NON-NLS-1$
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

/**
 * Text is taken normalized from the source; attributes are not touched here.
 */
public void init(XmlElement _elem) {
  checkName(tag(), _elem);
  _setText(_elem._getTextNormalize());
}

}
