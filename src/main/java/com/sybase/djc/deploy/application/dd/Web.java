/*
 * Models the web element, which holds one web-uri and one context-root child in its own fields.
 * Module.init builds it from a whole parsed web node. init stores each child by its tag and then
 * requires both children through checkPresent. _getChildren is overridden to list the two fields,
 * web-uri first and then context-root, skipping any that is null.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Web extends XmlElement {
  private static final byte[] tagBytes =
      UTF8.fromString("web");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public Web(XmlElement other) {
    // Attributes are taken from the parsed node before init, which handles only children.
    _setAttributes(other._getAttributes());
    this.init(other);
  }

  // Construct uninitialized 
  public Web() {
    _setAttributes(null);
  }

  // Copy-construct from same 
  public Web(Web other) {
    // Shares the other element's WebUri and ContextRoot objects, so a later setWebUri(String) or
    // setContextRoot(String) on either element changes the text both see. Attributes are not
    // copied.
    _webUri = other._webUri;
    _contextRoot = other._contextRoot;
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "web";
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

  public String getWebAttribute() {
    return _getAttribute("web");
  }

  public void setWebAttribute(String value) {
    _setAttribute("web", value);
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
    // A fresh list is built on each call. After a full parse it is [webUri, contextRoot]; after
    // reset it is empty.
    List result = new LinkedList();
    WebUri webUriChild = getWebUri();
    if (webUriChild != null) {
      result.add(webUriChild);
    }
    ContextRoot contextRootChild = getContextRoot();
    if (contextRootChild != null) {
      result.add(contextRootChild);
    }

    return result;
  }

  public void reset() {
    _webUri = null;
    _contextRoot = null;
  }

  // =================
  // Child Look Method
  // =================

  public void setWebUri(String value) {
    // An existing WebUri keeps its attributes and only has its text replaced; otherwise an empty
    // one is created first.
    if (_webUri == null)
      _webUri = new WebUri();
    _webUri.setText(value);
  }

  public WebUri getWebUri() {
    return _webUri;
  }

  public void setWebUri(WebUri value) {
    _webUri = value;
  }

  public void setContextRoot(String value) {
    if (_contextRoot == null)
      _contextRoot = new ContextRoot();
    _contextRoot.setText(value);
  }

  public ContextRoot getContextRoot() {
    return _contextRoot;
  }

  public void setContextRoot(ContextRoot value) {
    _contextRoot = value;
  }

  // =====================
  // Initialization Method
  // =====================

  private static HashMap indexMap = new HashMap(4);

  static {
    // These numbers are init's case labels; a tag added here needs a case in the switch.
    indexMap.put("web-uri", new Integer(0));
    indexMap.put("context-root", new Integer(1));
  }

  private WebUri _webUri; 
  private ContextRoot _contextRoot; 

  // Initialize this XmlElement from a raw parsed element
  public void init(XmlElement other)
  {
    checkName("web", other);
    for (Iterator iter = other._getChildren().iterator(); iter.hasNext(); ) {
      XmlElement node = (XmlElement) iter.next();
      String tagName = node._getName();
      Integer index = (Integer) indexMap.get(tagName);
      // indexMap.get returns null for any other tag, so checkIndex runs before intValue, which
      // would throw a NullPointerException on null.
      checkIndex(index, node, other);
      switch (index.intValue()) {
        case 0: // web-uri
          // A repeated web-uri or context-root replaces the earlier one, so the last in document
          // order is kept.
          setWebUri(new WebUri(node._getTextNormalize(), node._getAttributes()));
          break;
        case 1: // context-root
          setContextRoot(new ContextRoot(node._getTextNormalize(), node
              ._getAttributes()));
          break;
      }
    }

    // Both checks come after the loop, so the two children may appear in either order.
    checkPresent("web-uri", getWebUri(), other);
    checkPresent("context-root", getContextRoot(), other);

  }

}
