/*
 * Wraps a home element that has only text and optional attributes, both kept by the XmlElement
 * base. It is built either from a parsed element, whose name goes to checkName together with tag()
 * before its text is read through _getTextNormalize, or straight from a text and an attribute map.
 * isText returns true for it, and docTypeBytes returns the shared $DocType.BYTES array.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Home extends XmlElement {

    /**
     * UTF-8 form of the tag, built once; keep it equal to what tag() returns.
     */
    private final static byte[] tagBytes = UTF8.fromString("home");

    /**
     * Attributes are set before init because init itself only sets the text.
     */
    public Home(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Home() {
        _setAttributes(null);
        _setText("");
    }

    public Home(Home copy) {
        _setAttributes(copy._getAttributes());
        _setText(copy._getText());
    }

    public Home(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public Home(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "home";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getHomeAttribute() {
        return _getAttribute("home");
    }

    public void setHomeAttribute(String value) {
        _setAttribute("home", value);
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
