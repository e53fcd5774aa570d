package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for resourceadapter-version, built like the other text elements here: one
 * normalized text value plus attributes, with no child elements.
 */
public class ResourceadapterVersion extends XmlElement {

    /**An instance of ResourceadapterVersion with all default entries.
     */
    public ResourceadapterVersion() {
        _setAttributes(null);
        _setText("");
    }

    /**A shallow copy in which the value of each entry of the given ResourceadapterVersion is copied to the clone.
     */
    public ResourceadapterVersion(ResourceadapterVersion source) {
        // Copies attributes and text from the source; the attribute map may be the same object the
        // source holds.
        _setAttributes(source._getAttributes());
        _setText(source._getText());
    }

    /**Initializes this element from the given XmlElement.
     */
    public ResourceadapterVersion(XmlElement source) {
        _setAttributes(source._getAttributes());
        // init validates the tag and stores normalized text; the attributes were already taken
        // from the source.
        init(source);
    }

    /**An instance of ResourceadapterVersion with all default entries, except for those specified.
     */
    public ResourceadapterVersion(String textNodeValue) {
        _setAttributes(null);
        _setText(textNodeValue);
    }

    /**An instance of ResourceadapterVersion with all default entries and attributes, except for those specified.
     */
    public ResourceadapterVersion(String textNodeValue, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(textNodeValue);
    }

    public String tag() {
        return "resourceadapter-version";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**Returns the value of the 'resourceadapter-version' attribute.
     */
    public String getResourceadapterVersionAttribute() {return _getAttribute("resourceadapter-version");}

    public void setResourceadapterVersionAttribute(String value) {_setAttribute("resourceadapter-version", value);}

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
     * Normalized text is stored rather than raw text, and a mismatched name fails before anything
     * changes.
     */
    public void init(XmlElement xe) {
        checkName(tag(), xe);
        _setText(xe._getTextNormalize());
    }

    private static final byte[] TAG_BYTES = UTF8.fromString("resourceadapter-version");
}
