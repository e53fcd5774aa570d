package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only "filter-class" element; it holds a normalized text value and attributes and
 * has no child elements.
 */
public class FilterClass
    extends XmlElement
{
    /**
     * The tag name is encoded once per class so that each call to tagBytes returns the same shared
     * array.
     */
    private static final byte[] $tagBytes = UTF8.fromString("filter-class");

    /**
     * Construct from its corresponding XmlElement.
     */
    public FilterClass(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        // Attributes are copied before init runs, and init sets only the text, so both come from
        // the source element.
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public FilterClass()
    {
        _setAttributes(null);
        // The default text is "" rather than null, so the text getter returns a string before any
        // value is set.
        _setText("");
    }

    /**
     * Copying Constructor
     */
    public FilterClass(FilterClass that)
    {
        _setAttributes(that._getAttributes());
        _setText(that._getText());
    }

    /**
     * Text Constructor
     */
    public FilterClass(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * Text and Attributes Constructor
     */
    public FilterClass(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    /**
     * (defined by XmlElement)
     */
    public String tag()
    {
        return "filter-class";
    }

    /**
     * (defined by XmlElement)
     */
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    /**
     * (defined by XmlElement)
     */
    public byte[] tagBytes()
    {
        return $tagBytes;
    }

    /**
     * Get the 'filter-class' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getFilterClassAttribute()
    {
            return _getAttribute("filter-class");
    }

    /**
     * Set the 'filter-class' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setFilterClassAttribute(String value)
    {
            _setAttribute("filter-class", value);
    }

    /**
     * Get the 'id' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getIdAttribute()
    {
            return _getAttribute("id");
    }

    /**
     * Set the 'id' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setIdAttribute(String value)
    {
            _setAttribute("id", value);
    }

    /**
     * Get the 'ID' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getIDAttribute()
    {
            return _getAttribute("ID");
    }

    /**
     * Set the 'ID' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setIDAttribute(String value)
    {
            _setAttribute("ID", value);
    }

    /* (defined by XmlElement) 
     */
    public boolean isText()
    {
        return true;
    }

    /**
     * Get the element's text value.
     *
     *
     * @return The text value.
     */
    public String getText()
    {
        return _getText();
    }

    /**
     * Set the element's text value
     *
     * @param text The text value
     */
    public void setText(String text)
    {
        _setText(text);
    }

    /* (defined by XmlElement) 
     */
    public void init(XmlElement xmlElement)
    {
        checkName(tag(), xmlElement);

        // Checks the name first, so a source element with another tag is rejected before any text
        // is taken from it.
        _setText(xmlElement._getTextNormalize());
    }
}
