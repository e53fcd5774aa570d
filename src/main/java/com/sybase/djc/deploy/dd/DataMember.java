/*
 * Represents the data-member element, which carries only attributes and no text or children:
 * isEmpty always returns true and init only checks the tag name. The XmlElement constructor copies
 * the source's attributes before calling init, and the copy constructor likewise takes only the
 * attributes.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class DataMember extends XmlElement {

private static final byte[] TAG_BYTES = UTF8.fromString("data-member"); //$NON-NLS-1$

public DataMember(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

public DataMember() {
  _setAttributes(null);
}

public DataMember(DataMember copy) {
  _setAttributes(copy._getAttributes());
}

public String tag() {
  return "data-member"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

public String getDataMemberAttribute() {
  return _getAttribute("data-member"); //$NON-NLS-1$
}

public void setDataMemberAttribute(String value) {
  _setAttribute("data-member", value); //$NON-NLS-1$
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

/**
 * When called from the XmlElement constructor, the attributes are already in place, so only the
 * name is checked.
 */
public void init(XmlElement _elem) {
  checkName(tag(), _elem);
}

public boolean isEmpty() {
  return true;
}

}
