/*
 * Models a "large-icon" element carrying one text value and attributes such as id. Icon.init
 * builds it through the text-and-attributes constructor. A parsed XmlElement instead goes through
 * init, which checks the name against tag() and stores the normalized text.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LargeIcon extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("large-icon");

    public LargeIcon(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public LargeIcon() {
        _setAttributes(null);
        // Empty text, not unset, for a freshly built instance.
        _setText("");
    }

    /**
     * Takes both the attribute map and the text from the source.
     */
    public LargeIcon(LargeIcon from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public LargeIcon(String s) {
        _setAttributes(null);
        _setText(s);
    }

    /**
     * The form Icon.init uses, passing the child's normalized text and its attribute map.
     */
    public LargeIcon(String s, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(s);
    }

    public String tag() {
        return "large-icon";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getLargeIconAttribute() {
        return _getAttribute("large-icon");
    }

    public void setLargeIconAttribute(String value) {
        _setAttribute("large-icon", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    /**
     * Returns true for every instance: this element type holds text.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String s) {
        _setText(s);
    }

    public void init(XmlElement element) {
        // Checks the element name first, then keeps only normalized text; any children of the
        // source are ignored.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
