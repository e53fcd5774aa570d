package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only "filter-name" element, which is referenced by name from a filter-mapping.
 */
public class FilterName
    extends XmlElement
{
    /**
     * Encoded once and shared by every instance, through tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("filter-name");

    /**
     * Construct from its corresponding XmlElement.
     */
    public FilterName(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        // Attributes are copied here, and init adds the normalized text after checking the tag.
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public FilterName()
    {
        _setAttributes(null);
        // The default text is "" rather than null.
        _setText("");
    }

    /**
     * Copying Constructor
     */
    public FilterName(FilterName that)
    {
        _setAttributes(that._getAttributes());
        _setText(that._getText());
    }

    /**
     * Text Constructor
     */
    public FilterName(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * Text and Attributes Constructor
     */
    public FilterName(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    /**
     * (defined by XmlElement)
     */
    public String tag()
    {
        return "filter-name";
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
     * Get the 'filter-name' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getFilterNameAttribute()
    {
            return _getAttribute("filter-name");
    }

    /**
     * Set the 'filter-name' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setFilterNameAttribute(String value)
    {
            _setAttribute("filter-name", value);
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

        // The element name is verified before its text is read.
        _setText(xmlElement._getTextNormalize());
    }
}
