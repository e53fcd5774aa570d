/*
 * Models the text-only adminobject-interface element, which stores text and attributes but no
 * child elements. The parsing constructor copies the attributes, and init then checks the tag name
 * and stores the normalized text. Adminobject.init instead uses the text-and-attributes
 * constructor, passing text it has already normalized.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AdminobjectInterface extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("adminobject-interface");

    public AdminobjectInterface(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    /**
     * Starts with empty text and no attributes, so Adminobject.setAdminobjectInterface(String) can
     * create one and then set its text.
     */
    public AdminobjectInterface() {
        _setAttributes(null);
        _setText("");
    }
    
    /**
     * Takes from's attribute map and text exactly as its getters return them; no new map is made
     * here.
     */
    public AdminobjectInterface(AdminobjectInterface from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    
    public AdminobjectInterface(String text) {
        _setAttributes(null);
        _setText(text);
    }
    
    public AdminobjectInterface(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag() {
        return "adminobject-interface";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getAdminobjectInterfaceAttribute() {
        return _getAttribute("adminobject-interface");
    }

    public void setAdminobjectInterfaceAttribute(String value) {
        _setAttribute("adminobject-interface", value);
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

    public void setText(String s) {
        _setText(s);
    }

    /**
     * Checks the name through tag(), which keeps it consistent with tagBytes, and stores the
     * normalized text. The attributes were set by the constructor before init runs.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
