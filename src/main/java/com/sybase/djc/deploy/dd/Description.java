/*
 * Models a description element: normalized text plus attributes, including the id, ID and
 * default_NS_1_prefixlang keys. Instances come from parsing an XmlElement: the attributes are
 * copied, then init passes the tag to checkName and takes the normalized text. They can also be
 * built from text and a TreeMap, as EjbRef and EjbLocalRef do while reading their description
 * children.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Description extends XmlElement {

private static final byte[] TAG_BYTES = UTF8.fromString("description"); //$NON-NLS-1$

public Description(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

public Description() {
  _setAttributes(null);
  _setText(""); //$NON-NLS-1$
}

public Description(Description copy) {
  _setAttributes(copy._getAttributes());
  _setText(copy._getText());
}

public Description(String text) {
  _setAttributes(null);
  _setText(text);
}

/**
 * Used by the parent elements' init, which passes each child's normalized text and its attribute
 * map unchanged.
 */
public Description(String text, TreeMap attributes) {
  _setAttributes(attributes);
  _setText(text);
}

public String tag() {
  return "description"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

public String getDescriptionAttribute() {
  return _getAttribute("description"); //$NON-NLS-1$
}

public void setDescriptionAttribute(String value) {
  _setAttribute("description", value); //$NON-NLS-1$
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
 * Uses the normalized text of the source rather than its raw text; attributes are left as the
 * constructor set them.
 */
public void init(XmlElement _elem) {
  checkName(tag(), _elem);
  _setText(_elem._getTextNormalize());
}

}
