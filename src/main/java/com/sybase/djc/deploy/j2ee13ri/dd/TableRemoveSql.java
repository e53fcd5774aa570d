/*
 * Holds the table-remove-sql descriptor element as a text-only node. Each constructor fills the
 * attribute map and the text, and init copies a parsed element's normalized text after passing
 * this class's tag to checkName. tag() and the cached tagBytes carry the same element name, once
 * as a String and once as UTF-8 bytes.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class TableRemoveSql
    extends XmlElement
{

    //--------------------------------------------------------------------------
    // Public Constructors

    public
    TableRemoveSql(
        XmlElement element
    ) {
        // Attributes are taken from the source element before init runs, because init only sets
        // the text.
        this._setAttributes(element._getAttributes());
        init(element);
    }

    public
    TableRemoveSql() {
        // Starts with no attributes and an empty string rather than null as its text.
        this._setAttributes(null);
        this._setText("");
    }

    public
    TableRemoveSql(
        TableRemoveSql from
    ) {
        this._setAttributes(from._getAttributes());
        this._setText(from._getText());
    }

    public
    TableRemoveSql(
        java.lang.String value
    ) {
        this._setAttributes(null);
        this._setText(value);
    }

    public
    TableRemoveSql(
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
        return "table-remove-sql";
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
        // Stores the normalized text of the element, not its raw text.
        _setText(element._getTextNormalize());
    }

    //--------------------------------------------------------------------------

    private static final byte[] tagBytes = UTF8.fromString("table-remove-sql");

}
