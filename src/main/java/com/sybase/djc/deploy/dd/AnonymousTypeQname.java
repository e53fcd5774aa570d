/*
 * Wraps one anonymous-type-qname XML element whose content is a single normalized text value plus
 * optional attributes. It is built either from a parsed XmlElement or directly from text and an
 * attribute map. From an XmlElement, the attributes are taken first, then init passes the tag to
 * checkName and copies the normalized text. The tag string and its UTF-8 bytes are fixed per
 * class.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AnonymousTypeQname extends XmlElement {

private static final byte[] TAG_BYTES = UTF8
    .fromString("anonymous-type-qname"); //$NON-NLS-1$

/**
 * Attributes are copied before init runs, since init only sets the text.
 */
public AnonymousTypeQname(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

public AnonymousTypeQname() {
  _setAttributes(null);
  _setText(""); //$NON-NLS-1$
}

public AnonymousTypeQname(AnonymousTypeQname copy) {
  _setAttributes(copy._getAttributes());
  _setText(copy._getText());
}

public AnonymousTypeQname(String text) {
  _setAttributes(null);
  _setText(text);
}

public AnonymousTypeQname(String text, TreeMap attributes) {
  _setAttributes(attributes);
  _setText(text);
}

public String tag() {
  return "anonymous-type-qname"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

/**
 * Reads the attribute whose key equals the tag name; getIdAttribute and getIDAttribute read two
 * different keys, "id" and "ID".
 */
public String getAnonymousTypeQnameAttribute() {
  return _getAttribute("anonymous-type-qname"); //$NON-NLS-1$
}

public void setAnonymousTypeQnameAttribute(String value) {
  _setAttribute("anonymous-type-qname", value); //$NON-NLS-1$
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

public void init(XmlElement _elem) {
  checkName(tag(), _elem);
  _setText(_elem._getTextNormalize());
}

}
