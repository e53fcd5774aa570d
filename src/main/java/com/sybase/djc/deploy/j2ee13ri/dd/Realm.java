package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only realm element: the user/group realm the principal becomes part of.
 */
public class Realm extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("realm");

    /**
     * Attributes are taken over first, so init only has to check the tag name and read the text.
     */
    public Realm(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Starts with empty text rather than null, and with no attributes.
     */
    public Realm() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes attributes and text from another Realm; the text is not normalized again.
     */
    public Realm(Realm from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public Realm(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public Realm(String value, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "realm";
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
     * The text is read in its normalized form, not as written in the source element.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
