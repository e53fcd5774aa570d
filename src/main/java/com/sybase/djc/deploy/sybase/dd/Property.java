/*
 * Models a property element that carries only property, name and value attributes. Building one
 * from an XmlElement copies the element's attributes and then checks that its tag is property; the
 * source's children are ignored.
 */
package com.sybase.djc.deploy.sybase.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

/**
 * Sybase Easerver property element.
 * <p>
 */
public class Property extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("property");
    
    public Property(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    public Property()
    {
        _setAttributes(null);
    }
    
    /**
     * Takes the source's attributes through _getAttributes; the element holds no other state.
     */
    public Property(Property from)
    {
        _setAttributes(from._getAttributes());
    }
    
    public String tag()
    {
        return "property";
    }
    
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }
    
    public byte[] tagBytes()
    {
        return tagBytes;
    }
    
    /**
     * Default property attribute
     *
     * @see #setPropertyAttribute(String)
     */
    public String getPropertyAttribute()
    {
        return _getAttribute("property");
    }
    
    /**
     * Default property attribute
     *
     * @see #getPropertyAttribute()
     */
    public void setPropertyAttribute(String value)
    {
        _setAttribute("property", value);
    }
    
    /**
     * Property name attribute
     *
     * @see #setNameAttribute(String)
     */
    public String getNameAttribute()
    {
        return _getAttribute("name");
    }
    
    /**
     * Property name attribute
     *
     * @see #getNameAttribute()
     */
    public void setNameAttribute(String value)
    {
        _setAttribute("name", value);
    }
    
    /**
     * Property value attribute
     *
     * @see #setValueAttribute(String)
     */
    public String getValueAttribute()
    {
        return _getAttribute("value");
    }
    
    /**
     * Property value attribute
     *
     * @see #getValueAttribute()
     */
    public void setValueAttribute(String value)
    {
        _setAttribute("value", value);
    }
    
    public void init(XmlElement element)
    {
        // Only checks the tag name; there are no child elements to convert.
        checkName(tag(), element);
    }
    
    /**
     * Always true, because all of this element's data lives in its attributes.
     */
    public boolean isEmpty()
    {
        return true;
    }
}
