/*
 * Represents a text-only "mail-to" element. Parsing copies the source attributes and then runs
 * init, which checks the element's name before it takes the normalized text. The remaining
 * constructors fill the text and attributes directly. tag, tagBytes and docTypeBytes give the name
 * and byte prefixes used to write it out.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MailTo extends XmlElement {
    public MailTo (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
// Runs after the attributes are copied, because init itself sets only the text.
init(elem);
    }
    
    public MailTo () {
        // No attributes and an empty string, so the element always has text even before setText is
        // called.
        _setAttributes (null);
        _setText ("");
    }
    
    public MailTo (MailTo toClone) {
        _setAttributes (toClone._getAttributes());
        _setText (toClone._getText());
    }
    
    public MailTo (String text) {
        _setAttributes (null);
        _setText (text);
    }
    
    public MailTo (String text, TreeMap/*<String, String>*/ attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag () {
        return "mail-to";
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
     * Built once from the tag string, so every call to tagBytes returns the same array.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("mail-to");
}
