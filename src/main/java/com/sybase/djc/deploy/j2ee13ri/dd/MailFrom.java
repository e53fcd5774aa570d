/*
 * Represents a "mail-from" element of a deployment descriptor that carries only text. The
 * XmlElement constructor copies the source's attributes and then calls init, which checks the
 * element's name and stores its normalized text. The other constructors build the element directly
 * from the given text and attributes. tag, tagBytes and docTypeBytes supply the name and byte
 * prefixes used for this element.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MailFrom extends XmlElement {
    public MailFrom (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
// Called after the attributes are set, so a parsed element ends up with both the source attributes
// and its text.
init(elem);
    }
    
    public MailFrom () {
        // Starts with no attributes and empty text, so getText on a fresh element gives an empty
        // string.
        _setAttributes (null);
        _setText ("");
    }
    
    public MailFrom (MailFrom toClone) {
        _setAttributes (toClone._getAttributes());
        _setText (toClone._getText());
    }
    
    public MailFrom (String text) {
        _setAttributes (null);
        _setText (text);
    }
    
    public MailFrom (String text, TreeMap/*<String, String>*/ attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag () {
        return "mail-from";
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
     * Encoded once per class from the tag string and handed out by tagBytes.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("mail-from");
}
