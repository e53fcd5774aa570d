/*
 * Holds the text of a handler-name element together with its attributes, as a leaf node with no
 * child elements. It can start empty, from text, from text plus an attribute map, from another
 * instance, or from a parsed XmlElement; in the last case init checks the tag name and stores the
 * normalized text. Attribute accessors cover id, ID and handler-name.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerName extends XmlElement {

    // [ CONSTRUCTORS ]***********************************************************************************************************************

    public HandlerName() {
        _setAttributes(null);
        // Empty text, not null, is the starting value when nothing is given.
        _setText("");
    }

    public HandlerName(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public HandlerName(HandlerName other) {
        _setAttributes(other._getAttributes());
        _setText(other._getText());
    }

    /**
     * Attributes are set first, then init validates the tag and reads the text.
     */
    public HandlerName(XmlElement elem) {
        _setAttributes(elem._getAttributes());
        init(elem);
    }

    public HandlerName(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    // [ XmlElement ]************************************************************************************************************************

    public String tag() {
        return "handler-name";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("handler-name");

    public byte[] tagBytes() {
        return tagBytes;
    }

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

    /**
     * Declares text-only content; the element never holds child elements.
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
     * Uses tag() for the name check, so the expected name is handler-name.
     */
    public void init(XmlElement elem) {
        checkName(tag(), elem);
        _setText(elem._getTextNormalize());
    }

}
