/*
 * Holds a text-only service-interface element, which is a string value plus attributes with no
 * children. The XmlElement constructor copies the attributes and then calls init, which checks
 * that the source is named service-interface and stores its normalized text. ServiceRef requires
 * one element of this kind in each service-ref.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServiceInterface extends XmlElement {
    public ServiceInterface(XmlElement casted) {
        _setAttributes(casted._getAttributes());
        init(casted);
    }

    /**
     * Starts with empty text and no attributes.
     */
    public ServiceInterface() {
        _setAttributes(null);
        _setText("");
    }

    public ServiceInterface(ServiceInterface primitive) {
        _setAttributes(primitive._getAttributes());
        _setText(primitive._getText());
    }

    public ServiceInterface(String text) {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * ServiceRef.init uses this form to carry over both the child's normalized text and its
     * attributes.
     */
    public ServiceInterface(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "service-interface";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceInterfaceAttribute() {
        return _getAttribute("service-interface");
    }

    public void setServiceInterfaceAttribute(String value) {
        _setAttribute("service-interface", value);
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

    /**
     * Always returns true, so the element is treated as carrying text and no children.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String value) {
        _setText(value);
    }

    /**
     * Only the text is read here; the attributes were already copied by the calling constructor
     * before this runs.
     */
    public void init(XmlElement casted) {
        checkName(tag(), casted);
        _setText(casted._getTextNormalize());
    }

    private static final byte tagBytes[] = UTF8.fromString("service-interface");
}
