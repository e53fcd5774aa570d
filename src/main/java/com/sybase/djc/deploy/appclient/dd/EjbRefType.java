/*
 * Holds the text and attributes of one ejb-ref-type element. EjbRef.init builds it from a parsed
 * child's normalized text and attribute map. Afterwards EjbRef's String setter rewrites only its
 * text and keeps any attributes.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbRefType extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("ejb-ref-type");

    public EjbRefType(XmlElement e) {
        _setAttributes(e._getAttributes());
        init(e);
    }

    /**
     * The text is set to "" so that a fresh instance never reports null text.
     */
    public EjbRefType() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes both attributes and text from v through its accessors.
     */
    public EjbRefType(EjbRefType v) {
        _setAttributes(v._getAttributes());
        _setText(v._getText());
    }

    public EjbRefType(java.lang.String value) {
        _setAttributes(null);
        _setText(value);
    }

    /**
     * This is the form used by the parent's init loop.
     */
    public EjbRefType(java.lang.String value, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "ejb-ref-type";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    /**
     * Gets the "ejb-ref-type" attribute
     */
    public java.lang.String getEjbRefTypeAttribute() {
        return _getAttribute("ejb-ref-type");
    }

    /**
     * Sets the "ejb-ref-type" attribute
     */
    public void setEjbRefTypeAttribute(java.lang.String value) {
        _setAttribute("ejb-ref-type", value);
    }

    /**
     * Gets the "id" attribute
     */
    public java.lang.String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * Sets the "id" attribute
     */
    public void setIdAttribute(java.lang.String value) {
        _setAttribute("id", value);
    }

    /**
     * Gets the "ID" attribute
     */
    public java.lang.String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * Sets the "ID" attribute
     */
    public void setIDAttribute(java.lang.String value) {
        _setAttribute("ID", value);
    }

    /**
     * Always true here.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String t) {
        _setText(t);
    }

    /**
     * The tag is verified before the text is taken; the attributes were already set by the calling
     * constructor and are left as they are.
     */
    public void init(XmlElement e) {
        checkName(tag(), e);
        _setText(e._getTextNormalize());
    }

}
