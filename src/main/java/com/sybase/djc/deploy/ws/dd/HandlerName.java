/*
 * Models a text-only "handler-name" element holding a string and attributes. Parsed input passes
 * through init, which calls checkName with the tag and then keeps the normalized text. Direct
 * construction from a string skips that step. tagBytes returns the element's own encoded name,
 * while docTypeBytes returns the shared $DocType.BYTES.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerName extends XmlElement {
    /**
     * Encoded once with UTF-8 when the class loads and reused by every instance.
     */
    private static final byte[] $tagBytes = UTF8.fromString("handler-name");

    //
    // IMPL: XmlElement methods
    //

    public HandlerName(XmlElement copy) {
        // Attribute copy comes before init, which then sets only the text.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public HandlerName() {
        _setAttributes(null);
        _setText("");
    }

    public HandlerName(HandlerName copy) {
        _setAttributes(copy._getAttributes());
        // Copies the raw stored text, unlike the normalized text taken through init.
        _setText(copy._getText());
    }

    public HandlerName(String text) {
        _setAttributes(null);
        // Text-only construction leaves the attributes null.
        _setText(text);
    }

    public HandlerName(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "handler-name";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: handler-name
    //

    public String getHandlerNameAttribute() {
        return this._getAttribute("handler-name");
    }

    public void setHandlerNameAttribute(String s) {
        this._setAttribute("handler-name", s);
    }

    //
    // Attribute: id
    //

    public String getIdAttribute() {
        return this._getAttribute("id");
    }

    public void setIdAttribute(String s) {
        this._setAttribute("id", s);
    }

    //
    // Attribute: ID
    //

    public String getIDAttribute() {
        return this._getAttribute("ID");
    }

    public void setIDAttribute(String s) {
        this._setAttribute("ID", s);
    }

    //
    // Terminal: handler-name
    //

    public boolean isText() {
        return true;
    }

    public String getText() {
        return this._getText();
    }

    public void setText(String text) {
        this._setText(text);
    }

    public void init(XmlElement _elem) {
        checkName(tag(), _elem);
        _setText(_elem._getTextNormalize());
    }
}
