/*
 * Represents a group element whose data lives only in its group and name attributes. It carries no
 * text or children, and isEmpty reports that.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

// Group: class to handle Group elements.
public class Group extends XmlElement {
  public Group(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public Group() {
    _setAttributes(null);
  }
  
  public Group(Group xmlNode) {
    _setAttributes(xmlNode._getAttributes());
  }

  public String tag() {
    return "group";
  }
  
  public byte[] docTypeBytes() { 
    return $DocType.BYTES; 
  }

  public byte[] tagBytes() { 
    return TAG_BYTES; 
  }

  public String getGroupAttribute() {
    return _getAttribute("group");
  }

  public void setGroupAttribute(String value) {
    _setAttribute("group", value);
  }        

  public String getNameAttribute() {
    return _getAttribute("name");
  }

  public void setNameAttribute(String value) {
    _setAttribute("name", value);
  }        

  private static final byte[] TAG_BYTES = UTF8.fromString("group");

  /**
   * Only the tag is checked; the constructor has already copied the attributes, and any text or
   * children in the source node are not read.
   */
  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
      }  // init()  

  /**
   * Always true, since this element has no content beyond its attributes.
   */
  public boolean isEmpty() {
    return true;
  }
  
}
