/*
 * Models an http-method element carrying just text and optional attributes, which the XmlElement
 * base stores. A parsed element is accepted after its name is passed to checkName against tag(),
 * and its text comes from _getTextNormalize. The other constructors take text and attributes
 * directly. tag() and tagBytes() must name the same tag.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HttpMethod extends XmlElement {

    /**
     * Built once as UTF-8 and handed out by tagBytes(); it must match the string in tag().
     */
    private final static byte[] tagBytes = UTF8.fromString("http-method");

    public HttpMethod(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * A new element starts with empty text rather than null text, and with no attributes.
     */
    public HttpMethod() {
        _setAttributes(null);
        _setText("");
    }

    public HttpMethod(HttpMethod copy) {
        _setAttributes(copy._getAttributes());
        _setText(copy._getText());
    }

    public HttpMethod(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public HttpMethod(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "http-method";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getHttpMethodAttribute() {
        return _getAttribute("http-method");
    }

    public void setHttpMethodAttribute(String value) {
        _setAttribute("http-method", value);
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
