/*
 * Models an ejb element whose single value is its text, with accessors for id, ID and an attribute
 * named ejb.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Ejb extends XmlElement {
    
    private static final byte[] TAG_BYTES = UTF8.fromString("ejb");
    
    public Ejb(XmlElement e) {
        // init sets only the text, so attributes are copied from the source element before it
        // runs.
        _setAttributes(e._getAttributes());
        init(e);
    }

    public Ejb() {
        // A new empty Ejb has no attribute map and "" as its text.
        _setAttributes(null);
        _setText("");
    }
    
    public Ejb(Ejb from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    
    public Ejb(String text) {
        // Stores the given text directly, with no attributes and no normalization.
        _setAttributes(null);
        _setText(text);
    }

    public Ejb(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "ejb";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getEjbAttribute() {
        // Reads the attribute named ejb, not the text where init places the element's content.
        return _getAttribute("ejb");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setEjbAttribute(String value) {
        _setAttribute("ejb", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }
    
    /**
     * @see _getAttribute(String)
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }
    
    public boolean isText() {
        // Returns true for every instance, since the element's content is its text.
        return true;
    }

    public String getText() {
        return _getText();
    }
    
    public void setText(String value) {
        _setText(value);
    }
    
    public void init(XmlElement e) {
        // Runs the tag check with tag() ahead of storing the normalized text of the source
        // element.
        checkName(tag(), e);
        _setText(e._getTextNormalize());
    }
}
