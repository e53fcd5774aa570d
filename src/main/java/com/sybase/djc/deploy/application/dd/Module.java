/*
 * Models the module element of an application descriptor. init walks a parsed element's children
 * and maps each tag name through indexMap to a case number. It then stores a typed child
 * (Connector, Ejb, Java, Web or AltDd) through the inherited setChild under that tag name. Leaf
 * children are built from their normalized text and attributes, while web gets the whole node so
 * that Web parses its own nested children. The typed getters look a child up by its class through
 * getChild, and the setters store one by tag name.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Module extends XmlElement {
  private static final byte[] tagBytes = UTF8.fromString("module");

  // Constructor
  // -----------

  // Construct from a parsed XmlElement 
  public Module(XmlElement other) {
    // Attributes are taken from the parsed element here, before init, because init itself only
    // reads children.
    _setAttributes(other._getAttributes());
    this.init(other);
  }

  // Construct uninitialized 
  public Module() {
    _setAttributes(null);
  }

  // Copy-construct from same 
  public Module(Module other) {
    // Only the other module's child list is passed on through _setChildren; no attributes are set
    // by this constructor.
    _setChildren(other._getChildren());
  }

  // ========================
  // Abstract Method Overides
  // ========================

  // Return the XML tag name for this element
  public String tag() {
    return "module";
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

  public String getModuleAttribute() {
    return _getAttribute("module");
  }

  public void setModuleAttribute(String value) {
    _setAttribute("module", value);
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

  // ====================
  // Child Access Methods
  // ====================

  public void setConnector(String value) {
    setChild("connector", new Connector(value));
  }

  public Connector getConnector() {
    return (Connector) getChild(Connector.class);
  }

  public void setConnector(Connector value) {
    setChild("connector", value);
  }

  public void setEjb(String value) {
    setChild("ejb", new Ejb(value));
  }

  public Ejb getEjb() {
    return (Ejb) getChild(Ejb.class);
  }

  public void setEjb(Ejb value) {
    setChild("ejb", value);
  }

  public void setJava(String value) {
    // Wraps the value in a Java text element with null attributes, then stores it as the java
    // child.
    setChild("java", new Java(value));
  }

  public Java getJava() {
    return (Java) getChild(Java.class);
  }

  public void setJava(Java value) {
    setChild("java", value);
  }

  public Web getWeb() {
    return (Web) getChild(Web.class);
  }

  public void setWeb(Web value) {
    setChild("web", value);
  }

  public void setAltDd(String value) {
    setChild("alt-dd", new AltDd(value));
  }

  public AltDd getAltDd() {
    return (AltDd) getChild(AltDd.class);
  }

  public void setAltDd(AltDd value) {
    setChild("alt-dd", value);
  }

  // =====================
  // Initialization Method
  // =====================

  private static HashMap indexMap = new HashMap(10);

  static {
    // These numbers are the case labels in init's switch. A tag added here also needs a matching
    // case, because the switch has no default and would store nothing for it.
    indexMap.put("connector", new Integer(0));
    indexMap.put("ejb", new Integer(1));
    indexMap.put("java", new Integer(2));
    indexMap.put("web", new Integer(3));
    indexMap.put("alt-dd", new Integer(4));
  }

  // Initialize this XmlElement from a raw parsed element
  public void init(XmlElement other)
  {
    checkName("module", other);
    for (Iterator iter = other._getChildren().iterator(); iter.hasNext(); ) {
      XmlElement node = (XmlElement) iter.next();
      String tagName = node._getName();
      // indexMap.get gives null for a tag outside the five keys, so checkIndex runs before
      // index.intValue(), which would throw on null.
      Integer index = (Integer) indexMap.get(tagName);
      checkIndex(index, node, other);
      switch (index.intValue()) {
        case 0: // connector
          // Leaf children keep the parsed attributes but take _getTextNormalize rather than the
          // raw text, so the stored text is the normalized form.
          setConnector(new Connector(node._getTextNormalize(), node
              ._getAttributes()));
          break;
        case 1: // ejb
          setEjb(new Ejb(node._getTextNormalize(), node._getAttributes()));
          break;
        case 2: // java
          setJava(new Java(node._getTextNormalize(), node._getAttributes()));
          break;
        case 3: // web
          // web is compound, so the whole node goes to the Web constructor. That constructor runs
          // Web.init over the node's own children and checks that web-uri and context-root are
          // present.
          setWeb(new Web(node));
          break;
        case 4: // alt-dd
          setAltDd(new AltDd(node._getTextNormalize(), node._getAttributes()));
          break;
      }
    }

  }

}
