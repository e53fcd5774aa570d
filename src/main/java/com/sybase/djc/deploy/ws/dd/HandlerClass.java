/*
 * Models a text-only "handler-class" element: one string body with an attribute map. The
 * XmlElement constructor copies attributes and then calls init, which passes the tag to checkName
 * and stores the normalized text. The string constructors store the text as given. docTypeBytes
 * returns the $DocType.BYTES shared with the other element classes.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerClass extends XmlElement {
    /**
     * UTF-8 bytes of the tag, computed once and returned by tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("handler-class");

    //
    // IMPL: XmlElement methods
    //

    public HandlerClass(XmlElement copy) {
        // Attributes are set first because init fills in only the text.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public HandlerClass() {
        _setAttributes(null);
        _setText("");
    }

    public HandlerClass(HandlerClass copy) {
        _setAttributes(copy._getAttributes());
        // The source text is kept as stored and is not normalized again.
        _setText(copy._getText());
    }

    public HandlerClass(String text) {
        _setAttributes(null);
        // With only text supplied, the attribute map is null.
        _setText(text);
    }

    public HandlerClass(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "handler-class";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: handler-class
    //

    public String getHandlerClassAttribute() {
        return this._getAttribute("handler-class");
    }

    public void setHandlerClassAttribute(String s) {
        this._setAttribute("handler-class", s);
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
    // Terminal: handler-class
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
