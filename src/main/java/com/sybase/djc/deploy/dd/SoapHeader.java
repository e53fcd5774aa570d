/*
 * Holds the soap-header element as one string of text plus optional attributes; it has no child
 * elements. It can be built empty, from text, from text and attributes, by copying a prototype, or
 * by parsing a generic element with init, which checks the tag name before taking the normalized
 * text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SoapHeader extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("soap-header");

    public SoapHeader(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    /**
     * A new soap-header starts with null attributes and empty-string text.
     */
    public SoapHeader() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * The copy takes the prototype's attributes together with its text.
     */
    public SoapHeader(SoapHeader prototype) {
        _setAttributes(prototype._getAttributes());
        _setText(prototype._getText());
    }

    public SoapHeader(String text) {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * The attribute map given is installed as this element's attributes before the text is set.
     */
    public SoapHeader(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }
    
    public String tag() {
        return TAG;
    }

    private static final String TAG = "soap-header";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getSoapHeaderAttribute() {
        return _getAttribute("soap-header");
    }

    public void setSoapHeaderAttribute(String name) {
        _setAttribute("soap-header", name);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String name) {
        _setAttribute("id", name);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String name) {
        _setAttribute("ID", name);
    }

    // -- TEXT --

    public boolean isText() {
        return true;
    }

    public String getText () {
        return _getText();
    }

    public void setText (String t) {
        _setText(t);
    }

    //--------------------------------------------------------------------------
    //------------------ Init -------------------------------------------------
    //--------------------------------------------------------------------------
    public void init(XmlElement e) {
        checkName(tag(), e);
        // Keeps only e's normalized text; children nested in e are dropped.
        _setText(e._getTextNormalize());
    }
}
