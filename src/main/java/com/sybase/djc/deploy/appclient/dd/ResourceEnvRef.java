package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Mirrors one resource-env-ref element: any number of descriptions, then a required name and a
 * required type.
 */
public class ResourceEnvRef extends XmlElement {
  /**
   * Construct from another XmlElement.
   */
  public ResourceEnvRef(XmlElement element) {
    _setAttributes(element._getAttributes());
    init(element);
  }

  /**
   * Construct an empty one.
   */
  public ResourceEnvRef() {
    _setAttributes(null);
  }

  /**
   * Copy constructor.
   */
  public ResourceEnvRef(ResourceEnvRef element) {
    // Shares the source's description list and child objects rather than copying them, so edits
    // through either instance show in both; attributes are not carried over.
    _descriptionList = element._descriptionList;
    _resourceEnvRefName = element._resourceEnvRefName;
    _resourceEnvRefType = element._resourceEnvRefType;
  }

  // ---- schema-specific functionality
  public String tag() {
    return "resource-env-ref";
  }

  /**
   * Every element in this package returns the same shared $DocType.BYTES.
   */
  public byte[] docTypeBytes() {
    return $DocType.BYTES;
  }

  public byte[] tagBytes() {
    return TAG_BYTES;
  }

  private static final byte TAG_BYTES[] = UTF8.fromString("resource-env-ref");

  // ---- attributes

  /**
   * Return the value of the 'resource-env-ref' attribute.
   */
  public String getResourceEnvRefAttribute() {
    return _getAttribute("resource-env-ref");
  }

  /**
   * Set the value of the 'resource-env-ref' attribute.
   */
  public void setResourceEnvRefAttribute(String val) {
    _setAttribute("resource-env-ref", val);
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
    // Builds a fresh list on each call in schema order, descriptions first, then name, then type.
    // Null singletons are skipped, so an empty element yields an empty list.
    LinkedList list = new LinkedList();

    // Calling getDescriptionList here creates an empty list if none exists, so a read has the side
    // effect of allocating it.
    list.addAll(getDescriptionList());
    {
      // singleton
      ResourceEnvRefName child = getResourceEnvRefName();
      if (child != null)
        list.add(child);
    }
    {
      // singleton
      ResourceEnvRefType child = getResourceEnvRefType();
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
    _resourceEnvRefName = null;
    _resourceEnvRefType = null;
  }

  // ---- description list

  public void addDescription(String data) {
    getDescriptionList().add(new Description(data));
  }

  public void addDescription(Description element) {
    getDescriptionList().add(element);
  }

  /**
   * Created lazily, so callers never see null here even after reset or setDescriptionList(null).
   */
  public List getDescriptionList() {
    if (_descriptionList == null)
      _descriptionList = new LinkedList();
    return _descriptionList;
  }

  public void setDescriptionList(List elements) {
    _descriptionList = elements;
  }

  // ---- resource-env-ref-name

  public void setResourceEnvRefName(String value) {
    // Reuses the existing child so that its attributes survive a text change.
    if (_resourceEnvRefName == null)
      _resourceEnvRefName = new ResourceEnvRefName();
    _resourceEnvRefName.setText(value);
  }

  public ResourceEnvRefName getResourceEnvRefName() {
    return _resourceEnvRefName;
  }

  public void setResourceEnvRefName(ResourceEnvRefName data) {
    _resourceEnvRefName = data;
  }

  // ---- resource-env-ref-type

  public void setResourceEnvRefType(String value) {
    if (_resourceEnvRefType == null)
      _resourceEnvRefType = new ResourceEnvRefType();
    _resourceEnvRefType.setText(value);
  }

  public ResourceEnvRefType getResourceEnvRefType() {
    return _resourceEnvRefType;
  }

  public void setResourceEnvRefType(ResourceEnvRefType data) {
    _resourceEnvRefType = data;
  }

  // ---- member data

  private static HashMap INDEX_MAP = new HashMap(6);
  static {
    INDEX_MAP.put("description", new Integer(0));
    INDEX_MAP.put("resource-env-ref-name", new Integer(1));
    INDEX_MAP.put("resource-env-ref-type", new Integer(2));
  }

  /**
   * Initialize the state of this element from the specified element.
   */
  public void init(XmlElement element) {
    checkName("resource-env-ref", element);

    // Children are handled in document order. A repeated name or type replaces the earlier one,
    // while descriptions accumulate.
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

        case 1: { // resource-env-ref-name
          setResourceEnvRefName(new ResourceEnvRefName(child._getTextNormalize(), child
              ._getAttributes()));
          break;
        }

        case 2: { // resource-env-ref-type
          setResourceEnvRefType(new ResourceEnvRefType(child._getTextNormalize(), child
              ._getAttributes()));
          break;
        }

      }
    }

    // check for mandatory elements
    checkPresent("resource-env-ref-name", getResourceEnvRefName(), element);
    checkPresent("resource-env-ref-type", getResourceEnvRefType(), element);

  }

  /**
   * The description element.
   */
  private List _descriptionList;

  /**
   * The resource-env-ref-name element.
   */
  private ResourceEnvRefName _resourceEnvRefName;

  /**
   * The resource-env-ref-type element.
   */
  private ResourceEnvRefType _resourceEnvRefType;

}
