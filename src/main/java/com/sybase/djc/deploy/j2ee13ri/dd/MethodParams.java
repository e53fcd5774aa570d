/*
 * Represents a "method-params" element that holds an ordered list of method-param text elements.
 * init walks the source's children, accepts only method-param tags through indexMap and appends
 * each one as a MethodParam in document order. _getChildren returns those same elements in a new
 * list. The list is created lazily, and reset drops it.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MethodParams extends XmlElement {
    public MethodParams (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
init(elem);
    }
    
    public MethodParams () {
        _setAttributes (null);
    }
    
    public MethodParams (MethodParams toClone) {
        // Shares the source's list object, so a param added to either instance shows up in both.
        _methodParamList = toClone._methodParamList;
            }
    
    public String tag () {
        return "method-params";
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
     * Copies the element references into a fresh LinkedList, so adding entries to or removing
     * entries from the result leaves _methodParamList unchanged.
     */
    public List/*<XmlElement>*/ _getChildren() {
        LinkedList/*<XmlElement>*/ children = new LinkedList/*<XmlElement>*/();
        children.addAll(getMethodParamList());
        return children;
    }
    
    public void reset () {
        _methodParamList = null;
            }
    
    
    
    
    public void addMethodParam (String text) {
        getMethodParamList().add(new MethodParam(text));
    }
    
    public void addMethodParam (MethodParam elem) {
        getMethodParamList().add(elem);
    }
    
    public List/*<MethodParam>*/ getMethodParamList () {
        // Because the list is created here on demand, an element with no params yields an empty
        // list from this getter and never null.
        if (_methodParamList == null) { _methodParamList = new LinkedList/*<MethodParam>*/(); }
        return _methodParamList;
    }
    
    public void setMethodParamList (List/*<MethodParam>*/ methodParamIn) {
        _methodParamList = methodParamIn;
    }
    
    
    
    
    
    /**
     * Only one tag is allowed, so every accepted child goes to case 0.
     */
    private static HashMap/*<String, Integer>*/ indexMap = new HashMap/*<String, Integer>*/(2);
    
    static {
        indexMap.put("method-param", new Integer(0));
    }
    
    private List/*<MethodParam>*/ _methodParamList;
    

    
    /**
     * No presence check follows the loop, so an empty method-params element parses to an empty
     * list.
     */
    public void init (XmlElement elem) {
        checkName("method-params", elem);
        for (Iterator/*<XmlElement>*/ i = elem._getChildren().iterator(); i.hasNext(); ) {
            XmlElement child = (XmlElement) i.next();
            String tagName = child._getName();
            // Any tag other than method-param looks up as null. That value goes to checkIndex
            // before the switch unboxes it.
            Integer desc = (Integer) indexMap.get(tagName);
            checkIndex(desc, child, elem);
            
            switch (desc.intValue()) {
                case 0: {
                    // Each param keeps its own attributes. For example, two method-param children
                    // with texts int and String become two entries in that order.
                    addMethodParam(new MethodParam(child._getTextNormalize(),
                                                   child._getAttributes()));
                    continue;
                }
            }
        }
        
            }
    
    private static final byte[] TAG_BYTES = UTF8.fromString("method-params");
}
