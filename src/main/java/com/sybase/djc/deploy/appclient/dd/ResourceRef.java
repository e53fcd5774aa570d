package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Mirrors one resource-ref element: descriptions, then res-ref-name, res-type, res-auth and an
 * optional res-sharing-scope.
 */
public class ResourceRef extends XmlElement {
  /**
   * Construct from another XmlElement.
   */
  public ResourceRef(XmlElement element) {
    _setAttributes(element._getAttributes());
    init(element);
  }

  /**
   * Construct an empty one.
   */
  public ResourceRef() {
    _setAttributes(null);
  }

  /**
   * Copy constructor.
   */
  public ResourceRef(ResourceRef element) {
    // Shares the source's description list and child objects rather than copying them, so edits
    // through either instance show in both; attributes are not carried over.
    _descriptionList = element._descriptionList;
    _resRefName = element._resRefName;
    _resType = element._resType;
    _resAuth = element._resAuth;
    _resSharingScope = element._resSharingScope;
  }

  // ---- schema-specific functionality
  public String tag() {
    return "resource-ref";
  }

  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return TAG_BYTES;
  }

  private static final byte TAG_BYTES[] = UTF8.fromString("resource-ref");

  // ---- attributes

  /**
   * Return the value of the 'resource-ref' attribute.
   */
  public String getResourceRefAttribute() {
    return _getAttribute("resource-ref");
  }

  /**
   * Set the value of the 'resource-ref' attribute.
   */
  public void setResourceRefAttribute(String val) {
    _setAttribute("resource-ref", val);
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

  // ---- children

  /**
   * Return the children of this element, in schema order.
   */
  public List getChildren() {
    return _getChildren();
  }

  /**
   * Return the children of this element of the specified class.
   */
  public List getChildren(Class elementType) {
    return _getChildren(elementType);
  }

  /**
   * Assemble all the contents as a list.
   */
  public List _getChildren() {
    // Builds a fresh list in schema order, descriptions first, then name, type, auth and sharing
    // scope. Any of these that are null are left out.
    LinkedList list = new LinkedList();

    // Calling getDescriptionList allocates an empty list as a side effect when none exists.
    list.addAll(getDescriptionList());
    {
      // singleton
      ResRefName child = getResRefName();
      if (child != null)
        list.add(child);
    }
    {
      // singleton
      ResType child = getResType();
      if (child != null)
        list.add(child);
    }
    {
      // singleton
      ResAuth child = getResAuth();
      if (child != null)
        list.add(child);
    }
    {
      // singleton
      ResSharingScope child = getResSharingScope();
      if (child != null)
        list.add(child);
    }

    return list;
  }

  /**
   * Reset all children.
   */
  public void reset() {
    // Attributes are left alone; only the child elements are cleared.
    _descriptionList = null;
    _resRefName = null;
    _resType = null;
    _resAuth = null;
    _resSharingScope = null;
  }

  // ---- description list

  public void addDescription(String data) {
    getDescriptionList().add(new Description(data));
  }

  public void addDescription(Description element) {
    getDescriptionList().add(element);
  }

  /**
   * Created lazily, so this never returns null even after reset or setDescriptionList(null).
   */
  public List getDescriptionList() {
    if (_descriptionList == null)
      _descriptionList = new LinkedList();
    return _descriptionList;
  }

  public void setDescriptionList(List elements) {
    _descriptionList = elements;
  }

  // ---- res-ref-name

  public void setResRefName(String value) {
    // Reuses an existing child so that its attributes are kept; the same pattern applies to the
    // other string setters.
    if (_resRefName == null)
      _resRefName = new ResRefName();
    _resRefName.setText(value);
  }

  public ResRefName getResRefName() {
    return _resRefName;
  }

  public void setResRefName(ResRefName data) {
    _resRefName = data;
  }

  // ---- res-type

  public void setResType(String value) {
    if (_resType == null)
      _resType = new ResType();
    _resType.setText(value);
  }

  public ResType getResType() {
    return _resType;
  }

  public void setResType(ResType data) {
    _resType = data;
  }

  // ---- res-auth

  public void setResAuth(String value) {
    if (_resAuth == null)
      _resAuth = new ResAuth();
    _resAuth.setText(value);
  }

  public ResAuth getResAuth() {
    return _resAuth;
  }

  public void setResAuth(ResAuth data) {
    _resAuth = data;
  }

  // ---- res-sharing-scope

  public void setResSharingScope(String value) {
    if (_resSharingScope == null)
      _resSharingScope = new ResSharingScope();
    _resSharingScope.setText(value);
  }

  public ResSharingScope getResSharingScope() {
    return _resSharingScope;
  }

  public void setResSharingScope(ResSharingScope data) {
    _resSharingScope = data;
  }

  // ---- member data

  private static HashMap INDEX_MAP = new HashMap(10);
  static {
    INDEX_MAP.put("description", new Integer(0));
    INDEX_MAP.put("res-ref-name", new Integer(1));
    INDEX_MAP.put("res-type", new Integer(2));
    INDEX_MAP.put("res-auth", new Integer(3));
    INDEX_MAP.put("res-sharing-scope", new Integer(4));
  }

  /**
   * Initialize the state of this element from the specified element.
   */
  public void init(XmlElement element) {
    checkName("resource-ref", element);

    // Children are processed in document order. A repeated singleton overwrites the earlier one,
    // while descriptions append.
    Iterator iter = element._getChildren().iterator();
    while (iter.hasNext()) {
      XmlElement child = (XmlElement) iter.next();
      String name = child._getName();
      Integer id = (Integer) INDEX_MAP.get(name);
      checkIndex(id, child, element);
      switch (id.intValue()) {
        case 0: { // description
          addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
          break;
        }

        case 1: { // res-ref-name
          setResRefName(new ResRefName(child._getTextNormalize(), child._getAttributes()));
          break;
        }

        case 2: { // res-type
          setResType(new ResType(child._getTextNormalize(), child._getAttributes()));
          break;
        }

        case 3: { // res-auth
          setResAuth(new ResAuth(child._getTextNormalize(), child._getAttributes()));
          break;
        }

        case 4: { // res-sharing-scope
          setResSharingScope(new ResSharingScope(child._getTextNormalize(), child._getAttributes()));
          break;
        }

      }
    }

    // check for mandatory elements
    checkPresent("res-ref-name", getResRefName(), element);
    checkPresent("res-type", getResType(), element);
    checkPresent("res-auth", getResAuth(), element);

  }

  /**
   * The description element.
   */
  private List _descriptionList;

  /**
   * The res-ref-name element.
   */
  private ResRefName _resRefName;

  /**
   * The res-type element.
   */
  private ResType _resType;

  /**
   * The res-auth element.
   */
  private ResAuth _resAuth;

  /**
   * The res-sharing-scope element.
   */
  private ResSharingScope _resSharingScope;

}
