/*
 * Models a text-only package-type element that keeps its attributes and its normalized text. It
 * can be built from a parsed element, from a string, from another PackageType, or from text plus
 * an attribute map, which is the form PackageMapping.init uses.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class PackageType extends XmlElement {
    private static final byte[] TAG_BYTES = UTF8.fromString("package-type");
    /**
     * Attributes are set first because init only checks the element name and sets the text.
     */
    public PackageType(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    /**
     * Starts with empty text and null attributes rather than null text.
     */
    public PackageType() {
        _setAttributes(null);
        _setText("");
    }
    public PackageType(PackageType from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    public PackageType(String value) {
        _setAttributes(null);
        _setText(value);
    }
    public PackageType(String value, TreeMap attributesMap) {
        _setAttributes(attributesMap);
        _setText(value);
    }
    public String tag() { return "package-type"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }
    public String getPackageTypeAttribute() { return _getAttribute("package-type"); }
    public void setPackageTypeAttribute(String value) { _setAttribute("package-type", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { _setAttribute("ID", value); }
    /**
     * Returns true to mark this element as holding text rather than child elements.
     */
    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    public void setText(String text) { _setText(text); }
    /**
     * The text comes from _getTextNormalize, so the stored value is the normalized form of the
     * element's content, not the raw content.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
