package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only res-ref-name element: the name of the resource reference.
 */
public class ResRefName extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("res-ref-name");

    /**
     * Attributes are taken over first; init then checks that the element is a res-ref-name and
     * reads its text.
     */
    public ResRefName(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Starts with empty text rather than null, and with no attributes.
     */
    public ResRefName() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes attributes and text from another ResRefName; the text is not normalized again.
     */
    public ResRefName(ResRefName from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public ResRefName(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public ResRefName(String value, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "res-ref-name";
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
        return _getText();
    }

    public void setText(String text) {
        _setText(text);
    }

    /**
     * The text is read in its normalized form, not as written.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
