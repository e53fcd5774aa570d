/*
 * Holds the text of a handler-class element together with its attributes, as a leaf node with no
 * child elements. Instances start empty, from text, from text with an attribute map, from another
 * instance, or from a parsed XmlElement, whose init checks the tag name and keeps the normalized
 * text. The id, ID and handler-class accessors each read or write one named attribute.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerClass extends XmlElement {

    // [ CONSTRUCTORS ]***********************************************************************************************************************

    public HandlerClass() {
        _setAttributes(null);
        // The no-argument form starts with empty text rather than null.
        _setText("");
    }

    public HandlerClass(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public HandlerClass(HandlerClass other) {
        _setAttributes(other._getAttributes());
        _setText(other._getText());
    }

    public HandlerClass(XmlElement elem) {
        _setAttributes(elem._getAttributes());
        init(elem);
    }

    /**
     * This is the form Handler.init uses, passing the child's normalized text and its attribute
     * map.
     */
    public HandlerClass(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    // [ XmlElement ]************************************************************************************************************************

    public String tag() {
        return "handler-class";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("handler-class");

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getHandlerClassAttribute() {
        return _getAttribute("handler-class");
    }

    public void setHandlerClassAttribute(String value) {
        _setAttribute("handler-class", value);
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
     * Marks the element as carrying text content only, with no child elements.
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
     * Text is normalized before it is stored, the same way Handler.init treats a handler-class
     * child.
     */
    public void init(XmlElement elem) {
        checkName(tag(), elem);
        _setText(elem._getTextNormalize());
    }

}
