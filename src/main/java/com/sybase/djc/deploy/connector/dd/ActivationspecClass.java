/*
 * Models the text-only activationspec-class element, which holds text and attributes but no child
 * elements. The parsing constructor copies the attributes, and init then checks the tag name and
 * stores the normalized text. The other constructors set text and attributes directly;
 * Activationspec.init uses the text-and-attributes form.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ActivationspecClass extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("activationspec-class");

    public ActivationspecClass(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    /**
     * Starts with empty text and no attributes, so Activationspec.setActivationspecClass(String)
     * can create one and then fill it with setText.
     */
    public ActivationspecClass() {
        _setAttributes(null);
        _setText("");
    }
    
    /**
     * Takes from's attribute map and text as its getters return them; no new map is built here.
     */
    public ActivationspecClass(ActivationspecClass from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }
    
    public ActivationspecClass(String text) {
        _setAttributes(null);
        _setText(text);
    }
    
    public ActivationspecClass(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }
    
    public String tag() {
        return "activationspec-class";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getActivationspecClassAttribute() {
        return _getAttribute("activationspec-class");
    }

    public void setActivationspecClassAttribute(String value) {
        _setAttribute("activationspec-class", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String s) {
        _setText(s);
    }

    /**
     * Uses tag() so the name check agrees with tagBytes. It stores the normalized text rather than
     * the raw text, while the attributes were already taken by the constructor.
     */
    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
