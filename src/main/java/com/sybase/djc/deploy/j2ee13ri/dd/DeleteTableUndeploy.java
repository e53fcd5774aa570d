/*
 * Represents delete-table-undeploy as a text-only element with a string value and attributes,
 * without children. Cmp.init builds it with the (String, TreeMap) constructor from a child's
 * normalized text and attributes. Construction from an XmlElement copies the attributes and then
 * lets init check the tag and store the text.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class DeleteTableUndeploy extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("delete-table-undeploy");

    public DeleteTableUndeploy(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    /**
     * Text starts as "" rather than null; Cmp.setDeleteTableUndeploy(String) creates this and then
     * sets the text.
     */
    public DeleteTableUndeploy() {
        this._setAttributes(null);
        this._setText("");
    }

    public DeleteTableUndeploy(DeleteTableUndeploy copy) {
        this._setAttributes(copy._getAttributes());
        this._setText(copy._getText());
    }

    public DeleteTableUndeploy(String text) {
        this._setAttributes(null);
        this._setText(text);
    }

    /**
     * The constructor Cmp.init uses, so the descriptor's attributes travel with the element.
     */
    public DeleteTableUndeploy(String text, TreeMap attrs) {
        this._setAttributes(attrs);
        this._setText(text);
    }

    public String tag() {
        return "delete-table-undeploy";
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
        // The tag is checked before the text is stored, so a misnamed element leaves the text
        // untouched.
        this.checkName(tag(), doc);

        this._setText(doc._getTextNormalize());
    }
}
