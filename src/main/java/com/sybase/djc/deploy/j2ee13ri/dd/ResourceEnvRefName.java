package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only resource-env-ref-name element: the name of the resource environment reference.
 */
public class ResourceEnvRefName extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("resource-env-ref-name");

    public ResourceEnvRefName(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public ResourceEnvRefName() {
        _setAttributes(null);
        _setText("");
    }

    public ResourceEnvRefName(ResourceEnvRefName from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public ResourceEnvRefName(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public ResourceEnvRefName(String value, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "resource-env-ref-name";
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

    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
