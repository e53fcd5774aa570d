/*
 * Represents a "principal" element whose only child is a required name text element. init maps
 * each source child tag through indexMap, stores the Name built from it, and then requires that a
 * name is present. _getChildren returns that name, or an empty list when none is set. reset clears
 * it.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Principal extends XmlElement {
    public Principal (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
init(elem);
    }
    
    public Principal () {
        _setAttributes (null);
    }
    
    public Principal (Principal toClone) {
        // The clone shares the source's Name object, so setName(String) on either instance changes
        // the text seen by both.
        _name = toClone._name;
            }
    
    public String tag () {
        return "principal";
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
    
    public List/*<XmlElement>*/ _getChildren() {
        LinkedList/*<XmlElement>*/ children = new LinkedList/*<XmlElement>*/();
        Object elem;
        if ((elem = getName()) != null) { children.add(elem); }
        return children;
    }
    
    public void reset () {
        _name = null;
            }
    
    
    
    public void setName (String text) {
        // Creates a Name only when none exists, so an existing one keeps its attributes and only
        // its text changes.
        if (_name == null) { _name = new Name(); }
        _name.setText(text);
    }
    
    public Name getName () {
        return _name;
    }
    
    public void setName (Name nameIn) {
        _name = nameIn;
    }
    
    
    
    
    
    /**
     * Holds a single entry, so case 0 is the only branch init can take.
     */
    private static HashMap/*<String, Integer>*/ indexMap = new HashMap/*<String, Integer>*/(2);
    
    static {
        indexMap.put("name", new Integer(0));
    }
    
    private Name _name;
    

    
    public void init (XmlElement elem) {
        checkName("principal", elem);
        for (Iterator/*<XmlElement>*/ i = elem._getChildren().iterator(); i.hasNext(); ) {
            XmlElement child = (XmlElement) i.next();
            String tagName = child._getName();
            // Tags other than name look up as null. That value goes to checkIndex before the
            // switch unboxes it.
            Integer desc = (Integer) indexMap.get(tagName);
            checkIndex(desc, child, elem);
            
            switch (desc.intValue()) {
                case 0: {
                    // A repeated name child replaces the earlier one, so the last one wins.
                    setName(new Name(child._getTextNormalize(),
                                                 child._getAttributes()));
                    continue;
                }
            }
        }
        
        // Checked after the loop, once every child has been seen, so a principal without a name is
        // reported here.
        checkPresent("name", getName(), elem);
    }
    
    private static final byte[] TAG_BYTES = UTF8.fromString("principal");
}
