/*
 * Holds the text of one ejb-ref-name element and its attributes. It can be built from a parsed
 * XmlElement, from another instance, or from a plain string. EjbRef creates it through the
 * (String, TreeMap) constructor during its own init. EjbRef's String setter changes only the text,
 * through setText.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbRefName extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("ejb-ref-name");

    public EjbRefName(XmlElement e) {
        _setAttributes(e._getAttributes());
        init(e);
    }

    /**
     * Starts with empty text rather than null, so getText right after construction returns "".
     */
    public EjbRefName() {
        _setAttributes(null);
        _setText("");
    }

    public EjbRefName(EjbRefName v) {
        _setAttributes(v._getAttributes());
        _setText(v._getText());
    }

    public EjbRefName(java.lang.String value) {
        _setAttributes(null);
        _setText(value);
    }

    /**
     * EjbRef.init calls this with the child's normalized text and its attribute map.
     */
    public EjbRefName(java.lang.String value, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "ejb-ref-name";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    /**
     * Gets the "ejb-ref-name" attribute
     */
    public java.lang.String getEjbRefNameAttribute() {
        return _getAttribute("ejb-ref-name");
    }

    /**
     * Sets the "ejb-ref-name" attribute
     */
    public void setEjbRefNameAttribute(java.lang.String value) {
        _setAttribute("ejb-ref-name", value);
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
     * Always true for this class.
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
     * Only checks the tag and sets the normalized text; the attributes come from the constructor
     * that calls this.
     */
    public void init(XmlElement e) {
        checkName(tag(), e);
        _setText(e._getTextNormalize());
    }

}
