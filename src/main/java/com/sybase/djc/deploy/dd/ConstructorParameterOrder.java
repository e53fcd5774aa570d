/*
 * Holds a constructor-parameter-order element whose content is a list of element-name children.
 * Parsing goes through init, which walks the source element's children in document order. It maps
 * each tag name through INDEX_MAP to a switch case and appends an ElementName for every
 * element-name child. Afterwards checkPresent is handed the result of the ElementName child
 * lookup. Callers can also read the children by class or replace the whole ElementName list.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ConstructorParameterOrder extends XmlElement {

private static final byte[] TAG_BYTES = UTF8
    .fromString("constructor-parameter-order"); //$NON-NLS-1$

public ConstructorParameterOrder(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

public ConstructorParameterOrder() {
  _setAttributes(null);
}

public ConstructorParameterOrder(ConstructorParameterOrder copy) {
  _setChildren(copy._getChildren());
}

public String tag() {
  return "constructor-parameter-order"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

public String getConstructorParameterOrderAttribute() {
  return _getAttribute("constructor-parameter-order"); //$NON-NLS-1$
}

public void setConstructorParameterOrderAttribute(String value) {
  _setAttribute("constructor-parameter-order", value); //$NON-NLS-1$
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

public List getChildren() {
  return _getChildren();
}

public List getChildren(Class _class) {
  return _getChildren(_class);
}

public void addElementName(ElementName value) {
  addChild(value);
}

public List getElementNameList() {
  return getChildren(ElementName.class);
}

/**
 * Removes every ElementName child, then appends values to the list from _getChildren, keeping
 * their given order.
 */
public void setElementNameList(List values) {
  _removeChildren(ElementName.class);
  _getChildren().addAll(values);
}

// maps child tag names to switch positions in init
private static HashMap INDEX_MAP = new HashMap(2);
static {
  INDEX_MAP.put("element-name", new Integer(0)); //$NON-NLS-1$
}

public void init(XmlElement _elem) {
  checkName("constructor-parameter-order", _elem); //$NON-NLS-1$
  Iterator iter = _elem._getChildren().iterator();
  while (iter.hasNext()) {
    XmlElement _child = (XmlElement) iter.next();
    String name = _child._getName();
    // pos is null for any tag not in INDEX_MAP; checkIndex is passed that null before
    // pos.intValue() runs.
    Integer pos = (Integer) INDEX_MAP.get(name);
    checkIndex(pos, _child, _elem);
    switch (pos.intValue()) {
    case 0: // "element-name"
      // Each element-name child is added, never replaced, so three such children give three
      // ElementName entries in document order.
      addElementName(new ElementName(_child._getTextNormalize(), _child
          ._getAttributes()));
      break;
    }
  }
  checkPresent("element-name", getChild(ElementName.class), _elem); //$NON-NLS-1$
}

}
