/*
 * Models a text-only "env-entry-value" element: a string body with an attribute map. From a parsed
 * XmlElement, init passes the tag to checkName and stores the normalized text; from a string, the
 * text is stored as given, with or without an attribute map. The class shares $DocType.BYTES with
 * the other element classes and keeps its own tag bytes.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EnvEntryValue extends XmlElement {
    /**
     * Tag bytes encoded with UTF-8 once for the class and returned unchanged by tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("env-entry-value");

    //
    // IMPL: XmlElement methods
    //

    public EnvEntryValue(XmlElement copy) {
        // Copying attributes first leaves init responsible only for the text.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public EnvEntryValue() {
        _setAttributes(null);
        _setText("");
    }

    public EnvEntryValue(EnvEntryValue copy) {
        _setAttributes(copy._getAttributes());
        // Uses the stored text of another EnvEntryValue, so it skips the normalization that init
        // performs.
        _setText(copy._getText());
    }

    public EnvEntryValue(String text) {
        // A text-only instance starts with null attributes.
        _setAttributes(null);
        _setText(text);
    }

    public EnvEntryValue(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "env-entry-value";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: env-entry-value
    //

    public String getEnvEntryValueAttribute() {
        return this._getAttribute("env-entry-value");
    }

    public void setEnvEntryValueAttribute(String s) {
        this._setAttribute("env-entry-value", s);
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
    // Terminal: env-entry-value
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
