/*
 * Models an activationspec element that holds one activationspec-class child and any number of
 * required-config-property children. init walks the children of a parsed XmlElement, looks up each
 * tag name in indexMap to choose a case, and builds the typed child objects. After the loop it
 * requires activationspec-class to be present. _getChildren rebuilds a generic child list in a
 * fixed order, with the class first and then the properties.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Activationspec extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("activationspec");

    /**
     * Takes the parsed element's attributes first, then lets init build the typed children from
     * the same element.
     */
    public Activationspec(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    public Activationspec() {
        _setAttributes(null);
    }
    
    /**
     * The copy shares the class object and the property list with from, since only the references
     * are assigned, so adding a property to one shows in the other. Attributes of from are not
     * carried over.
     */
    public Activationspec(Activationspec from) {
        _activationspecClass = from._activationspecClass;
        _requiredConfigPropertyList = from._requiredConfigPropertyList;
        
    }
    
    public String tag() {
        return "activationspec";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getActivationspecAttribute() {
        return _getAttribute("activationspec");
    }

    public void setActivationspecAttribute(String value) {
        _setAttribute("activationspec", value);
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
     * Builds a new list on every call. A missing class is skipped, and
     * getRequiredConfigPropertyList creates an empty list on first use, so the result is never
     * null.
     */
    public List _getChildren() {
        List result = new LinkedList();
        ActivationspecClass activationspecClass = getActivationspecClass();
        if (activationspecClass != null) result.add(activationspecClass);
        result.addAll(getRequiredConfigPropertyList());
        return result;
    }

    
    /**
     * Clears both children. The next getRequiredConfigPropertyList call recreates an empty
     * property list.
     */
    public void reset(){
        _activationspecClass = null;
        _requiredConfigPropertyList = null;
    }
    

    /**
     * Reuses an existing ActivationspecClass, which keeps its attributes, and creates one with
     * empty text only when none is set.
     */
    public void setActivationspecClass(String s) {
        if (_activationspecClass == null) _activationspecClass = new ActivationspecClass();
        _activationspecClass.setText(s);
    }

    public ActivationspecClass getActivationspecClass() {
        return _activationspecClass;
    }

    public void setActivationspecClass(ActivationspecClass value) {
        _activationspecClass = value;
    }

    public void addRequiredConfigProperty(RequiredConfigProperty value) {
        getRequiredConfigPropertyList().add(value);
    }

    /**
     * Creates the list lazily so addRequiredConfigProperty and other callers can always add to the
     * returned list. A list given to setRequiredConfigPropertyList is returned as is, and passing
     * null there yields a new empty list on the next call.
     */
    public List getRequiredConfigPropertyList() {
        if (_requiredConfigPropertyList == null) _requiredConfigPropertyList = new LinkedList();
        return _requiredConfigPropertyList;
    }

    public void setRequiredConfigPropertyList(List value) {
        _requiredConfigPropertyList = value;
    }


    // Maps child tag names to the case indices used in init.
    private static HashMap indexMap = new HashMap(4);

    static {
        indexMap.put("activationspec-class", new Integer(0));
        indexMap.put("required-config-property", new Integer(1));
    }

    public void init(XmlElement element) {
        checkName("activationspec", element);
        Iterator i = element._getChildren().iterator();
        while (i.hasNext()) {
            XmlElement e = (XmlElement) i.next();
            String name = e._getName();
            Integer index = (Integer)indexMap.get(name);
            // index is null for a tag missing from indexMap, and index.intValue() below would
            // throw on null, so checkIndex must run first.
            checkIndex(index, e, element);
            switch (index.intValue()) {
            case 0: 
                // A second activationspec-class replaces the first, because the setter overwrites
                // the field. required-config-property entries instead accumulate in document
                // order.
                setActivationspecClass(new ActivationspecClass(e._getTextNormalize(), e._getAttributes()));
                break;
            case 1: 
                addRequiredConfigProperty(new RequiredConfigProperty(e));
                break;
            }
        }
        // This check runs after the loop because the class element may appear anywhere among the
        // children.
        checkPresent("activationspec-class", getActivationspecClass(), element);
    }

    private ActivationspecClass _activationspecClass;
    private List _requiredConfigPropertyList;
}
