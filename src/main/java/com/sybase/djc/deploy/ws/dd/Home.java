/*
 * Models a text-only "home" element: a string body plus an attribute map. A parsed XmlElement goes
 * through init, which passes the tag to checkName and stores the normalized text, while the string
 * constructors take text directly. The class shares $DocType.BYTES with the other element classes
 * and keeps its own UTF-8 tag bytes.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Home extends XmlElement {
    /**
     * Tag bytes built once for the class and returned by tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("home");

    //
    // IMPL: XmlElement methods
    //

    public Home(XmlElement copy) {
        // Attributes come first; init afterwards replaces only the text.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public Home() {
        _setAttributes(null);
        _setText("");
    }

    public Home(Home copy) {
        _setAttributes(copy._getAttributes());
        // The text is copied exactly as stored, with no normalization.
        _setText(copy._getText());
    }

    public Home(String text) {
        _setAttributes(null);
        // No attributes are supplied, so the map is null.
        _setText(text);
    }

    public Home(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "home";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: home
    //

    public String getHomeAttribute() {
        return this._getAttribute("home");
    }

    public void setHomeAttribute(String s) {
        this._setAttribute("home", s);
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
    // Terminal: home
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
