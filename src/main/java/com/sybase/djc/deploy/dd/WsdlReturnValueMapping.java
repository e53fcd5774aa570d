/*
 * Maps a parsed wsdl-return-value-mapping XML element onto a typed object with three child slots:
 * method-return-value, wsdl-message and an optional wsdl-message-part-name. init walks the generic
 * element's children and looks each tag up in indexMap. It then builds the matching typed element
 * from the child's normalized text and attributes and stores it through the typed setter. Callers
 * then read or replace each child with the getters and setters, which store children by tag name
 * and look them up by class.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WsdlReturnValueMapping extends XmlElement {

    /**
     * UTF-8 bytes of the tag, encoded once at class load so tagBytes() returns the same array each
     * time; the string must match the one in tag() and init.
     */
    private static final byte[] tagBytes 
        = com.sybase.djc.util.UTF8.fromString("wsdl-return-value-mapping");

    public WsdlReturnValueMapping(XmlElement _elem) {
        // Attributes are copied first, so init only has to fill the child slots.
        _setAttributes(_elem._getAttributes());
        init(_elem);
    }

    public WsdlReturnValueMapping() { _setAttributes(null); }

    public WsdlReturnValueMapping(WsdlReturnValueMapping _orig) {
        _setChildren(_orig._getChildren());
    }

    public String tag() { return "wsdl-return-value-mapping"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }


    //-----
    // Attributes.

    public String getWsdlReturnValueMappingAttribute() { 
        return _getAttribute("wsdl-return-value-mapping"); 
    }
    public void setWsdlReturnValueMappingAttribute(String value) {
        _setAttribute("wsdl-return-value-mapping", value); 
    }


    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { 
        _setAttribute("id", value); 
    }

    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { 
        _setAttribute("ID", value); 
    }

    //-----
    // Children.

    public List getChildren() { return _getChildren(); }
    public List getChildren(Class _class) { 
        return _getChildren(_class); 
    }


    // (1..1) method-return-value
    public void setMethodReturnValue(String value) {
        // Wraps the text in a new MethodReturnValue and stores it under the same tag name that
        // indexMap and init use.
        setChild("method-return-value", new MethodReturnValue(value));
    }
    public MethodReturnValue getMethodReturnValue() {
        return (MethodReturnValue) 
            getChild(MethodReturnValue.class);
    }
    public void setMethodReturnValue(MethodReturnValue value) {
        setChild("method-return-value", value);
    }


    // (1..1) wsdl-message
    public void setWsdlMessage(String value) {
        setChild("wsdl-message", new WsdlMessage(value));
    }
    public WsdlMessage getWsdlMessage() {
        return (WsdlMessage) 
            getChild(WsdlMessage.class);
    }
    public void setWsdlMessage(WsdlMessage value) {
        setChild("wsdl-message", value);
    }


    // (0..1) wsdl-message-part-name
    public void setWsdlMessagePartName(String value) {
        setChild("wsdl-message-part-name", new WsdlMessagePartName(value));
    }
    public WsdlMessagePartName getWsdlMessagePartName() {
        return (WsdlMessagePartName) 
            getChild(WsdlMessagePartName.class);
    }
    public void setWsdlMessagePartName(WsdlMessagePartName value) {
        setChild("wsdl-message-part-name", value);
    }


    //-----

    private static java.util.HashMap indexMap 
        = new java.util.HashMap(6);
    static {
        // Maps each known child tag to its case number in the init switch; a tag missing here
        // yields a null index.
        indexMap.put("method-return-value", new Integer(0));
        indexMap.put("wsdl-message", new Integer(1));
        indexMap.put("wsdl-message-part-name", new Integer(2));
    }
    

    public void init(XmlElement _elem) {
        checkName("wsdl-return-value-mapping", _elem);
        Iterator _it = _elem._getChildren().iterator();
        while(_it.hasNext()) {
            XmlElement _child = (XmlElement) _it.next();
            String _tag = _child._getName();
            Integer index = (Integer) indexMap.get(_tag);
            // checkIndex has to run before intValue(), because an unknown child tag leaves index
            // null and calling intValue() on null throws NullPointerException.
            checkIndex(index, _child, _elem);
            switch(index.intValue()) {
            case 0: // method-return-value
                // Each case rebuilds the child as its typed class from normalized text plus the
                // child's own attributes; for example, a child tagged wsdl-message maps to 1 in
                // indexMap and reaches setWsdlMessage in case 1.
                setMethodReturnValue(new MethodReturnValue(_child._getTextNormalize(), _child._getAttributes())); 
                break;
            case 1: // wsdl-message
                setWsdlMessage(new WsdlMessage(_child._getTextNormalize(), _child._getAttributes())); 
                break;
            case 2: // wsdl-message-part-name
                setWsdlMessagePartName(new WsdlMessagePartName(_child._getTextNormalize(), _child._getAttributes())); 
                break;
            }
        }
        // Presence is checked only after every child has been read, and only for the two (1..1)
        // children; the optional wsdl-message-part-name is not checked.
        checkPresent("method-return-value", getMethodReturnValue(), _elem);
        checkPresent("wsdl-message", getWsdlMessage(), _elem);
        
    }

	
}
