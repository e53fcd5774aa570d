/*
 * Holds an ejb-link element, a text-only element with id and ID attributes. EjbRef and EjbLocalRef
 * build it from a parsed child's normalized text and attributes, or from a plain String through
 * their setEjbLink(String) overloads. The XmlElement constructor instead copies the attributes and
 * calls init for the text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbLink extends XmlElement {

private static final byte[] TAG_BYTES = UTF8.fromString("ejb-link"); //$NON-NLS-1$

public EjbLink(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

/**
 * Starts with no attributes and empty text; the String constructor is the form the parents'
 * setEjbLink(String) uses.
 */
public EjbLink() {
  _setAttributes(null);
  _setText(""); //$NON-NLS-1$
}

public EjbLink(EjbLink copy) {
  _setAttributes(copy._getAttributes());
  _setText(copy._getText());
}

public EjbLink(String text) {
  _setAttributes(null);
  _setText(text);
}

public EjbLink(String text, TreeMap attributes) {
  _setAttributes(attributes);
  _setText(text);
}

public String tag() {
  return "ejb-link"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

public String getEjbLinkAttribute() {
  return _getAttribute("ejb-link"); //$NON-NLS-1$
}

public void setEjbLinkAttribute(String value) {
  _setAttribute("ejb-link", value); //$NON-NLS-1$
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
 * Reads normalized text only; attributes come from the constructor.
 */
public void init(XmlElement _elem) {
  checkName(tag(), _elem);
  _setText(_elem._getTextNormalize());
}

}
