/*
 * Holds the service-ref-name element as a single text value with optional attributes and no child
 * elements. ServiceRef.init creates it from a parsed child's normalized text and attributes and
 * then requires it to be present. init here checks a generic element's tag and keeps only its
 * normalized text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServiceRefName extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("service-ref-name");

    public ServiceRefName(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    /**
     * Null attributes and empty-string text give a blank name that can be filled later through
     * setText.
     */
    public ServiceRefName() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Both the attributes and the text are taken from prototype; nothing else is copied.
     */
    public ServiceRefName(ServiceRefName prototype) {
        _setAttributes(prototype._getAttributes());
        _setText(prototype._getText());
    }

    public ServiceRefName(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public ServiceRefName(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }
    
    public String tag() {
        return TAG;
    }

    private static final String TAG = "service-ref-name";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceRefNameAttribute() {
        return _getAttribute("service-ref-name");
    }

    public void setServiceRefNameAttribute(String name) {
        _setAttribute("service-ref-name", name);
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
        // tag() supplies the expected name, so the check compares against service-ref-name. Nested
        // elements inside e are ignored; only its normalized text is stored.
        checkName(tag(), e);
        _setText(e._getTextNormalize());
    }
}
