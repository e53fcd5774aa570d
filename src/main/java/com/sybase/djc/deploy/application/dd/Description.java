/*
 * Models a description element whose content is a text value, with accessors for id, ID, lang and
 * a description attribute. Application builds these from its description children.
 */
package com.sybase.djc.deploy.application.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Description extends XmlElement {
    
    private static final byte[] TAG_BYTES = UTF8.fromString("description");
    
    public Description(XmlElement e) {
        // Attributes come from the source element here because init copies only the normalized
        // text.
        _setAttributes(e._getAttributes());
        init(e);
    }

    public Description() {
        // Starts with a null attribute map and empty text.
        _setAttributes(null);
        _setText("");
    }
    
    public Description(Description from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    
    public Description(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public Description(String text, TreeMap attributes) {
        // Application.init calls this with the child's normalized text and attribute map, so no
        // second name check happens on that path.
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "description";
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
    public String getDescriptionAttribute() {
        return _getAttribute("description");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setDescriptionAttribute(String value) {
        _setAttribute("description", value);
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
    
    /**
     * @see _getAttribute(String)
     */
    public String getLangAttribute() {
        return _getAttribute("lang");
    }
    
    /**
     * @see _setAttribute(String, String)
     */
    public void setLangAttribute(String value) {
        _setAttribute("lang", value);
    }
    
    public boolean isText() {
        // Always true, because the value of this element is its text and it has no child element
        // accessors.
        return true;
    }

    public String getText() {
        return _getText();
    }
    
    public void setText(String value) {
        _setText(value);
    }
    
    public void init(XmlElement e) {
        // checkName with tag() runs first. The text is then replaced by the element's normalized
        // text, while the attributes stay as they were.
        checkName(tag(), e);
        _setText(e._getTextNormalize());
    }
}
