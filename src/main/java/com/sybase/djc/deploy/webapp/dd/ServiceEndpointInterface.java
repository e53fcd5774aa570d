/*
 * Holds a text-only service-endpoint-interface element, which is a single string value plus
 * attributes and has no child elements. Building from an XmlElement copies the attributes and then
 * calls init, which checks the tag name and stores the text returned by _getTextNormalize. The
 * other constructors set the text and attributes directly and do no name check.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServiceEndpointInterface extends XmlElement {
    public ServiceEndpointInterface(XmlElement casted) {
        _setAttributes(casted._getAttributes());
        init(casted);
    }

    /**
     * Sets the text to an empty string rather than leaving it unset.
     */
    public ServiceEndpointInterface() {
        _setAttributes(null);
        _setText("");
    }

    public ServiceEndpointInterface(ServiceEndpointInterface primitive) {
        _setAttributes(primitive._getAttributes());
        _setText(primitive._getText());
    }

    /**
     * Builds an element from a plain value with no attributes, as ServiceRef's String setters do
     * for their own text children.
     */
    public ServiceEndpointInterface(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public ServiceEndpointInterface(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "service-endpoint-interface";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceEndpointInterfaceAttribute() {
        return _getAttribute("service-endpoint-interface");
    }

    public void setServiceEndpointInterfaceAttribute(String value) {
        _setAttribute("service-endpoint-interface", value);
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
     * Always returns true, marking the element's content as text rather than child elements.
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
     * Checks against tag(), so the expected name is written in only one place.
     */
    public void init(XmlElement casted) {
        checkName(tag(), casted);
        _setText(casted._getTextNormalize());
    }

    private static final byte tagBytes[] = UTF8
            .fromString("service-endpoint-interface");
}
