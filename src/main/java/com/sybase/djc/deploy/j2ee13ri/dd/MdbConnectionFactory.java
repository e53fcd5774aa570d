/*
 * Holds an "mdb-connection-factory" element whose whole content is its text. When it is built from
 * a parsed XmlElement, the constructor copies that element's attributes and then calls init, which
 * checks the tag name and keeps the normalized text. The other constructors set the text and
 * attributes directly. tag, tagBytes and docTypeBytes provide the name and byte prefixes used for
 * output.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MdbConnectionFactory extends XmlElement {
    public MdbConnectionFactory (XmlElement elem) {
        _setAttributes (elem._getAttributes());
        
        
// Comes last so that the copied attributes are already in place when the name is checked and the
// text is read.
init(elem);
    }
    
    public MdbConnectionFactory () {
        // A new element has no attributes and empty text until setText is called.
        _setAttributes (null);
        _setText ("");
    }
    
    public MdbConnectionFactory (MdbConnectionFactory toClone) {
        _setAttributes (toClone._getAttributes());
        _setText (toClone._getText());
    }
    
    public MdbConnectionFactory (String text) {
        _setAttributes (null);
        _setText (text);
    }
    
    public MdbConnectionFactory (String text, TreeMap/*<String, String>*/ attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag () {
        return "mdb-connection-factory";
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
     * Encoded from the tag string when the class loads and returned unchanged by tagBytes.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("mdb-connection-factory");
}
