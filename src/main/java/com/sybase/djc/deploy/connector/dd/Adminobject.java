/*
 * Models an adminobject element that needs one adminobject-interface and one adminobject-class
 * child and allows any number of config-property children. init walks the children of a parsed
 * XmlElement, maps each tag name through indexMap to a case, and builds the typed child objects.
 * After the loop it requires both single children. _getChildren gives the generic view in a fixed
 * order: interface, then class, then properties.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Adminobject extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("adminobject");

    /**
     * Copies the parsed element's attributes before init, which reads only its children.
     */
    public Adminobject(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Adminobject() {
        _setAttributes(null);
    }

    /**
     * The copy shares the interface, the class and the property list with from, because only the
     * references are assigned. Attributes of from are not carried over.
     */
    public Adminobject(Adminobject from){
        _adminobjectInterface = from._adminobjectInterface;
        _adminobjectClass = from._adminobjectClass;
        _configPropertyList = from._configPropertyList;
    }
    
    public String tag() {
        return "adminobject";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getAdminobjectAttribute() {
        return _getAttribute("adminobject");
    }

    public void setAdminobjectAttribute(String value) {
        _setAttribute("adminobject", value);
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

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Builds a new list on every call and skips any single child that is null. For example, with
     * only a class and two properties set, it returns three entries, and it never returns null.
     */
    public List _getChildren() {
        List result = new LinkedList();
        AdminobjectInterface adminobjectInterface = getAdminobjectInterface();
        if (adminobjectInterface != null) result.add(adminobjectInterface);
        AdminobjectClass adminobjectClass = getAdminobjectClass();
        if (adminobjectClass != null) result.add(adminobjectClass);
        result.addAll(getConfigPropertyList());
        return result;
    }

    
    /**
     * Clears all three children. getConfigPropertyList recreates an empty list on its next call.
     */
    public void reset(){
        _adminobjectInterface = null;
        _adminobjectClass = null;
        _configPropertyList = null;
    }
    

    /**
     * Reuses an existing interface object, which keeps its attributes, and creates one with empty
     * text only when none is set.
     */
    public void setAdminobjectInterface(String s) {
        if (_adminobjectInterface == null) _adminobjectInterface = new AdminobjectInterface();
        _adminobjectInterface.setText(s);
    }

    public AdminobjectInterface getAdminobjectInterface() {
        return _adminobjectInterface;
    }

    public void setAdminobjectInterface(AdminobjectInterface value) {
        _adminobjectInterface = value;
    }

    /**
     * Reuses an existing class object and replaces only its text. A new one starts with empty text
     * and no attributes.
     */
    public void setAdminobjectClass(String s) {
        if (_adminobjectClass == null) _adminobjectClass = new AdminobjectClass();
        _adminobjectClass.setText(s);
    }

    public AdminobjectClass getAdminobjectClass() {
        return _adminobjectClass;
    }

    public void setAdminobjectClass(AdminobjectClass value) {
        _adminobjectClass = value;
    }

    public void addConfigProperty(ConfigProperty value) {
        getConfigPropertyList().add(value);
    }

    /**
     * Creates the list on first use, so addConfigProperty never sees null, even after reset or
     * setConfigPropertyList(null).
     */
    public List getConfigPropertyList() {
        if (_configPropertyList == null) _configPropertyList = new LinkedList();
        return _configPropertyList;
    }

    public void setConfigPropertyList(List value) {
        _configPropertyList = value;
    }


    // Maps child tag names to the case indices used in init.
    private static HashMap indexMap = new HashMap(6);

    static {
        indexMap.put("adminobject-interface", new Integer(0));
        indexMap.put("adminobject-class", new Integer(1));
        indexMap.put("config-property", new Integer(2));
    }

    /**
     * Checks the element name before reading children, so children of another element are never
     * mapped through this table.
     */
    public void init(XmlElement element) {
        checkName("adminobject", element);
        Iterator i = element._getChildren().iterator();
        while (i.hasNext()) {
            XmlElement e = (XmlElement) i.next();
            String name = e._getName();
            Integer index = (Integer)indexMap.get(name);
            // Runs before the switch because a tag missing from indexMap gives a null index, and
            // intValue() would throw on it.
            checkIndex(index, e, element);
            switch (index.intValue()) {
            case 0: 
                // Keeps the child's normalized text and its attributes. A repeated interface or
                // class tag overwrites the earlier one, while config-property entries accumulate
                // in document order.
                setAdminobjectInterface(new AdminobjectInterface(e._getTextNormalize(), e._getAttributes()));
                break;
            case 1: 
                setAdminobjectClass(new AdminobjectClass(e._getTextNormalize(), e._getAttributes()));
                break;
            case 2: 
                addConfigProperty(new ConfigProperty(e));
                break;
            }
        }
        // Both presence checks run after the loop, because the children may appear in any order.
        checkPresent("adminobject-interface", getAdminobjectInterface(), element);
        checkPresent("adminobject-class", getAdminobjectClass(), element);
    }

    private AdminobjectInterface _adminobjectInterface;
    private AdminobjectClass _adminobjectClass;
    private List _configPropertyList;
}
