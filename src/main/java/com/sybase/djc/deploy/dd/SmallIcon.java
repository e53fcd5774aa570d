/*
 * Holds the small-icon element as a text value plus optional attributes, with no child elements.
 * It can be built empty, from a string, from a string with an attribute map, by copying another
 * SmallIcon, or by parsing a generic element through init, which checks the tag and keeps the
 * normalized text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SmallIcon extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("small-icon");

    public SmallIcon(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    /**
     * Attributes start as null and text as the empty string.
     */
    public SmallIcon() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Carries over both the prototype's attribute map and its text.
     */
    public SmallIcon(SmallIcon prototype) {
        _setAttributes(prototype._getAttributes());
        _setText(prototype._getText());
    }

    public SmallIcon(String text) {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * Uses the given attribute map directly as this element's attributes alongside the text.
     */
    public SmallIcon(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }
    
    public String tag() {
        return TAG;
    }

    private static final String TAG = "small-icon";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getSmallIconAttribute() {
        return _getAttribute("small-icon");
    }

    public void setSmallIconAttribute(String name) {
        _setAttribute("small-icon", name);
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
        // Any child elements of e are not read; only e's normalized text becomes this element's
        // text.
        _setText(e._getTextNormalize());
    }
}
