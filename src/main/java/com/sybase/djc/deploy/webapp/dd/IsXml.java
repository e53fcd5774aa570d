/*
 * Wraps an is-xml element that has only text and optional attributes, kept in the XmlElement base.
 * A parsed element is taken in once its name has been passed to checkName with tag(), and its text
 * is read through _getTextNormalize. Other constructors take text and an attribute map as given.
 * isText returns true for it.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class IsXml extends XmlElement {

    /**
     * UTF-8 form of the tag, created once and returned by tagBytes(); keep it in step with tag().
     */
    private final static byte[] tagBytes = UTF8.fromString("is-xml");

    /**
     * Attributes must be set here, since init copies only the text across.
     */
    public IsXml(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public IsXml() {
        _setAttributes(null);
        _setText("");
    }

    public IsXml(IsXml copy) {
        _setAttributes(copy._getAttributes());
        _setText(copy._getText());
    }

    public IsXml(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public IsXml(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "is-xml";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getIsXmlAttribute() {
        return _getAttribute("is-xml");
    }

    public void setIsXmlAttribute(String value) {
        _setAttribute("is-xml", value);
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
