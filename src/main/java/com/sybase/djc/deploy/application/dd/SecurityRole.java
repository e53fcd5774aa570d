/*
 * Models a security-role element that keeps any number of description children and one role-name
 * child in its own fields, not in the inherited child storage. init reads a parsed element's
 * children in document order. It appends each description, stores the role-name, and then requires
 * a role-name through checkPresent. _getChildren is overridden to rebuild the child list from
 * those two fields, so getChildren returns descriptions first and the role name last.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SecurityRole extends XmlElement {
  private static final byte[] tagBytes =
      UTF8.fromString("security-role");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public SecurityRole(XmlElement other) {
    // Attributes are copied from the parsed element before init, which reads only children.
    _setAttributes(other._getAttributes());
    this.init(other);
  }

  // Construct uninitialized 
  public SecurityRole() {
    _setAttributes(null);
  }

  // Copy-construct from same 
  public SecurityRole(SecurityRole other) {
    // Copies field references, so both roles share the same description List and RoleName object;
    // a later addDescription on one shows in the other. Attributes are not copied.
    _descriptionList = other._descriptionList;
    _roleName = other._roleName;
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "security-role";
  }

  // Return the XML data appearing in the DOCTYPE header
  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return tagBytes;
  }

  // ==================
  // Attribute Accessors
  // ==================

  public String getSecurityRoleAttribute() {
    return _getAttribute("security-role");
  }

  public void setSecurityRoleAttribute(String value) {
    _setAttribute("security-role", value);
  }

  public String getIdAttribute() {
    return _getAttribute("id");
  }

  public void setIdAttribute(String value) {
    _setAttribute("id", value);
  }

  public String getIDAttribute() {
    return _getAttribute("ID");
  }

  public void setIDAttribute(String value) {
    _setAttribute("ID", value);
  }

  // ======================
  // Compound Child Methods
  // ======================

  public List getChildren() {
    return _getChildren();
  }

  public List getChildren(Class withElementClass) {
    return _getChildren(withElementClass);
  }

  public List _getChildren() {
    // A new list is built on each call, so changing the returned list leaves the role unchanged.
    // Example: two descriptions and a role name give [d1, d2, roleName]; with no role name the
    // result is just [d1, d2].
    List result = new LinkedList();
    result.addAll(getDescriptionList());
    RoleName roleNameChild = getRoleName();
    if (roleNameChild != null) {
      result.add(roleNameChild);
    }

    return result;
  }

  public void reset() {
    // After this, getDescriptionList returns a fresh empty list and getRoleName returns null.
    _descriptionList = null;
    _roleName = null;
  }

  // ===============
  // Description List
  // ===============

  public void addDescription(String value) {
    getDescriptionList().add(new Description(value));
  }

  public void addDescription(Description value) {
    getDescriptionList().add(value);
  }

  public List getDescriptionList() {
    // The list is created lazily, so this method never returns null, even after reset or
    // setDescriptionList(null); addDescription relies on that.
    if (_descriptionList == null) {
      _descriptionList = new LinkedList();
    }

    return _descriptionList;
  }

  public void setDescriptionList(List value) {
    _descriptionList = value;
  }

  // =========
  // Role Name
  // =========

  public void setRoleName(String value) {
    // An existing RoleName has its text updated in place and keeps its attributes. Only when none
    // is set is a new one created, with null attributes and empty text, before the text is set.
    if (_roleName == null)
      _roleName = new RoleName();
    _roleName.setText(value);
  }

  public RoleName getRoleName() {
    return _roleName;
  }

  public void setRoleName(RoleName value) {
    _roleName = value;
  }

  // =====================
  // Initialization Method
  // =====================

  private static HashMap indexMap = new HashMap(4);

  static {
    // These numbers are init's case labels; each new tag needs a matching case.
    indexMap.put("description", new Integer(0));
    indexMap.put("role-name", new Integer(1));
  }

  private List _descriptionList;
  private RoleName _roleName; 

  // Initialize this XmlElement from a raw parsed element
  public void init(XmlElement other)
  {
    checkName("security-role", other);
    for (Iterator iter = other._getChildren().iterator(); iter.hasNext(); ) {
      XmlElement node = (XmlElement) iter.next();
      String tagName = node._getName();
      Integer index = (Integer) indexMap.get(tagName);
      checkIndex(index, node, other);
      switch (index.intValue()) {
        case 0: // description
          addDescription(new Description(node._getTextNormalize(), node
              ._getAttributes()));
          break;
        case 1: // role-name
          // A repeated role-name replaces the earlier one, so the last one in document order wins,
          // while each description is appended.
          setRoleName(new RoleName(node._getTextNormalize(), node
              ._getAttributes()));
          break;
      }
    }

    // This check runs after the loop, so the role-name may appear anywhere among the children.
    // When none was found, checkPresent receives null.
    checkPresent("role-name", getRoleName(), other);

  }

}
