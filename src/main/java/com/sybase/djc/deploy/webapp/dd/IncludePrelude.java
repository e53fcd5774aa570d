/*
 * Represents an include-prelude element that carries text and optional attributes only, both
 * stored by the XmlElement base. One constructor accepts a parsed element: its name is passed to
 * checkName with tag(), and its text is then read through _getTextNormalize. The remaining
 * constructors set text and attributes directly. tag() and tagBytes() return the same name in two
 * forms.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class IncludePrelude extends XmlElement {

    /**
     * Encoded to UTF-8 once for the class; it is what tagBytes() returns and must equal tag().
     */
    private final static byte[] tagBytes = UTF8.fromString("include-prelude");

    /**
     * The attributes are applied first because init sets only the text, not the attributes.
     */
    public IncludePrelude(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public IncludePrelude() {
        _setAttributes(null);
        _setText("");
    }

    public IncludePrelude(IncludePrelude copy) {
        _setAttributes(copy._getAttributes());
        _setText(copy._getText());
    }

    public IncludePrelude(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public IncludePrelude(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "include-prelude";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getIncludePreludeAttribute() {
        return _getAttribute("include-prelude");
    }

    public void setIncludePreludeAttribute(String value) {
        _setAttribute("include-prelude", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String value) {
        _setText(value);
    }

    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
