package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for remote-impl with the element's normalized text as its value.
 */
public class RemoteImpl extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("remote-impl");

    /**
     * Attributes are taken over first; init then checks the tag name and reads the text.
     */
    public RemoteImpl(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Starts with empty text rather than null, and with no attributes.
     */
    public RemoteImpl() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes attributes and text from another RemoteImpl; the text is not normalized again.
     */
    public RemoteImpl(RemoteImpl from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public RemoteImpl(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public RemoteImpl(String value, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "remote-impl";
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
