/*
 * Models the text-only adminobject-class element, which stores text and attributes and has no
 * child elements. The parsing constructor takes the attributes, and init checks the tag name and
 * keeps the normalized text. Adminobject.init uses the text-and-attributes constructor instead,
 * passing the text it has already normalized.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AdminobjectClass extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("adminobject-class");

    public AdminobjectClass(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    /**
     * Starts with empty text and no attributes, which Adminobject.setAdminobjectClass(String) then
     * fills through setText.
     */
    public AdminobjectClass() {
        _setAttributes(null);
        _setText("");
    }
    
    /**
     * Reuses from's attribute map and text as returned by its getters, without building new
     * objects here.
     */
    public AdminobjectClass(AdminobjectClass from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    
    public AdminobjectClass(String text) {
        _setAttributes(null);
        _setText(text);
    }
    
    public AdminobjectClass(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag() {
        return "adminobject-class";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getAdminobjectClassAttribute() {
        return _getAttribute("adminobject-class");
    }

    public void setAdminobjectClassAttribute(String value) {
        _setAttribute("adminobject-class", value);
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
     * Compares against tag() so the check uses the same name as tagBytes, then keeps the
     * normalized text. The attributes were taken by the constructor before this call.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
