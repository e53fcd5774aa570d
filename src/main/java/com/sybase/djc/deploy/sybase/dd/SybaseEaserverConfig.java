/*
 * Models the root configuration element, holding description attributes plus separate lists of
 * Macro and Configure children. The XmlElement constructor copies attributes and calls init, which
 * sorts each child by tag into the matching list, and each child's own constructor parses its
 * subtree in turn: Macro parses its definitions, Configure its properties. Both lists are created
 * lazily, and _getChildren joins them with all macros first. For example, input children macro,
 * configure, macro give macro list [m1, m2] and configure list [c1], and _getChildren returns [m1,
 * m2, c1].
 */
package com.sybase.djc.deploy.sybase.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Sybase Easerver config element including macro list and configure list.
 * <p>
 */
public class SybaseEaserverConfig extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("sybase-easerver-config");
    
    public SybaseEaserverConfig(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }
    
    public SybaseEaserverConfig()
    {
        _setAttributes(null);
    }
    
    /**
     * Both lists are shared with the source, not copied, so additions through either object show
     * in both; attributes are not copied.
     */
    public SybaseEaserverConfig(SybaseEaserverConfig from)
    {
        _macroList = from._macroList;
        _configureList = from._configureList;
    }
    
    public String tag()
    {
        return "sybase-easerver-config";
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
     * Default standard configuration attribute
     *
     * @see #setSybaseEaserverConfigAttribute(String)
     */
    public String getSybaseEaserverConfigAttribute()
    {
        return _getAttribute("sybase-easerver-config");
    }
    
    /**
     * Default standard configuration attribute
     *
     * @see #getSybaseEaserverConfigAttribute()
     */
    public void setSybaseEaserverConfigAttribute(String value)
    {
        _setAttribute("sybase-easerver-config", value);
    }
    
    /**
     * Descriptive description of configurations
     *
     * @see #setDescriptionAttribute(String)
     */
    public String getDescriptionAttribute()
    {
        return _getAttribute("description");
    }
    
    /**
     * Descriptive description of configurations
     *
     * @see #getDescriptionAttribute()
     */
    public void setDescriptionAttribute(String value)
    {
        _setAttribute("description", value);
    }
    
    /**
     * sybase-easerver-config children. Same as getMacroList and getConfigureList.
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
     * Macros always come before configures here, whatever their order in the parsed input.
     */
    public List _getChildren()
    {
        LinkedList list = new LinkedList();
        list.addAll(getMacroList());
        list.addAll(getConfigureList());
        return list;
    }
    
    /**
     * Clears both lists; the next getter call on either creates a new empty list.
     */
    public void reset()
    {
        _macroList = null;
        _configureList = null;
    }
    
    public void addMacro(Macro value)
    {
        getMacroList().add(value);
    }
    
    /**
     * sybase-easerver-config.macro[]
     *
     * @see #setMacroList(List)
     */
    public List getMacroList()
    {
        // Created on first access, so an object from the no-argument constructor returns an empty
        // list rather than null.
        if (_macroList == null)
        {
            _macroList = new LinkedList();
        }
        return _macroList;
    }
    
    /**
     * sybase-easerver-config.macro[]
     *
     * @see #getMacroList()
     */
    public void setMacroList(List value)
    {
        // Stores the reference as given; null makes the next getMacroList call create a new empty
        // list.
        _macroList = value;
    }
    
    public void addConfigure(Configure value)
    {
        getConfigureList().add(value);
    }
    
    /**
     * sybase-easerver-config.configure[]
     *
     * @see #setConfigureList(List)
     */
    public List getConfigureList()
    {
        // Lazily created in the same way as the macro list, so the getter never returns null.
        if (_configureList == null)
        {
            _configureList = new LinkedList();
        }
        return _configureList;
    }
    
    /**
     * sybase-easerver-config.configure[]
     *
     * @see #getConfigureList()
     */
    public void setConfigureList(List value)
    {
        // Stores the reference as given; null is replaced by a new empty list on the next getter
        // call.
        _configureList = value;
    }
    
    private static HashMap indexMap = new HashMap(4);
    static
    {
        // The values are the switch cases in init: 0 for macro and 1 for configure.
        indexMap.put("macro", new Integer(0));
        indexMap.put("configure", new Integer(1));
    }
    
    public void init(XmlElement element)
    {
        checkName("sybase-easerver-config", element);
        List childList = element._getChildren();
        Iterator i = childList.iterator();
        while (i.hasNext())
        {
            XmlElement child = (XmlElement)i.next();
            String tag = child._getName();
            // A tag not in indexMap yields null, which is passed to checkIndex before intValue is
            // called.
            Integer index = (Integer)indexMap.get(tag);
            checkIndex(index, child, element);
            switch (index.intValue())
            {
            case 0: // macro
                // The Macro constructor recursively converts this child's definition elements.
                addMacro(new Macro(child));
                break;
            case 1: // configure
                // The Configure constructor recursively converts this child's property elements.
                addConfigure(new Configure(child));
                break;
            default:
                break;
            }
        }
    }
    
    private List _macroList;
    private List _configureList;
}
