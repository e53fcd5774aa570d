/*
 * Models an alt-dd descriptor element whose value is its text content. The element is read from a
 * parsed XmlElement or built directly, and has string accessors for its alt-dd, id and ID
 * attributes.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AltDd extends XmlElement {
    
    private static final byte[] TAG_BYTES = UTF8.fromString("alt-dd");
    
    public AltDd(XmlElement e) {
        // Copies the source element's attributes before init, because init only checks the tag
        // name and sets the normalized text.
        _setAttributes(e._getAttributes());
        init(e);
    }

    public AltDd() {
        // Starts with no attributes and empty text rather than null text.
        _setAttributes(null);
        _setText("");
    }
    
    public AltDd(AltDd from) {
        // Copies the attributes and the text as stored, without normalizing the text again.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    
    public AltDd(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public AltDd(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "alt-dd";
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
    public String getAltDdAttribute() {
        // Reads an attribute named alt-dd, which is separate from the element's text value
        // returned by getText.
        return _getAttribute("alt-dd");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setAltDdAttribute(String value) {
        _setAttribute("alt-dd", value);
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
        // Uses the upper-case key ID, a different key from the id read by getIdAttribute.
        return _getAttribute("ID");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }
    
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }
    
    public void setText(String value) {
        _setText(value);
    }
    
    public void init(XmlElement e) {
        // The name check against tag() runs before any text is taken. Only the normalized text is
        // stored, and attributes are left to the constructor.
        checkName(tag(), e);
        _setText(e._getTextNormalize());
    }
}
