/*
 * Models an ejb-ref element with description, ejb-ref-name, ejb-ref-type, home, remote and
 * ejb-link children. init reads a parsed element child by child, and INDEX_MAP turns each tag into
 * a switch case. Each case wraps the child's normalized text and attributes in the matching class.
 * Descriptions are added, while the others go through setChild under their tag name, and
 * checkPresent then checks the four required children. Typed getters fetch children by class, and
 * each single child has both a String setter that wraps the value and an object setter.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EjbRef extends XmlElement {

private static final byte[] TAG_BYTES = UTF8.fromString("ejb-ref"); //$NON-NLS-1$

/**
 * Attributes are copied before init fills in the children.
 */
public EjbRef(XmlElement elem) {
  _setAttributes(elem._getAttributes());
  init(elem);
}

public EjbRef() {
  _setAttributes(null);
}

public EjbRef(EjbRef copy) {
  // Copies the attributes and the children.
  _setAttributes(copy._getAttributes());
  _setChildren(copy._getChildren());
}

public String tag() {
  return "ejb-ref"; //$NON-NLS-1$
}

public byte[] docTypeBytes() {
  return $DocType.BYTES;
}

public byte[] tagBytes() {
  return TAG_BYTES;
}

public String getEjbRefAttribute() {
  return _getAttribute("ejb-ref"); //$NON-NLS-1$
}

public void setEjbRefAttribute(String value) {
  _setAttribute("ejb-ref", value); //$NON-NLS-1$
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

public void addDescription(Description value) {
  addChild(value);
}

public List getDescriptionList() {
  return getChildren(Description.class);
}

/**
 * Removes all Description children first, then appends values to the list from _getChildren in
 * their given order.
 */
public void setDescriptionList(List values) {
  _removeChildren(Description.class);
  _getChildren().addAll(values);
}

public void setEjbRefName(String value) {
  setChild("ejb-ref-name", new EjbRefName(value)); //$NON-NLS-1$
}

public EjbRefName getEjbRefName() {
  return (EjbRefName) getChild(EjbRefName.class);
}

public void setEjbRefName(EjbRefName value) {
  setChild("ejb-ref-name", value); //$NON-NLS-1$
}

public void setEjbRefType(String value) {
  setChild("ejb-ref-type", new EjbRefType(value)); //$NON-NLS-1$
}

public EjbRefType getEjbRefType() {
  return (EjbRefType) getChild(EjbRefType.class);
}

public void setEjbRefType(EjbRefType value) {
  setChild("ejb-ref-type", value); //$NON-NLS-1$
}

/**
 * Wraps the String in a new Home under the home tag; setHome(Home) uses the same tag.
 */
public void setHome(String value) {
  setChild("home", new Home(value)); //$NON-NLS-1$
}

public Home getHome() {
  return (Home) getChild(Home.class);
}

public void setHome(Home value) {
  setChild("home", value); //$NON-NLS-1$
}

public void setRemote(String value) {
  setChild("remote", new Remote(value)); //$NON-NLS-1$
}

public Remote getRemote() {
  return (Remote) getChild(Remote.class);
}

public void setRemote(Remote value) {
  setChild("remote", value); //$NON-NLS-1$
}

public void setEjbLink(String value) {
  setChild("ejb-link", new EjbLink(value)); //$NON-NLS-1$
}

public EjbLink getEjbLink() {
  return (EjbLink) getChild(EjbLink.class);
}

public void setEjbLink(EjbLink value) {
  setChild("ejb-link", value); //$NON-NLS-1$
}

// maps child tag names to switch positions in init
private static HashMap INDEX_MAP = new HashMap(12);
static {
  INDEX_MAP.put("description", new Integer(0)); //$NON-NLS-1$
  INDEX_MAP.put("ejb-ref-name", new Integer(1)); //$NON-NLS-1$
  INDEX_MAP.put("ejb-ref-type", new Integer(2)); //$NON-NLS-1$
  INDEX_MAP.put("home", new Integer(3)); //$NON-NLS-1$
  INDEX_MAP.put("remote", new Integer(4)); //$NON-NLS-1$
  INDEX_MAP.put("ejb-link", new Integer(5)); //$NON-NLS-1$
}

public void init(XmlElement _elem) {
  checkName("ejb-ref", _elem); //$NON-NLS-1$
  Iterator iter = _elem._getChildren().iterator();
  while (iter.hasNext()) {
    XmlElement _child = (XmlElement) iter.next();
    String name = _child._getName();
    // A tag missing from INDEX_MAP yields a null pos, which checkIndex receives before
    // pos.intValue() is called.
    Integer pos = (Integer) INDEX_MAP.get(name);
    checkIndex(pos, _child, _elem);
    switch (pos.intValue()) {
    case 0: // "description"
      // Descriptions accumulate: two description children give two Description entries, in
      // document order.
      addDescription(new Description(_child._getTextNormalize(), _child
          ._getAttributes()));
      break;
    case 1: // "ejb-ref-name"
      setEjbRefName(new EjbRefName(_child._getTextNormalize(), _child
          ._getAttributes()));
      break;
    case 2: // "ejb-ref-type"
      setEjbRefType(new EjbRefType(_child._getTextNormalize(), _child
          ._getAttributes()));
      break;
    case 3: // "home"
      // home and remote go through their setters, so a repeated child is handled by setChild
      // rather than appended.
      setHome(new Home(_child._getTextNormalize(), _child._getAttributes()));
      break;
    case 4: // "remote"
      setRemote(new Remote(_child._getTextNormalize(), _child._getAttributes()));
      break;
    case 5: // "ejb-link"
      setEjbLink(new EjbLink(_child._getTextNormalize(), _child
          ._getAttributes()));
      break;
    }
  }
  // Runs after the loop, so the checks see children in any order; description and ejb-link are not
  // checked and may be absent. Example: children description, ejb-ref-name, ejb-ref-type, home and
  // remote map to cases 0 to 4 and cover all four required tags.
  checkPresent("ejb-ref-name", getEjbRefName(), _elem); //$NON-NLS-1$
  checkPresent("ejb-ref-type", getEjbRefType(), _elem); //$NON-NLS-1$
  checkPresent("home", getHome(), _elem); //$NON-NLS-1$
  checkPresent("remote", getRemote(), _elem); //$NON-NLS-1$
}

}
