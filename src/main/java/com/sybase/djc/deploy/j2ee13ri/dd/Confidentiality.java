/*
 * Represents the confidentiality element as a text-only element: a single string plus an attribute
 * map, with no child elements. Building it from a parsed element copies the attributes first, then
 * init checks the tag name and stores the normalized text.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Confidentiality extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("confidentiality");

    public Confidentiality(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    /**
     * Starts with empty text rather than null, so getText returns "" until text is set.
     */
    public Confidentiality() {
        this._setAttributes(null);
        this._setText("");
    }

    /**
     * Takes both the attributes and the text from the source.
     */
    public Confidentiality(Confidentiality copy) {
        this._setAttributes(copy._getAttributes());
        this._setText(copy._getText());
    }

    public Confidentiality(String text) {
        this._setAttributes(null);
        this._setText(text);
    }

    public Confidentiality(String text, TreeMap attrs) {
        this._setAttributes(attrs);
        this._setText(text);
    }

    public String tag() {
        return "confidentiality";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    /**
     * Returning true marks this element as one that holds text instead of child elements.
     */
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
        // Only the tag name is checked; any children of doc are not read, and its normalized text
        // replaces the current text.
        this.checkName(tag(), doc);

        this._setText(doc._getTextNormalize());
    }
}
