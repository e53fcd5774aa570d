/*
 * Models a configure element carrying configure, type and entity attributes and an ordered list of
 * Property children. The XmlElement constructor copies the source's attributes and then calls
 * init, which turns each property child into a Property appended in document order. The list is
 * created lazily, so getters never return null. _getChildren hands out a fresh copy of the list.
 */
package com.sybase.djc.deploy.sybase.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Sybase Easerver configure element including property list.
 * <p>
 */
public class Configure extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("configure");
    
    /**
     * Attributes are taken first; init then converts the child elements.
     */
    public Configure(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    public Configure()
    {
        _setAttributes(null);
    }
    
    /**
     * Shares the source's list object rather than copying it, so adding a property through either
     * object changes both; attributes are not taken over.
     */
    public Configure(Configure from)
    {
        _propertyList = from._propertyList;
    }
    
    public String tag()
    {
        return "configure";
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
     * Default configure attribute
     *
     * @see #setConfigureAttribute(String)
     */
    public String getConfigureAttribute()
    {
        return _getAttribute("configure");
    }
    
    /**
     * Default configure attribute
     *
     * @see #getConfigureAttribute()
     */
    public void setConfigureAttribute(String value)
    {
        _setAttribute("configure", value);
    }
    
    /**
     * Target type attribute
     *
     * @see #setTypeAttribute(String)
     */
    public String getTypeAttribute()
    {
        return _getAttribute("type");
    }
    
    /**
     * Target type attribute
     *
     * @see #getTypeAttribute()
     */
    public void setTypeAttribute(String value)
    {
        _setAttribute("type", value);
    }
    
    /**
     * Target entity attribute
     *
     * @see #setEntityAttribute(String)
     */
    public String getEntityAttribute()
    {
        return _getAttribute("entity");
    }
    
    /**
     * Target entity attribute
     *
     * @see #getEntityAttribute()
     */
    public void setEntityAttribute(String value)
    {
        _setAttribute("entity", value);
    }
    
    /**
     * configure children. Same as getPropertyList.
     */
    public List getChildren()
    {
        return _getChildren();
    }
    
    public List getChildren(Class withElementClass)
    {
        return _getChildren(withElementClass);
    }
    
    /**
     * Returns a new LinkedList on each call, so changing the result leaves _propertyList alone,
     * though the Property objects themselves are shared.
     */
    public List _getChildren()
    {
        LinkedList list = new LinkedList();
        list.addAll(getPropertyList());
        return list;
    }
    
    /**
     * Drops the list; the next getPropertyList call starts a new empty one.
     */
    public void reset()
    {
        _propertyList = null;
    }
    
    public void addProperty(Property value)
    {
        getPropertyList().add(value);
    }
    
    /**
     * configure.property[]
     *
     * @see #setPropertyList(List)
     */
    public List getPropertyList()
    {
        // Created on first use, so a Configure built with the no-argument constructor returns an
        // empty list rather than null.
        if (_propertyList == null)
        {
            _propertyList = new LinkedList();
        }
        return _propertyList;
    }
    
    /**
     * configure.property[]
     *
     * @see #getPropertyList()
     */
    public void setPropertyList(List value)
    {
        // Stores the given list as is; passing null makes the next getter call replace it with a
        // new empty list.
        _propertyList = value;
    }
    
    /**
     * Maps each allowed child tag to a switch case in init; property is the only entry, at 0.
     */
    private static HashMap indexMap = new HashMap(2);
    static
    {
        indexMap.put("property", new Integer(0));
    }
    
    public void init(XmlElement element)
    {
        checkName("configure", element);
        List childList = element._getChildren();
        Iterator i = childList.iterator();
        while (i.hasNext())
        {
            XmlElement child = (XmlElement)i.next();
            String tag = child._getName();
            // An unknown tag yields null here, which is passed to checkIndex before intValue is
            // called.
            Integer index = (Integer)indexMap.get(tag);
            checkIndex(index, child, element);
            switch (index.intValue())
            {
            case 0: // property
                addProperty(new Property(child));
                break;
            default:
                break;
            }
        }
    }
    
    private List _propertyList;
}
