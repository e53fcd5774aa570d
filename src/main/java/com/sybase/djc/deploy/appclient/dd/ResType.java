/*
 * Wraps the text-only res-type element. A parsed element enters through the XmlElement
 * constructor, whose attributes are copied before init checks the tag and takes the normalized
 * text. The remaining constructors set text and attributes directly, skipping the tag check.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ResType extends XmlElement {

    public ResType(XmlElement copyFrom) {
        _setAttributes(copyFrom._getAttributes());
        init(copyFrom);
    }

    public ResType() {
        _setAttributes(null);
        // getText on a new instance returns "", not null.
        _setText("");
    }

    public ResType(ResType copyFrom) {
        _setAttributes(copyFrom._getAttributes());
        _setText(copyFrom._getText());
    }

    public ResType(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public ResType(String text, TreeMap attributes) {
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

    public String getResTypeAttribute() {
        // The attribute key repeats the tag name, res-type.
        return _getAttribute("res-type");
    }

    public void setResTypeAttribute(String _str) {
        _setAttribute("res-type", _str);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String _str) {
        _setAttribute("id", _str);
    }

    public String getIDAttribute() {
        // Reads upper-case ID, a different key string from the id used by getIdAttribute.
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
        // Text is the only field init changes; attributes come from the constructor.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

    /**
     * UTF-8 bytes of the tag, shared by every instance; must match TAG.
     */
    private static final byte[] $tagBytes = UTF8.fromString("res-type");
    private static final String TAG="res-type";
}
