/*
 * Models a text-only port-component-link element with its attributes and normalized text.
 * PortComponentRef builds one from a string through setPortComponentLink(String), or from parsed
 * text and attributes in its init. It can also be built from a parsed element or copied from
 * another instance.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class PortComponentLink extends XmlElement {
    private static final byte[] TAG_BYTES = UTF8.fromString("port-component-link");
    /**
     * Attributes are taken from the parsed element before init, which sets only the text.
     */
    public PortComponentLink(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    /**
     * Starts with empty text and null attributes.
     */
    public PortComponentLink() {
        _setAttributes(null);
        _setText("");
    }
    public PortComponentLink(PortComponentLink from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    /**
     * Attributes are null, so a link made from a bare string carries only its text.
     */
    public PortComponentLink(String value) {
        _setAttributes(null);
        _setText(value);
    }
    public PortComponentLink(String value, TreeMap attributesMap) {
        _setAttributes(attributesMap);
        _setText(value);
    }
    public String tag() { return "port-component-link"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }
    public String getPortComponentLinkAttribute() { return _getAttribute("port-component-link"); }
    public void setPortComponentLinkAttribute(String value) { _setAttribute("port-component-link", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { _setAttribute("ID", value); }
    /**
     * Returns true to mark this element as text-only.
     */
    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    public void setText(String text) { _setText(text); }
    /**
     * Stores the normalized text, so whitespace around the link name is not kept as written.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
