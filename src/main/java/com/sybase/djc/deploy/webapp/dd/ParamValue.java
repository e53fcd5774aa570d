/*
 * Holds the text and attributes of a param-value element as a leaf with no children. Parsing goes
 * through the XmlElement constructor into init, which checks the tag and stores the normalized
 * text. The other constructors and setText set the text from a caller's string.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ParamValue extends XmlElement {
    public ParamValue(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Begins with empty text instead of null and passes null as the attribute map.
     */
    public ParamValue() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes the source's attribute map and text as they are, so both instances may refer to one
     * map.
     */
    public ParamValue(ParamValue from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  ParamValue(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public ParamValue(String value,TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "param-value";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    private static final byte[] TAG_BYTES = UTF8.fromString("param-value");

    public String getParamValueAttribute() {
        return _getAttribute("param-value");
    }

    public void setParamValueAttribute(final String value) {
        _setAttribute("param-value", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value) {
        _setAttribute("id", value);
    }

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
     * Overwrites any previous text with the normalized text of the element once checkName has run
     * on its tag.
     */
    public void init(final XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
