/*
 * Maps an enterprise-beans XML element onto typed fields and writes them back out as children.
 * init walks the source element's children and uses indexMap to turn each tag into a case number.
 * Text children become Name, ModuleName, UniqueId or FinderTableBaseName objects, while ejb,
 * join-object and cmpresource children are built from their own nodes. _getChildren rebuilds the
 * child list in one fixed order, whatever order the input had. A unique-id child must be present
 * once parsing ends.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

// EnterpriseBeans: class to handle EnterpriseBeans elements.
public class EnterpriseBeans extends XmlElement {
  /**
   * Attributes are copied before init runs, so init only has to fill the child fields.
   */
  public EnterpriseBeans(XmlElement xmlNode) {
    _setAttributes(xmlNode._getAttributes());
    init(xmlNode);       
  }     

  public EnterpriseBeans() {
    _setAttributes(null);
  }
  
  /**
   * The ejb and join-object lists are assigned by reference, so an addEjb or addJoinObject on the
   * copy also changes the source object's list.
   */
  public EnterpriseBeans(EnterpriseBeans xmlNode) {
    _name = xmlNode._name;
    _moduleName = xmlNode._moduleName;
    _uniqueId = xmlNode._uniqueId;
    _ejbList = xmlNode._ejbList;
    _joinObjectList = xmlNode._joinObjectList;
    _cmpresource = xmlNode._cmpresource;
    _finderTableBaseName = xmlNode._finderTableBaseName;
  }

  public String tag() {
    return "enterprise-beans";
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
   * Emits children in the order name, module-name, unique-id, every ejb, every join-object,
   * cmpresource, finder-table-base-name, and skips single fields that are null. getEjbList and
   * getJoinObjectList create empty lists when their fields are null, so calling this also leaves
   * both lists non-null.
   */
  public List _getChildren() {
    List children = new LinkedList();
    Name name = getName();
    if (name != null) {
      children.add(name);
    }
    ModuleName moduleName = getModuleName();
    if (moduleName != null) {
      children.add(moduleName);
    }
    UniqueId uniqueId = getUniqueId();
    if (uniqueId != null) {
      children.add(uniqueId);
    }
    children.addAll(getEjbList());    
    children.addAll(getJoinObjectList());        
    Cmpresource cmpresource = getCmpresource();
    if (cmpresource != null) {
      children.add(cmpresource);
    }
    FinderTableBaseName finderTableBaseName = getFinderTableBaseName();
    if (finderTableBaseName != null) {
      children.add(finderTableBaseName);
    }
    return children;
  }
  
  /**
   * Lists are nulled too; the next getEjbList or getJoinObjectList starts from a fresh empty list.
   */
  public void reset() {
    _name = null;
    _moduleName = null;
    _uniqueId = null;
    _ejbList = null;
    _joinObjectList = null;
    _cmpresource = null;
    _finderTableBaseName = null;
  }    

  /**
   * An existing Name is reused, so its attributes stay and only the text changes; a new Name is
   * made only when none is set.
   */
  public void setName(String value) {
    if (_name == null) {
      _name = new Name();
    }
    _name.setText(value); 
  }
  
  public Name getName() {
    return _name;
  }
  
  public void setName(Name value) {
    _name = value;   
  }
  
  public void setModuleName(String value) {
    if (_moduleName == null) {
      _moduleName = new ModuleName();
    }
    _moduleName.setText(value); 
  }
  
  public ModuleName getModuleName() {
    return _moduleName;
  }
  
  public void setModuleName(ModuleName value) {
    _moduleName = value;   
  }
  
  public void setUniqueId(String value) {
    if (_uniqueId == null) {
      _uniqueId = new UniqueId();
    }
    _uniqueId.setText(value); 
  }
  
  public UniqueId getUniqueId() {
    return _uniqueId;
  }
  
  public void setUniqueId(UniqueId value) {
    _uniqueId = value;   
  }
  
  public void addEjb(Ejb value) {
    getEjbList().add(value);
  }
  
  /**
   * Created lazily so addEjb and _getChildren never append to or read null; a null passed to
   * setEjbList is replaced by a new list on the next call.
   */
  public List getEjbList() {
    if (_ejbList == null) {
      _ejbList = new LinkedList();
    }
    return _ejbList;
  }
  
  public void setEjbList(List value) {
    _ejbList = value;   
  }    

  public void addJoinObject(JoinObject value) {
    getJoinObjectList().add(value);
  }
  
  public List getJoinObjectList() {
    if (_joinObjectList == null) {
      _joinObjectList = new LinkedList();
    }
    return _joinObjectList;
  }
  
  public void setJoinObjectList(List value) {
    _joinObjectList = value;   
  }   
  
  public Cmpresource getCmpresource() {
    return _cmpresource;
  }
  
  public void setCmpresource(Cmpresource value) {
    _cmpresource = value;   
  }  
  
  public void setFinderTableBaseName(String value) {
    if (_finderTableBaseName == null) {
      _finderTableBaseName = new FinderTableBaseName();
    }
    _finderTableBaseName.setText(value); 
  }
  
  public FinderTableBaseName getFinderTableBaseName() {
    return _finderTableBaseName;
  }
  
  public void setFinderTableBaseName(FinderTableBaseName value) {
    _finderTableBaseName = value;   
  }    

  private static final byte[] TAG_BYTES = UTF8.fromString("enterprise-beans");

  /**
   * Maps each child tag to the case number used by the switch in init; a tag missing from this map
   * gives a null lookup.
   */
  private static HashMap indexMap = new HashMap(14);
  static { 
    indexMap.put("name", new Integer(0));
    indexMap.put("module-name", new Integer(1));
    indexMap.put("unique-id", new Integer(2));
    indexMap.put("ejb", new Integer(3));
    indexMap.put("join-object", new Integer(4));      
    indexMap.put("cmpresource", new Integer(5));
    indexMap.put("finder-table-base-name", new Integer(6));
    }
  
  private Name _name;  //  cardinality = OPTIONAL
  private ModuleName _moduleName;  //  cardinality = OPTIONAL
  private UniqueId _uniqueId; //  cardinality = REQUIRED
  /**
   * Holds Ejb objects in document order, one per ejb child.
   */
  private List _ejbList;
  private List _joinObjectList;  //  cardinality = ANY
  private Cmpresource _cmpresource;  //  cardinality = OPTIONAL
  private FinderTableBaseName _finderTableBaseName;  //  cardinality = OPTIONAL

  public void init(XmlElement xmlNode) {
    checkName(tag(), xmlNode);
    
    //  recurse over children, and init() each one
    for (Iterator it = xmlNode._getChildren().iterator(); it.hasNext(); ) {
      XmlElement node = (XmlElement)it.next();
      String name = node._getName();
      // For example, a join-object child looks up 4 and reaches addJoinObject, but an unlisted tag
      // looks up null and index.intValue() would throw, so checkIndex has to run before the
      // switch.
      Integer index = (Integer)indexMap.get(name);   
      checkIndex(index, node, xmlNode);   
      switch (index.intValue()) {
        // Single-valued children go through a setter, so a repeated name replaces the earlier one
        // and the last occurrence wins.
        case 0:
          setName(
            new Name(
              node._getTextNormalize(),
              node._getAttributes()));
          break;          
        case 1:
          setModuleName(
            new ModuleName(
              node._getTextNormalize(),
              node._getAttributes()));
          break;
        case 2:
          setUniqueId(
            new UniqueId(
              node._getTextNormalize(),
              node._getAttributes()));
          break;
        // Ejb and JoinObject children accumulate in document order, while a repeated cmpresource
        // replaces the earlier one.
        case 3:
          addEjb(new Ejb(node));
          break;
        case 4:
          addJoinObject(new JoinObject(node));
          break;
        case 5:
          setCmpresource(new Cmpresource(node));
          break;
        case 6:
          setFinderTableBaseName(
            new FinderTableBaseName(
              node._getTextNormalize(),
              node._getAttributes()));
          break;          
        }      
      }   
      
    // Checked after the loop because unique-id may appear anywhere among the children; this checks
    // presence only, not how many times it occurred.
    checkPresent("unique-id", getUniqueId(), xmlNode);

    }  // init()  
  }
