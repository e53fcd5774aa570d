/*
 * Models an XML element tagged webservices. Its children are description, display-name, icon and
 * webservice-description elements, all kept in the one child list inherited from XmlElement. The
 * typed getters filter that shared list by element class, and each setter replaces one kind of
 * child while leaving the other kinds in place. Parsing goes through the XmlElement constructor,
 * which copies the attributes and then calls init to turn each generic child into its typed class
 * by element name. The webservices and version attributes are read and written as plain strings.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

//******************************************************************************
// class definition
//******************************************************************************

  public class Webservices extends XmlElement {

//******************************************************************************
// default constructor
//******************************************************************************

    public Webservices() {
      // Passing null means the element starts without an attribute map of its own.
      _setAttributes(null);
      }

//******************************************************************************
// copy constructor
//******************************************************************************

    public Webservices(Webservices src) {
      // Only the child list of src is passed on here; this constructor makes no attribute call.
      _setChildren(src._getChildren());
      }

//******************************************************************************
// operations
//******************************************************************************

    @Override public String tag()              { return("webservices"); }
    @Override public byte[] docTypeBytes()     { return($DocType.BYTES);     }
    
    /**
     * Encoded once when the class loads, so tagBytes returns the same array object on every call.
     */
    private static final byte[] $tagBytes = UTF8.fromString("webservices");
    @Override public byte[] tagBytes() { return($tagBytes); }

//******************************************************************************
// set/get webservices attribute
//******************************************************************************

    public String getWebservicesAttribute() {
      return(_getAttribute("webservices"));
      }

    public void setWebservicesAttribute(String value) {
      _setAttribute("webservices", value);
      }

//******************************************************************************
// set/get version attribute
//******************************************************************************

    public String getVersionAttribute() {
      return(_getAttribute("version"));
      }

    public void setVersionAttribute(String value) {
      _setAttribute("version", value);
      }

//******************************************************************************
// get children
//******************************************************************************

    public List getChildren() {
      return(_getChildren());
      }

    /**
     * Filters the shared child list by element class; the typed list getters below all build on
     * this.
     */
    public List getChildren(Class withElementClass) {
      return(_getChildren(withElementClass));
      }

//******************************************************************************
// set/get description
//******************************************************************************

    public void addDescription(Description value) {
      addChild(value);
      }
    
    public List getDescriptionList() {
      return(getChildren(Description.class));
      }

    /**
     * The new values are appended at the end of the shared list, after the children of other kinds
     * that remain. For example, setting descriptions on [description, icon] gives [icon, new
     * descriptions].
     */
    public void setDescriptionList(List value) {
      _removeChildren(Description.class);
      _getChildren().addAll(value);
      }
      
//******************************************************************************
// set/get display-name
//******************************************************************************

    public void addDisplayName(DisplayName value) {
      addChild(value);
      }
    
    public List getDisplayNameList() {
      return(getChildren(DisplayName.class));
      }

    public void setDisplayNameList(List value) {
      _removeChildren(DisplayName.class);
      _getChildren().addAll(value);
      }
      
//******************************************************************************
// set/get icon
//******************************************************************************

    public void addIcon(Icon value) {
      addChild(value);
      }
    
    public List getIconList() {
      return(getChildren(Icon.class));
      }

    public void setIconList(List value) {
      _removeChildren(Icon.class);
      _getChildren().addAll(value);
      }
      
//******************************************************************************
// set/get webservice-description
//******************************************************************************

    public void addWebserviceDescription(WebserviceDescription value) {
      addChild(value);
      }
    
    public List getWebserviceDescriptionList() {
      return(getChildren(WebserviceDescription.class));
      }

    public void setWebserviceDescriptionList(List value) {
      _removeChildren(WebserviceDescription.class);
      _getChildren().addAll(value);
      }

//******************************************************************************
// index map
//******************************************************************************

    private static HashMap $indexMap;
    static {
      // Maps each allowed child element name to the case number that init switches on. It is
      // filled only here and only read afterwards, with capacity 8 for its four entries.
      $indexMap = new HashMap(8);
      $indexMap.put("description", new Integer(0));
      $indexMap.put("display-name", new Integer(1));
      $indexMap.put("icon", new Integer(2));
      $indexMap.put("webservice-description", new Integer(3));
      }



//******************************************************************************
// initializing constructor
//******************************************************************************

    public Webservices(XmlElement src) {
      // Attributes are taken from src before init runs, so init deals only with the element name
      // and the children.
      _setAttributes(src._getAttributes());
      init(src);
      }
    
    @Override
    public void init(XmlElement src) {
      checkName("webservices", src);
      Iterator iterator = src._getChildren().iterator();
      while (iterator.hasNext()) {
        XmlElement child = (XmlElement)iterator.next();
        String name = child._getName();
        // A child whose name is not in $indexMap yields null here, and that null reaches
        // checkIndex before intValue could unbox it.
        Integer index = (Integer)$indexMap.get(name);
        checkIndex(index, child, src);
        // For example, a child named icon maps to 2 and becomes an Icon built from the whole child
        // element. Description and display-name keep only the normalized text and the attributes,
        // while icon and webservice-description are given the full element.
        switch (index.intValue()) {
          case 0:
            addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
            break;
          case 1:
            addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
            break;
          case 2:
            addIcon(new Icon(child));
            break;
          case 3:
            addWebserviceDescription(new WebserviceDescription(child));
            break;
          }
        }
      // This runs after the loop so that getChild sees every child just added; only
      // webservice-description is checked this way.
      checkPresent("webservice-description", getChild(WebserviceDescription.class), src); 
      }
    }
