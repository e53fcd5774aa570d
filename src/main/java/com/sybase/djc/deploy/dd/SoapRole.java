/*
 * Holds the soap-role element as a text value with optional attributes and no child elements.
 * Instances come from the empty, text, text-and-attributes or copy constructors, or from a generic
 * element through init, which checks that its name is soap-role and then stores its normalized
 * text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SoapRole extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("soap-role");

    public SoapRole(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    /**
     * Starts out with null attributes and an empty-string role text.
     */
    public SoapRole() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Copies the prototype's attributes and text into the new instance.
     */
    public SoapRole(SoapRole prototype) {
        _setAttributes(prototype._getAttributes());
        _setText(prototype._getText());
    }

    public SoapRole(String text) {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * The supplied attribute map becomes this element's attributes, and the text is set after it.
     */
    public SoapRole(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }
    
    public String tag() {
        return TAG;
    }

    private static final String TAG = "soap-role";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getSoapRoleAttribute() {
        return _getAttribute("soap-role");
    }

    public void setSoapRoleAttribute(String name) {
        _setAttribute("soap-role", name);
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
        // Only e's normalized text is stored; any elements nested in e are ignored.
        _setText(e._getTextNormalize());
    }
}
