/*
 * Represents create-table-deploy as a text-only element: a string plus attributes and no children.
 * Cmp.init builds it through the (String, TreeMap) constructor from a child's normalized text and
 * attributes. The XmlElement constructor instead checks the tag in init before storing the text.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class CreateTableDeploy extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("create-table-deploy");

    public CreateTableDeploy(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    /**
     * Empty text instead of null; Cmp.setCreateTableDeploy(String) starts from this and then sets
     * the text.
     */
    public CreateTableDeploy() {
        this._setAttributes(null);
        this._setText("");
    }

    public CreateTableDeploy(CreateTableDeploy copy) {
        this._setAttributes(copy._getAttributes());
        this._setText(copy._getText());
    }

    public CreateTableDeploy(String text) {
        this._setAttributes(null);
        this._setText(text);
    }

    /**
     * The form Cmp.init uses, so attributes read from the descriptor stay with the element.
     */
    public CreateTableDeploy(String text, TreeMap attrs) {
        this._setAttributes(attrs);
        this._setText(text);
    }

    public String tag() {
        return "create-table-deploy";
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
        // Fails through checkName for a different tag before any text is stored.
        this.checkName(tag(), doc);

        this._setText(doc._getTextNormalize());
    }
}
