/*
 * Represents a "method" element that groups descriptions, an ejb-name, a method-intf, a
 * method-name and method-params. init walks the source element's children, maps each tag to a case
 * number through indexMap and builds the matching child object. After the loop it requires
 * ejb-name and method-name to be present. _getChildren rebuilds the child list from the fields in
 * a fixed order, reset clears every field, and the description list is created only when it is
 * first accessed.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Method extends XmlElement {
    public Method (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
// The attributes are set before init because init fills only the child fields.
init(elem);
    }
    
    public Method () {
        _setAttributes (null);
    }
    
    public Method (Method toClone) {
        // Assigns each field by reference, so the clone and the source share one description list
        // and the same child objects.
        _descriptionList = toClone._descriptionList;
        _ejbName = toClone._ejbName;
        _methodIntf = toClone._methodIntf;
        _methodName = toClone._methodName;
        _methodParams = toClone._methodParams;
            }
    
    public String tag () {
        return "method";
    }
    
    public byte[] docTypeBytes () {
        return $DocType.BYTES;
    }
    
    public byte[] tagBytes () {
        return TAG_BYTES;
    }
    
    public List/*<XmlElement>*/ getChildren() {
        return _getChildren();
    }
    
    public List/*<E>*/ getChildren(Class/*<E>*/ withElementClass) {
        return _getChildren(withElementClass);
    }
    
    /**
     * The output order is fixed: all descriptions first, then ejb-name, method-intf, method-name
     * and method-params, each left out when it is null. For example, a source with children
     * description, method-name, ejb-name yields description, ejb-name, method-name.
     * getDescriptionList is used here so that a null list reads as empty.
     */
    public List/*<XmlElement>*/ _getChildren() {
        LinkedList/*<XmlElement>*/ children = new LinkedList/*<XmlElement>*/();
        children.addAll(getDescriptionList());
        Object elem;
        if ((elem = getEjbName()) != null) { children.add(elem); }
        if ((elem = getMethodIntf()) != null) { children.add(elem); }
        if ((elem = getMethodName()) != null) { children.add(elem); }
        if ((elem = getMethodParams()) != null) { children.add(elem); }
        return children;
    }
    
    public void reset () {
        // Afterwards getDescriptionList returns a new empty list, and the single-child getters
        // return null until they are set again.
        _descriptionList = null;
        _ejbName = null;
        _methodIntf = null;
        _methodName = null;
        _methodParams = null;
            }
    
    
    
    
    public void addDescription (String text) {
        getDescriptionList().add(new Description(text));
    }
    
    public void addDescription (Description elem) {
        getDescriptionList().add(elem);
    }
    
    public List/*<Description>*/ getDescriptionList () {
        // Creates the list on first use so callers can add to it without a null check. A list
        // replaced with null by setDescriptionList is recreated here in the same way.
        if (_descriptionList == null) { _descriptionList = new LinkedList/*<Description>*/(); }
        return _descriptionList;
    }
    
    public void setDescriptionList (List/*<Description>*/ descriptionIn) {
        _descriptionList = descriptionIn;
    }
    
    
    
    public void setEjbName (String text) {
        // Reuses an existing EjbName, keeping its attributes, and creates one only when none is
        // set. setMethodIntf and setMethodName work the same way.
        if (_ejbName == null) { _ejbName = new EjbName(); }
        _ejbName.setText(text);
    }
    
    public EjbName getEjbName () {
        return _ejbName;
    }
    
    public void setEjbName (EjbName ejbNameIn) {
        _ejbName = ejbNameIn;
    }
    
    
    
    public void setMethodIntf (String text) {
        if (_methodIntf == null) { _methodIntf = new MethodIntf(); }
        _methodIntf.setText(text);
    }
    
    public MethodIntf getMethodIntf () {
        return _methodIntf;
    }
    
    public void setMethodIntf (MethodIntf methodIntfIn) {
        _methodIntf = methodIntfIn;
    }
    
    
    
    public void setMethodName (String text) {
        if (_methodName == null) { _methodName = new MethodName(); }
        _methodName.setText(text);
    }
    
    public MethodName getMethodName () {
        return _methodName;
    }
    
    public void setMethodName (MethodName methodNameIn) {
        _methodName = methodNameIn;
    }
    
    
    
    /**
     * Has only an object setter, because method-params holds child elements instead of text.
     */
    public MethodParams getMethodParams () {
        return _methodParams;
    }
    
    public void setMethodParams (MethodParams methodParamsIn) {
        _methodParams = methodParamsIn;
    }
    
    
    
    
    
    /**
     * Maps each allowed child tag to the case number used by the switch in init. Any other tag is
     * not in the map and looks up as null.
     */
    private static HashMap/*<String, Integer>*/ indexMap = new HashMap/*<String, Integer>*/(10);
    
    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("ejb-name", new Integer(1));
        indexMap.put("method-intf", new Integer(2));
        indexMap.put("method-name", new Integer(3));
        indexMap.put("method-params", new Integer(4));
    }
    
    private List/*<Description>*/ _descriptionList;
    private EjbName _ejbName;
    private MethodIntf _methodIntf;
    private MethodName _methodName;
    private MethodParams _methodParams;
    

    
    public void init (XmlElement elem) {
        checkName("method", elem);
        for (Iterator/*<XmlElement>*/ i = elem._getChildren().iterator(); i.hasNext(); ) {
            XmlElement child = (XmlElement) i.next();
            String tagName = child._getName();
            // An unknown tag gives null here. checkIndex receives that value before the switch,
            // which would otherwise unbox null and throw NullPointerException.
            Integer desc = (Integer) indexMap.get(tagName);
            checkIndex(desc, child, elem);
            
            // Descriptions accumulate in document order. A repeated single child replaces the
            // earlier one, so the last ejb-name, method-intf, method-name or method-params wins.
            switch (desc.intValue()) {
                case 0: {
                    addDescription(new Description(child._getTextNormalize(),
                                                   child._getAttributes()));
                    continue;
                }
                case 1: {
                    setEjbName(new EjbName(child._getTextNormalize(),
                                                 child._getAttributes()));
                    continue;
                }
                case 2: {
                    setMethodIntf(new MethodIntf(child._getTextNormalize(),
                                                 child._getAttributes()));
                    continue;
                }
                case 3: {
                    setMethodName(new MethodName(child._getTextNormalize(),
                                                 child._getAttributes()));
                    continue;
                }
                case 4: {
                    // Parsed through its own element constructor, because method-params has
                    // children of its own.
                    setMethodParams(new MethodParams(child));
                    continue;
                }
            }
        }
        
        // Checked only after the loop, so where the required children appear among the others does
        // not matter. method-intf and method-params stay optional.
        checkPresent("ejb-name", getEjbName(), elem);
        checkPresent("method-name", getMethodName(), elem);
    }
    
    private static final byte[] TAG_BYTES = UTF8.fromString("method");
}
