/*
 * Models a text-only "ejb-ref-type" element that holds a string body and an attribute map. An
 * instance is built either from a parsed XmlElement, where init passes the tag to checkName and
 * then takes the element's normalized text, or directly from a string with optional attributes.
 * tag, tagBytes and docTypeBytes supply the element's name and the byte forms used for it.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbRefType extends XmlElement {
    /**
     * UTF-8 bytes of the tag, encoded once when the class loads and returned by tagBytes on every
     * call.
     */
    private static final byte[] $tagBytes = UTF8.fromString("ejb-ref-type");

    //
    // IMPL: XmlElement methods
    //

    public EjbRefType(XmlElement copy) {
        // Attributes are set before init, because init only replaces the text.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public EjbRefType() {
        _setAttributes(null);
        _setText("");
    }

    public EjbRefType(EjbRefType copy) {
        _setAttributes(copy._getAttributes());
        // Takes the text of a same-type element as stored, without the normalization the
        // XmlElement constructor applies through init.
        _setText(copy._getText());
    }

    public EjbRefType(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public EjbRefType(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "ejb-ref-type";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: ejb-ref-type
    //

    public String getEjbRefTypeAttribute() {
        return this._getAttribute("ejb-ref-type");
    }

    public void setEjbRefTypeAttribute(String s) {
        this._setAttribute("ejb-ref-type", s);
    }

    //
    // Attribute: id
    //

    public String getIdAttribute() {
        return this._getAttribute("id");
    }

    public void setIdAttribute(String s) {
        this._setAttribute("id", s);
    }

    //
    // Attribute: ID
    //

    public String getIDAttribute() {
        return this._getAttribute("ID");
    }

    public void setIDAttribute(String s) {
        this._setAttribute("ID", s);
    }

    //
    // Terminal: ejb-ref-type
    //

    public boolean isText() {
        return true;
    }

    public String getText() {
        return this._getText();
    }

    public void setText(String text) {
        this._setText(text);
    }

    public void init(XmlElement _elem) {
        checkName(tag(), _elem);
        _setText(_elem._getTextNormalize());
    }
}
