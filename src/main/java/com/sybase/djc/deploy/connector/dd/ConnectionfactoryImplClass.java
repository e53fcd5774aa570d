/*
 * Holds the text of a connectionfactory-impl-class element along with its attributes. init checks
 * that a parsed element has this tag and keeps its normalized text, and the other constructors
 * take text and attributes directly. The element has no children, and the no-argument constructor
 * starts with empty text instead of null.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ConnectionfactoryImplClass extends XmlElement {

    /**
     * Encoded once, so every call to tagBytes returns the same array.
     */
    private static final byte[] TAG_BYTES = UTF8
            .fromString("connectionfactory-impl-class");

    /**
     * Attributes are taken first; init then checks the element name and stores its normalized
     * text.
     */
    public ConnectionfactoryImplClass(XmlElement element) {
        super();
        _setAttributes(element._getAttributes());
        this.init(element);
    }

    public ConnectionfactoryImplClass() {
        super();
        _setAttributes(null);
        _setText("");
    }

    /**
     * The source's attribute map and text are passed straight to the setters.
     */
    public ConnectionfactoryImplClass(ConnectionfactoryImplClass from) {
        super();
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public ConnectionfactoryImplClass(String value) {
        super();
        _setAttributes(null);
        _setText(value);
    }

    public ConnectionfactoryImplClass(String value, TreeMap attributes) {
        super();
        _setAttributes(attributes);
        _setText(value);
    }

    @Override
    public String tag() {
        return "connectionfactory-impl-class";
    }

    @Override
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    public String getConnectionfactoryImplClassAttribute() {
        return _getAttribute("connectionfactory-impl-class");
    }

    public void setConnectionfactoryImplClassAttribute(String value) {
        _setAttribute("connectionfactory-impl-class", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    /**
     * "ID" and "id" are distinct attribute keys.
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    @Override
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String text) {
        _setText(text);
    }

    @Override
    public void init(XmlElement element) {
        checkName(this.tag(), element);
        // The normalized text is stored, not the raw character content.
        _setText(element._getTextNormalize());
    }
}
