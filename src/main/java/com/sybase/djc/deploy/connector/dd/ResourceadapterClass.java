package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for resourceadapter-class; the content is kept as the normalized text and init
 * rejects any other element name.
 */
public class ResourceadapterClass extends XmlElement {

    /**An instance of ResourceadapterClass with all default entries.
     */
    public ResourceadapterClass() {
        _setAttributes(null);
        _setText("");
    }

    /**A shallow copy in which the value of each entry of the given ResourceadapterClass is copied to the clone.
     */
    public ResourceadapterClass(ResourceadapterClass source) {
        // Shares the source's attribute map reference when the base class stores it as given, so
        // changes can show in both copies.
        _setAttributes(source._getAttributes());
        _setText(source._getText());
    }

    /**Initializes this element from the given XmlElement.
     */
    public ResourceadapterClass(XmlElement source) {
        // Attributes must come from the source here because init sets only the text.
        _setAttributes(source._getAttributes());
        init(source);
    }

    /**An instance of ResourceadapterClass with all default entries, except for those specified.
     */
    public ResourceadapterClass(String textNodeValue) {
        _setAttributes(null);
        _setText(textNodeValue);
    }

    /**An instance of ResourceadapterClass with all default entries and attributes, except for those specified.
     */
    public ResourceadapterClass(String textNodeValue, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(textNodeValue);
    }

    public String tag() {
        return "resourceadapter-class";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**Returns the value of the 'resourceadapter-class' attribute.
     */
    public String getResourceadapterClassAttribute() {return _getAttribute("resourceadapter-class");}

    public void setResourceadapterClassAttribute(String value) {_setAttribute("resourceadapter-class", value);}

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
     * The name check comes first, so on a mismatch the text is left unchanged.
     */
    public void init(XmlElement xe) {
        checkName(tag(), xe);
        _setText(xe._getTextNormalize());
    }

    private static final byte[] TAG_BYTES = UTF8.fromString("resourceadapter-class");
}
