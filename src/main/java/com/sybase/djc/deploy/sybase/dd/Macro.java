/*
 * Models a macro element with macro and begin attributes and an ordered list of Definition
 * children. The XmlElement constructor copies attributes and then calls init, which checks the tag
 * and wraps each definition child in a Definition, appended in document order. The list is created
 * lazily, so getDefinitionList never returns null. _getChildren returns a new list holding the
 * same Definition objects.
 */
package com.sybase.djc.deploy.sybase.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Sybase Easerver macro element including definition list.
 * <p>
 */
public class Macro extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("macro");
    
    public Macro(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    public Macro()
    {
        _setAttributes(null);
    }
    
    /**
     * Shares the source's definition list instead of copying it, so additions through either Macro
     * appear in both; attributes are not copied.
     */
    public Macro(Macro from)
    {
        _definitionList = from._definitionList;
    }
    
    public String tag()
    {
        return "macro";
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
     * Default macro attribute
     *
     * @see #setMacroAttribute(String)
     */
    public String getMacroAttribute()
    {
        return _getAttribute("macro");
    }
    
    /**
     * Default macro attribute
     *
     * @see #getMacroAttribute()
     */
    public void setMacroAttribute(String value)
    {
        _setAttribute("macro", value);
    }
    
    /**
     * Macro starting token attribute
     *
     * @see #setBeginAttribute(String)
     */
    public String getBeginAttribute()
    {
        return _getAttribute("begin");
    }
    
    /**
     * Macro starting token attribute
     *
     * @see #getBeginAttribute()
     */
    public void setBeginAttribute(String value)
    {
        _setAttribute("begin", value);
    }
    
    /**
     * macro children. Same as getDefinitionList.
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
     * A new LinkedList on each call; adding to or removing from it does not change
     * _definitionList.
     */
    public List _getChildren()
    {
        LinkedList list = new LinkedList();
        list.addAll(getDefinitionList());
        return list;
    }
    
    /**
     * Clears the definitions; a later getDefinitionList call creates a new empty list.
     */
    public void reset()
    {
        _definitionList = null;
    }
    
    public void addDefinition(Definition value)
    {
        getDefinitionList().add(value);
    }
    
    /**
     * macro.definition[]
     *
     * @see #setDefinitionList(List)
     */
    public List getDefinitionList()
    {
        // Created on first access, so a Macro made with the no-argument constructor still yields
        // an empty list.
        if (_definitionList == null)
        {
            _definitionList = new LinkedList();
        }
        return _definitionList;
    }
    
    /**
     * macro.definition[]
     *
     * @see #getDefinitionList()
     */
    public void setDefinitionList(List value)
    {
        // Stores the reference as given; null is allowed and leads the getter to create a new
        // empty list.
        _definitionList = value;
    }
    
    /**
     * Tag-to-case table for init; definition, at 0, is the only accepted child tag.
     */
    private static HashMap indexMap = new HashMap(2);
    static
    {
        indexMap.put("definition", new Integer(0));
    }
    
    public void init(XmlElement element)
    {
        checkName("macro", element);
        List childList = element._getChildren();
        Iterator i = childList.iterator();
        while (i.hasNext())
        {
            XmlElement child = (XmlElement)i.next();
            String tag = child._getName();
            // An unknown tag yields null, which reaches checkIndex before it is unboxed in the
            // switch.
            Integer index = (Integer)indexMap.get(tag);
            checkIndex(index, child, element);
            switch (index.intValue())
            {
            case 0: // definition
                // The Definition constructor checks that the child's tag is definition and copies
                // its attributes.
                addDefinition(new Definition(child));
                break;
            default:
                break;
            }
        }
    }
    
    private List _definitionList;
}
