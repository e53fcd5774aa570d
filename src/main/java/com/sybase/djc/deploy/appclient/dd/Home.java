/*
 * Holds the text of a home element plus its attributes, as a leaf node with no child elements.
 * Instances start empty, from text, from text with an attribute map, from another Home, or from a
 * parsed XmlElement, whose init checks the tag name and stores the normalized text. Attribute
 * accessors cover id, ID and home.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Home extends XmlElement {

    // [ CONSTRUCTORS ]***********************************************************************************************************************

    public Home() {
        _setAttributes(null);
        // Starts with empty text so getText returns "" rather than null on a fresh instance.
        _setText("");
    }

    public Home(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public Home(Home other) {
        _setAttributes(other._getAttributes());
        _setText(other._getText());
    }

    /**
     * Attributes are copied from the parsed element before init validates the tag and reads its
     * text.
     */
    public Home(XmlElement elem) {
        _setAttributes(elem._getAttributes());
        init(elem);
    }

    public Home(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    // [ XmlElement ]************************************************************************************************************************

    public String tag() {
        return "home";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("home");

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

    /**
     * Reports text-only content for this element.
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
     * The name check uses tag(), so only an element named home is accepted.
     */
    public void init(XmlElement elem) {
        checkName(tag(), elem);
        _setText(elem._getTextNormalize());
    }

}
