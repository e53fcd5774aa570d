/*
 * Holds the text and attributes of a mime-type element, the leaf that MimeMapping stores beside
 * its extension. It is built either by parsing through the XmlElement constructor and init, or
 * directly from text with an optional attribute map.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MimeType extends XmlElement {
    public MimeType(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public MimeType() {
        _setAttributes(null);
        _setText("");
    }

    public MimeType(MimeType from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  MimeType(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public MimeType(String value,TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "mime-type";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**
     * Encoded to UTF-8 once per class; tagBytes returns this one shared array.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("mime-type");

    public String getMimeTypeAttribute() {
        return _getAttribute("mime-type");
    }

    public void setMimeTypeAttribute(final String value) {
        _setAttribute("mime-type", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value) {
        _setAttribute("id", value);
    }

    /**
     * The case differs from "id", so this accessor reads and writes a separate attribute entry.
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value) {
        _setAttribute("ID", value);
    }

    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(final String text) {
        _setText(text);
    }

    /**
     * After checkName, the normalized text replaces any text set before; attributes are not
     * touched here and come from the constructor.
     */
    public void init(final XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
