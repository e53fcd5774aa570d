/*
 * Holds a "local-home" element, which is a single text value with attributes such as id. Parsing
 * from an XmlElement copies the attributes, checks the name against tag(), and keeps the
 * normalized text. The string, attribute-map and copy constructors skip that check and set the
 * fields directly.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LocalHome extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("local-home");

    public LocalHome(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public LocalHome() {
        _setAttributes(null);
        // Empty text so that a new instance has a defined value.
        _setText("");
    }

    /**
     * Passes the source's attributes and text to the base setters.
     */
    public LocalHome(LocalHome from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public LocalHome(String s) {
        _setAttributes(null);
        _setText(s);
    }

    /**
     * For callers that already hold the normalized text and the attribute map of a parsed child.
     */
    public LocalHome(String s, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(s);
    }

    public String tag() {
        return "local-home";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getLocalHomeAttribute() {
        return _getAttribute("local-home");
    }

    public void setLocalHomeAttribute(String value) {
        _setAttribute("local-home", value);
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
     * True for every instance, marking a text-valued element.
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
        // Validates the element name through tag(), then stores normalized text only.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
