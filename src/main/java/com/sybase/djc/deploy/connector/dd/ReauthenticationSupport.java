package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for the reauthentication-support tag; its content lives in the text node, it
 * has no child elements, and init rejects an element whose name differs from tag().
 */
public class ReauthenticationSupport extends XmlElement {

    /**An instance of ReauthenticationSupport with all default entries.
     */
    public ReauthenticationSupport() {
        _setAttributes(null);
        _setText("");
    }

    /**A shallow copy in which the value of each entry of the given ReauthenticationSupport is copied to the clone.
     */
    public ReauthenticationSupport(ReauthenticationSupport source) {
        // Shares the source's attribute map reference when the base class keeps it as given, so
        // attribute edits on either copy can show up in both.
        _setAttributes(source._getAttributes());
        _setText(source._getText());
    }

    /**Initializes this element from the given XmlElement.
     */
    public ReauthenticationSupport(XmlElement source) {
        _setAttributes(source._getAttributes());
        // Attributes are taken from the source first, because init only checks the name and sets
        // the normalized text.
        init(source);
    }

    /**An instance of ReauthenticationSupport with all default entries, except for those specified.
     */
    public ReauthenticationSupport(String textNodeValue) {
        _setAttributes(null);
        _setText(textNodeValue);
    }

    /**An instance of ReauthenticationSupport with all default entries and attributes, except for those specified.
     */
    public ReauthenticationSupport(String textNodeValue, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(textNodeValue);
    }

    public String tag() {
        return "reauthentication-support";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**Returns the value of the 'reauthentication-support' attribute.
     */
    public String getReauthenticationSupportAttribute() {return _getAttribute("reauthentication-support");}

    public void setReauthenticationSupportAttribute(String value) {_setAttribute("reauthentication-support", value);}

    /**Returns the value of the 'id' attribute.
     */
    public String getIdAttribute() {return _getAttribute("id");}

    public void setIdAttribute(String value) {_setAttribute("id", value);}

    /**Returns the value of the 'ID' attribute.
     */
    public String getIDAttribute() {return _getAttribute("ID");}

    public void setIDAttribute(String value) {_setAttribute("ID", value);}

    public boolean isText() {
        return true;
    }

    /**Returns the text data enclosed in this element.
     */
    public String getText() {
        return _getText();
    }

    /**Sets the text data enclosed in this element.
     */
    public void setText(String text) {
        _setText(text);
    }

    /**
     * checkName runs before any state changes, so a mismatched element leaves the text as it was
     * before the call.
     */
    public void init(XmlElement xe) {
        checkName(tag(), xe);
        _setText(xe._getTextNormalize());
    }

    /**
     * Encoded once per class so tagBytes returns the same array on every call; callers must not
     * modify it.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("reauthentication-support");
}
