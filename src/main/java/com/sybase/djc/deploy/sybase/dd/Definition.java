/*
 * Models a definition element whose data lives entirely in its definition, name and value
 * attributes. Building one from an XmlElement copies the element's attributes and then checks its
 * tag name; any children of the source are not read.
 */
package com.sybase.djc.deploy.sybase.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

/**
 * Sybase Easerver definition element.
 * <p>
 */
public class Definition extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("definition");
    
    public Definition(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    public Definition()
    {
        _setAttributes(null);
    }
    
    /**
     * Takes the source's attributes through _getAttributes and holds nothing else.
     */
    public Definition(Definition from)
    {
        _setAttributes(from._getAttributes());
    }
    
    public String tag()
    {
        return "definition";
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
     * Default definition attribute
     *
     * @see #setDefinitionAttribute(String)
     */
    public String getDefinitionAttribute()
    {
        return _getAttribute("definition");
    }
    
    /**
     * Default definition attribute
     *
     * @see #getDefinitionAttribute()
     */
    public void setDefinitionAttribute(String value)
    {
        _setAttribute("definition", value);
    }
    
    /**
     * Definition name attribute
     *
     * @see #setNameAttribute(String)
     */
    public String getNameAttribute()
    {
        return _getAttribute("name");
    }
    
    /**
     * Definition name attribute
     *
     * @see #getNameAttribute()
     */
    public void setNameAttribute(String value)
    {
        _setAttribute("name", value);
    }
    
    /**
     * Definition value attribute
     *
     * @see #setValueAttribute(String)
     */
    public String getValueAttribute()
    {
        return _getAttribute("value");
    }
    
    /**
     * Definition value attribute
     *
     * @see #getValueAttribute()
     */
    public void setValueAttribute(String value)
    {
        _setAttribute("value", value);
    }
    
    public void init(XmlElement element)
    {
        // Only validates the tag; unlike Macro, there are no children to convert.
        checkName(tag(), element);
    }
    
    /**
     * Always true, since this element carries its data only in attributes.
     */
    public boolean isEmpty()
    {
        return true;
    }
}
