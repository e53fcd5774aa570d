/*
 * Represents a "listener-class" element whose whole content is one text value, with attributes
 * such as id. It can be built from a parsed XmlElement, whose attributes are copied before init
 * checks the name and stores the normalized text, or directly from a string, an attribute map or
 * another instance.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ListenerClass extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("listener-class");

    public ListenerClass(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public ListenerClass() {
        _setAttributes(null);
        // A new instance gets empty text rather than none.
        _setText("");
    }

    /**
     * Reuses the source's attribute map and text through the base setters.
     */
    public ListenerClass(ListenerClass from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public ListenerClass(String s) {
        _setAttributes(null);
        _setText(s);
    }

    /**
     * Lets a parent that has already read the child's text and attributes build it in one step.
     */
    public ListenerClass(String s, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(s);
    }

    public String tag() {
        return "listener-class";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getListenerClassAttribute() {
        return _getAttribute("listener-class");
    }

    public void setListenerClassAttribute(String value) {
        _setAttribute("listener-class", value);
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
     * Fixed at true, flagging this element as text-valued.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String s) {
        _setText(s);
    }

    public void init(XmlElement element) {
        // Uses tag() for the name check, then stores the source's normalized text; children are
        // not examined.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
