/*
 * Holds the service-qname element as text plus optional attributes, with no child elements.
 * ServiceRef.init builds one through the text-and-attributes constructor. init reads the
 * normalized text of a generic element after checking its tag.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServiceQname extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("service-qname");

    public ServiceQname(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    /**
     * Starts with empty-string text and null attributes instead of leaving the text unset.
     */
    public ServiceQname() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes both the attribute map and the text from prototype, whereas the element-holding
     * classes pass on only children.
     */
    public ServiceQname(ServiceQname prototype) {
        _setAttributes(prototype._getAttributes());
        _setText(prototype._getText());
    }

    public ServiceQname(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public ServiceQname(String text, TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }
    
    public String tag() {
        return TAG;
    }

    private static final String TAG = "service-qname";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceQnameAttribute() {
        return _getAttribute("service-qname");
    }

    public void setServiceQnameAttribute(String name) {
        _setAttribute("service-qname", name);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String name) {
        _setAttribute("id", name);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String name) {
        _setAttribute("ID", name);
    }

    // -- TEXT --

    public boolean isText() {
        return true;
    }

    public String getText () {
        return _getText();
    }

    public void setText (String t) {
        _setText(t);
    }

    //--------------------------------------------------------------------------
    //------------------ Init -------------------------------------------------
    //--------------------------------------------------------------------------
    public void init(XmlElement e) {
        checkName(tag(), e);
        // Only e's normalized text is kept; any child elements of e are not read.
        _setText(e._getTextNormalize());
    }
}
