/*
 * Represents a "password" element that carries only text. Parsing copies the source's attributes
 * and then runs init, which checks the tag name before it stores the normalized text. The other
 * constructors set the text and attributes directly. tag, tagBytes and docTypeBytes provide the
 * name and byte prefixes used for this element.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Password extends XmlElement {
    public Password (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
// Follows the attribute copy because init sets only the text.
init(elem);
    }
    
    public Password () {
        // Begins with no attributes and an empty string as text.
        _setAttributes (null);
        _setText ("");
    }
    
    public Password (Password toClone) {
        _setAttributes (toClone._getAttributes());
        _setText (toClone._getText());
    }
    
    public Password (String text) {
        _setAttributes (null);
        _setText (text);
    }
    
    public Password (String text, TreeMap/*<String, String>*/ attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag () {
        return "password";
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
     * Created once per class from the tag string and handed out by tagBytes.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("password");
}
