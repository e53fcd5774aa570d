/*
 * Holds the five optional implementation-class names of a gen-classes element, each as its own
 * text element. init maps each child tag through indexMap to a case and stores a text element
 * built from the child's normalized text and attributes. A repeated tag overwrites the earlier
 * value. _getChildren returns the set values in the fixed order remote, local, remote home, local
 * home, state, so output order does not follow input order. Nothing is checked for presence, so an
 * element with no children parses to all-null fields.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// GenClasses: class to handle GenClasses elements.
public class GenClasses extends XmlElement {
  /**
   * Attributes are copied before init, so init only has to fill the child fields.
   */
  public GenClasses(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public GenClasses() {
    _setAttributes(null);
  }
  
  /**
   * Copies the five references, so the new object shares the same child element objects as the
   * source.
   */
  public GenClasses(GenClasses xmlNode) {
    _remoteImpl = xmlNode._remoteImpl;
    _localImpl = xmlNode._localImpl;
    _remoteHomeImpl = xmlNode._remoteHomeImpl;
    _localHomeImpl = xmlNode._localHomeImpl;
    _stateImpl = xmlNode._stateImpl;
  }

  public String tag() {
    return "gen-classes";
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

  /**
   * Nulls are skipped, so with nothing set the list is empty. For example, with only local-impl
   * and state-impl set, the result is a two-element list in that order.
   */
  public List _getChildren() {
    List children = new LinkedList();
    RemoteImpl remoteImpl = getRemoteImpl();
    if (remoteImpl != null) {
      children.add(remoteImpl);
    }
    LocalImpl localImpl = getLocalImpl();
    if (localImpl != null) {
      children.add(localImpl);
    }
    RemoteHomeImpl remoteHomeImpl = getRemoteHomeImpl();
    if (remoteHomeImpl != null) {
      children.add(remoteHomeImpl);
    }
    LocalHomeImpl localHomeImpl = getLocalHomeImpl();
    if (localHomeImpl != null) {
      children.add(localHomeImpl);
    }
    StateImpl stateImpl = getStateImpl();
    if (stateImpl != null) {
      children.add(stateImpl);
    }
    return children;
  }
  
  /**
   * After reset, the String setters below create fresh elements instead of reusing the old ones.
   */
  public void reset() {
    _remoteImpl = null;
    _localImpl = null;
    _remoteHomeImpl = null;    
    _localHomeImpl = null;
    _stateImpl = null;
  }    
  
  /**
   * Keeps an existing RemoteImpl and its attributes and changes only its text; the other String
   * setters follow the same pattern.
   */
  public void setRemoteImpl(String value) {
    if (_remoteImpl == null) {
      _remoteImpl = new RemoteImpl();
    }
    _remoteImpl.setText(value); 
  }
  
  public RemoteImpl getRemoteImpl() {
    return _remoteImpl;
  }
  
  /**
   * Replaces the held element outright, attributes included; passing null clears it, so it drops
   * out of _getChildren.
   */
  public void setRemoteImpl(RemoteImpl value) {
    _remoteImpl = value;   
  }

  public void setLocalImpl(String value) {
    if (_localImpl == null) {
      _localImpl = new LocalImpl();
    }
    _localImpl.setText(value); 
  }
  
  public LocalImpl getLocalImpl() {
    return _localImpl;
  }
  
  public void setLocalImpl(LocalImpl value) {
    _localImpl = value;   
  }
  
  public void setRemoteHomeImpl(String value) {
    if (_remoteHomeImpl == null) {
      _remoteHomeImpl = new RemoteHomeImpl();
    }
    _remoteHomeImpl.setText(value); 
  }
  
  public RemoteHomeImpl getRemoteHomeImpl() {
    return _remoteHomeImpl;
  }
  
  public void setRemoteHomeImpl(RemoteHomeImpl value) {
    _remoteHomeImpl = value;   
  }  

  public void setLocalHomeImpl(String value) {
    if (_localHomeImpl == null) {
      _localHomeImpl = new LocalHomeImpl();
    }
    _localHomeImpl.setText(value); 
  }
  
  public LocalHomeImpl getLocalHomeImpl() {
    return _localHomeImpl;
  }
  
  public void setLocalHomeImpl(LocalHomeImpl value) {
    _localHomeImpl = value;   
  }  
  
  public void setStateImpl(String value) {
    if (_stateImpl == null) {
      _stateImpl = new StateImpl();
    }
    _stateImpl.setText(value); 
  }
  
  public StateImpl getStateImpl() {
    return _stateImpl;
  }
  
  public void setStateImpl(StateImpl value) {
    _stateImpl = value;   
  }    

  private static final byte[] TAG_BYTES = UTF8.fromString("gen-classes");

  /**
   * Tag-to-case map for init; a tag not listed here gives null.
   */
  private static HashMap indexMap = new HashMap(10);
  static { 
    indexMap.put("remote-impl", new Integer(0));
    indexMap.put("local-impl", new Integer(1));
    indexMap.put("remote-home-impl", new Integer(2));
    indexMap.put("local-home-impl", new Integer(3));
    indexMap.put("state-impl", new Integer(4));
    }
  
  private RemoteImpl _remoteImpl;  //  cardinality = OPTIONAL
  private LocalImpl _localImpl;  //  cardinality = OPTIONAL
  private RemoteHomeImpl _remoteHomeImpl;  //  cardinality = OPTIONAL
  private LocalHomeImpl _localHomeImpl;  //  cardinality = OPTIONAL
  private StateImpl _stateImpl;  //  cardinality = OPTIONAL
  
  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
    //  recurse over children, and init() each one
    for (Iterator it = xmlNode._getChildren().iterator(); it.hasNext(); ) {
      XmlElement node = (XmlElement)it.next();
      String name = node._getName();
      // checkIndex must come before index.intValue() because an unlisted tag yields null here and
      // unboxing it would throw.
      Integer index = (Integer)indexMap.get(name);   
      checkIndex(index, node, xmlNode);   
      switch (index.intValue()) {
        // Each case builds the element from normalized text plus the child's attributes, then the
        // setter replaces any earlier one, so a second remote-impl wins over the first.
        case 0:
          setRemoteImpl(
            new RemoteImpl(
              node._getTextNormalize(),
              node._getAttributes()));
          break;          
        case 1:
          setLocalImpl(
            new LocalImpl(
              node._getTextNormalize(),
              node._getAttributes()));
          break;
        case 2:
          setRemoteHomeImpl(
            new RemoteHomeImpl(
              node._getTextNormalize(),
              node._getAttributes()));
          break;
        case 3:
          setLocalHomeImpl(
            new LocalHomeImpl(
              node._getTextNormalize(),
              node._getAttributes()));
          break;
        case 4:
          setStateImpl(
            new StateImpl(
              node._getTextNormalize(),
              node._getAttributes()));
          break;          
        }      
      }   

    }  // init()  
  }
