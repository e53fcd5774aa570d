/*
 * Represents a text-only "method-intf" element. The parsing constructor copies the source's
 * attributes and then lets init check the element's name and store its normalized text. The other
 * constructors take their text and attributes directly. tag, tagBytes and docTypeBytes supply the
 * element name and byte prefixes.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MethodIntf extends XmlElement {
    public MethodIntf (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
// Follows the attribute copy because init sets only the text.
init(elem);
    }
    
    public MethodIntf () {
        // Begins with no attributes and an empty string as text, so getText works before any
        // setText call.
        _setAttributes (null);
        _setText ("");
    }
    
    public MethodIntf (MethodIntf toClone) {
        _setAttributes (toClone._getAttributes());
        _setText (toClone._getText());
    }
    
    public MethodIntf (String text) {
        _setAttributes (null);
        _setText (text);
    }
    
    public MethodIntf (String text, TreeMap/*<String, String>*/ attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag () {
        return "method-intf";
    }
    
    public byte[] docTypeBytes () {
        return $DocType.BYTES;
    }
    
    public byte[] tagBytes () {
        return TAG_BYTES;
    }
    
    public boolean isText () {
        return true;
    }
    
    public String getText () {
        return _getText();
    }
    
    public void setText (String text) {
        _setText(text);
    }
    
    public void init (XmlElement elem) {
        checkName(tag(), elem);
        _setText (elem._getTextNormalize());
        
    }
    
    /**
     * Created once per class from the tag string and returned by tagBytes.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("method-intf");
}
