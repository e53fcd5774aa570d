/*
 * Models a "local" element: a single text value plus attributes such as id. The XmlElement
 * constructor copies the attributes and then runs init, which checks the name against tag() and
 * stores normalized text. The other constructors set the text and attributes directly.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Local extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("local");

    public Local(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public Local() {
        _setAttributes(null);
        // Initial text is the empty string, not unset.
        _setText("");
    }

    /**
     * Copies the attribute map and text of another instance via the base setters.
     */
    public Local(Local from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public Local(String s) {
        _setAttributes(null);
        _setText(s);
    }

    /**
     * Sets the attributes and text together, as parent elements do while parsing.
     */
    public Local(String s, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(s);
    }

    public String tag() {
        return "local";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getLocalAttribute() {
        return _getAttribute("local");
    }

    public void setLocalAttribute(String value) {
        _setAttribute("local", value);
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
     * Always true: this element type carries text.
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
        // Name check first, then the normalized text; the source's children play no part.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
