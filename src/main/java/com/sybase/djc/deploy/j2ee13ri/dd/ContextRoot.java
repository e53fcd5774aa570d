/*
 * Represents context-root as a text-only element holding one string and an attribute map. The
 * constructor that takes a parsed element sets the attributes and then calls init, which checks
 * the tag through checkName and keeps the normalized text.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ContextRoot extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("context-root");

    public ContextRoot(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    /**
     * Text defaults to "" instead of null, so getText has a value before any setter runs.
     */
    public ContextRoot() {
        this._setAttributes(null);
        this._setText("");
    }

    public ContextRoot(ContextRoot copy) {
        this._setAttributes(copy._getAttributes());
        this._setText(copy._getText());
    }

    /**
     * Attributes are left null; use the two-argument form to carry attributes.
     */
    public ContextRoot(String text) {
        this._setAttributes(null);
        this._setText(text);
    }

    public ContextRoot(String text, TreeMap attrs) {
        this._setAttributes(attrs);
        this._setText(text);
    }

    public String tag() {
        return "context-root";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public boolean isText() {
        return true;
    }

    public String getText() {
        return this._getText();
    }

    public void setText(String s) {
        this._setText(s);
    }

    //
    // Xml Java style Boilerplate
    //
    public void init(XmlElement doc) {
        // The name check comes first, so a mismatched element is passed to checkName before any
        // text is stored.
        this.checkName(tag(), doc);

        this._setText(doc._getTextNormalize());
    }
}
