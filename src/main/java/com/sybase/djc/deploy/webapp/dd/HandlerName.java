/*
 * Represents a handler-name element whose only content is text, plus optional attributes, both
 * held by the XmlElement base. It is built either from a parsed element, whose name is passed to
 * checkName with tag() before its text is read through _getTextNormalize, or directly from a text
 * and an attribute map. tag() and tagBytes() give the same name as a string and as UTF-8 bytes.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerName extends XmlElement {

    /**
     * Encoded once for the class and returned by tagBytes(); it must stay equal to the string
     * tag() returns.
     */
    private final static byte[] tagBytes = UTF8.fromString("handler-name");

    /**
     * Attributes are set here before init runs, because init only sets the text.
     */
    public HandlerName(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public HandlerName() {
        _setAttributes(null);
        _setText("");
    }

    public HandlerName(HandlerName copy) {
        _setAttributes(copy._getAttributes());
        _setText(copy._getText());
    }

    public HandlerName(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public HandlerName(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "handler-name";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    /**
     * This attribute is stored apart from the element's text, which getText returns.
     */
    public String getHandlerNameAttribute() {
        return _getAttribute("handler-name");
    }

    public void setHandlerNameAttribute(String value) {
        _setAttribute("handler-name", value);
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
