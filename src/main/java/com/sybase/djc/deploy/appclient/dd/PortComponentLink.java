/*
 * Carries the text of a port-component-link element. PortComponentRef.init builds it through the
 * text-and-attributes constructor, which skips the name check. Only the XmlElement constructor
 * copies attributes and then calls init to check the tag and take the normalized text.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class PortComponentLink extends XmlElement {

    public PortComponentLink(XmlElement copyFrom) {
        _setAttributes(copyFrom._getAttributes());
        init(copyFrom);
    }

    public PortComponentLink() {
        // Starts with null attributes and "" as text;
        // PortComponentRef.setPortComponentLink(String) uses this constructor when no link exists
        // and then overwrites the text.
        _setAttributes(null);
        _setText("");
    }

    public PortComponentLink(PortComponentLink copyFrom) {
        _setAttributes(copyFrom._getAttributes());
        _setText(copyFrom._getText());
    }

    public PortComponentLink(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public PortComponentLink(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return TAG;
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getPortComponentLinkAttribute() {
        return _getAttribute("port-component-link");
    }

    public void setPortComponentLinkAttribute(String _str) {
        _setAttribute("port-component-link", _str);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String _str) {
        _setAttribute("id", _str);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String _str) {
        _setAttribute("ID", _str);
    }


    public boolean isText() {
        return true;
    }

    /** get the text of this element */
    public String getText() {
        return _getText();
    }

    /** set the text of this element */
    public void setText(String _str) {
        _setText(_str);
    }

    public void init(XmlElement element) {
        // Replaces only the text; attributes stay as they were set before the call.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

    /**
     * Computed once at class load; tagBytes hands every caller this same array, and it must name
     * the same tag as TAG.
     */
    private static final byte[] $tagBytes = UTF8.fromString("port-component-link");
    private static final String TAG="port-component-link";
}
