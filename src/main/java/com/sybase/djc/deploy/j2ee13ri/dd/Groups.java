/*
 * Collects the group children of a groups element as Group objects. init turns each group child
 * into a Group and appends it, so the list keeps document order and repeats. _getChildren returns
 * a new list holding the same Group objects, so adding to or removing from that returned list
 * leaves the stored one unchanged.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// Groups: class to handle Groups elements.
public class Groups extends XmlElement {
  public Groups(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public Groups() {
    _setAttributes(null);
  }
  
  /**
   * The group list is shared by reference, so an addGroup through either object shows up in both.
   */
  public Groups(Groups xmlNode) {
    _groupList = xmlNode._groupList;
  }

  public String tag() {
    return "groups";
  }
  
  public byte[] docTypeBytes() { 
    return $DocType.BYTES; 
  }

  public byte[] tagBytes() { 
    return TAG_BYTES; 
  }   
  
  public List getChildren() {
    return _getChildren();
  }
  
  public List getChildren(Class clazz) {
    return _getChildren(clazz);
  }  

  public List _getChildren() {
    List children = new LinkedList();
    // getGroupList creates the list if needed, so this never adds from null and may return an
    // empty list.
    children.addAll(getGroupList());    
    return children;
  }
  
  public void reset() {
    _groupList = null;
  }    

  public void addGroup(Group value) {
    getGroupList().add(value);
  }
  
  /**
   * Created on first use, so addGroup and _getChildren never see null.
   */
  public List getGroupList() {
    if (_groupList == null) {
      _groupList = new LinkedList();
    }
    return _groupList;
  }
  
  public void setGroupList(List value) {
    _groupList = value;   
  }    

  private static final byte[] TAG_BYTES = UTF8.fromString("groups");

  private static HashMap indexMap = new HashMap(2);
  static { 
    indexMap.put("group", new Integer(0));
    }
  
  private List _groupList;
  
  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
    //  recurse over children, and init() each one
    for (Iterator it = xmlNode._getChildren().iterator(); it.hasNext(); ) {
      XmlElement node = (XmlElement)it.next();
      String name = node._getName();
      // Only group is listed in indexMap, so any other tag gives null, and checkIndex has to deal
      // with that before intValue() unboxes it.
      Integer index = (Integer)indexMap.get(name);   
      checkIndex(index, node, xmlNode);   
      switch (index.intValue()) {
        case 0:
          addGroup(new Group(node));
          break;          
        }      
      }   

    }  // init()  
  }
