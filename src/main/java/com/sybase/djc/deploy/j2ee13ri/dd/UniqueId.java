/*
 * Represents the unique-id descriptor element as a node whose content is a single text value.
 * Constructors set attributes and text directly or copy them from another UniqueId, while init
 * takes the normalized text of a parsed element after checkName is given the tag "unique-id".
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class UniqueId
    extends XmlElement
{

    //--------------------------------------------------------------------------
    // Public Constructors

    public
    UniqueId(
        XmlElement element
    ) {
        // Attributes come from the parsed element; init then supplies only the text.
        this._setAttributes(element._getAttributes());
        init(element);
    }

    public
    UniqueId() {
        this._setAttributes(null);
        // Gives an empty string, not null, as the initial text.
        this._setText("");
    }

    public
    UniqueId(
        UniqueId from
    ) {
        this._setAttributes(from._getAttributes());
        this._setText(from._getText());
    }

    public
    UniqueId(
        java.lang.String value
    ) {
        this._setAttributes(null);
        this._setText(value);
    }

    public
    UniqueId(
        java.lang.String value,
        java.util.TreeMap attributes
    ) {
        this._setAttributes(attributes);
        this._setText(value);
    }

    //--------------------------------------------------------------------------
    // XmlElement Interface Methods

    public String
    tag() {
        return "unique-id";
    }

    public byte[]
    docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[]
    tagBytes() {
        return tagBytes;
    }

    public boolean
    isText() {
        return true;
    }

    //--------------------------------------------------------------------------
    // Property Access Methods

    public java.lang.String
    getText() {
        return _getText();
    }

    public void
    setText(
        java.lang.String text
    ) {
        _setText(text);
    }

    public void
    init(
        XmlElement element
    ) {
        checkName(this.tag(), element);
        // Keeps the normalized form of the element's text.
        _setText(element._getTextNormalize());
    }

    //--------------------------------------------------------------------------

    private static final byte[] tagBytes = UTF8.fromString("unique-id");

}
