/*
 * Models a text-only "env-entry-name" element: a string body plus an attribute map. init passes
 * the tag to checkName and takes the parsed element's normalized text; the other constructors take
 * text and attributes directly. All instances report the same $DocType.BYTES as the other element
 * classes, while tagBytes supplies this element's own encoded name.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EnvEntryName extends XmlElement {
    /**
     * Tag encoded to UTF-8 once per class load and shared by every instance through tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("env-entry-name");

    //
    // IMPL: XmlElement methods
    //

    public EnvEntryName(XmlElement copy) {
        // The order matters: attributes come from the source, and init sets only the text.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public EnvEntryName() {
        _setAttributes(null);
        _setText("");
    }

    public EnvEntryName(EnvEntryName copy) {
        _setAttributes(copy._getAttributes());
        // Copies the text unchanged, so no normalization happens here, unlike the path through
        // init.
        _setText(copy._getText());
    }

    public EnvEntryName(String text) {
        _setAttributes(null);
        // No attribute map is given here, so _setAttributes is passed null.
        _setText(text);
    }

    public EnvEntryName(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "env-entry-name";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: env-entry-name
    //

    public String getEnvEntryNameAttribute() {
        return this._getAttribute("env-entry-name");
    }

    public void setEnvEntryNameAttribute(String s) {
        this._setAttribute("env-entry-name", s);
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
    // Terminal: env-entry-name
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
