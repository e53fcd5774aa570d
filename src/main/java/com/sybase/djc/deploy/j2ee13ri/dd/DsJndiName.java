/*
 * Represents ds-jndi-name as a text-only element: a string plus attributes, no children. Cmp.init
 * and Cmpresource.init build it through the (String, TreeMap) constructor from a child's
 * normalized text and attributes. The XmlElement constructor instead validates the tag in init.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class DsJndiName extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("ds-jndi-name");

    public DsJndiName(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    /**
     * Empty text; the setDsJndiName(String) methods of Cmp and Cmpresource create it this way and
     * then set its text.
     */
    public DsJndiName() {
        this._setAttributes(null);
        this._setText("");
    }

    public DsJndiName(DsJndiName copy) {
        this._setAttributes(copy._getAttributes());
        this._setText(copy._getText());
    }

    public DsJndiName(String text) {
        this._setAttributes(null);
        this._setText(text);
    }

    /**
     * Used by Cmp.init and Cmpresource.init so the descriptor's attributes stay with the name.
     */
    public DsJndiName(String text, TreeMap attrs) {
        this._setAttributes(attrs);
        this._setText(text);
    }

    public String tag() {
        return "ds-jndi-name";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public boolean isText() {
        return true;
    }

    public String getText() {
        return this._getText();
    }

    public void setText(String s) {
        this._setText(s);
    }

    //
    // Xml Java style Boilerplate
    //
    public void init(XmlElement doc) {
        // A different tag is handed to checkName before any text is stored.
        this.checkName(tag(), doc);

        this._setText(doc._getTextNormalize());
    }
}
