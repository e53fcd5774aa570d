/*
 * Models a context-param element with optional description children, one param-name and one
 * param-value. It keeps no fields of its own: children live in the base class's child list. They
 * are found by class through getChild and getChildren and replaced by tag name through setChild.
 * init walks a parsed element's children and dispatches on indexMap. Once all children are read,
 * it requires both param-name and param-value to be present.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ContextParam extends XmlElement
{
    private static final byte[] tagBytes                        =
        UTF8.fromString("context-param");

    public ContextParam(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public ContextParam()
    {
        _setAttributes(null);
    }

    public ContextParam(final ContextParam from)
    {
        // Hands the source's child list to _setChildren; attributes are not taken from the source.
        _setChildren(from._getChildren());
    }

    @Override
    public String tag()
    {
        return "context-param";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes()
    {
        return tagBytes;
    }

    public String getContextParamAttribute()
    {
        return _getAttribute("context-param");
    }

    public void setContextParamAttribute(final String value)
    {
        _setAttribute("context-param", value);
    }

    public String getIdAttribute()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value)
    {
        _setAttribute("id", value);
    }

    public String getIDAttribute()
    {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value)
    {
        _setAttribute("ID", value);
    }

    public List getChildren()
    {
        return _getChildren();
    }

    public List getChildren(final Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    public void addDescription(final Description value)
    {
        addChild(value);
    }

    public List getDescriptionList()
    {
        // Filters the base child list by class, so only Description children are returned.
        return getChildren(Description.class);
    }

    public void setDescriptionList(final List value)
    {
        // Existing Description children are removed first, so the given list replaces them instead
        // of being added alongside.
        _removeChildren(Description.class);
        _getChildren().addAll(value);
    }

    public void setParamName(final String value)
    {
        // Wraps the string in a ParamName with no attributes and stores it under the param-name
        // tag through setChild.
        setChild("param-name", new ParamName(value));
    }

    public ParamName getParamName()
    {
        return (ParamName) getChild(ParamName.class);
    }

    public void setParamName(final ParamName value)
    {
        setChild("param-name", value);
    }

    public void setParamValue(final String value)
    {
        setChild("param-value", new ParamValue(value));
    }

    public ParamValue getParamValue()
    {
        return (ParamValue) getChild(ParamValue.class);
    }

    public void setParamValue(final ParamValue value)
    {
        setChild("param-value", value);
    }

    //===============================================================
    // properties and generated constants
    //===============================================================
    private static HashMap indexMap = new HashMap(6);
    /**
     * Maps child tag names to switch cases in init; for example "param-value" gives 2, which calls
     * setParamValue.
     */
    static
    {
        indexMap.put("description",
            new Integer(0));
        indexMap.put("param-name",
            new Integer(1));
        indexMap.put("param-value",
            new Integer(2));
    }

    @Override
    public void init(final XmlElement from)
    {
        checkName("context-param", from);
        List children = from._getChildren();
        for (Iterator iter = children.iterator(); iter.hasNext();)
        {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            // An unknown tag gives null here; checkIndex runs before the switch because
            // index.intValue() would throw NullPointerException on null.
            Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, from);
            switch (index.intValue())
            {
            case 0:
                addDescription(new Description(child._getTextNormalize(), child
                    ._getAttributes()));
                break;
            case 1:
                // Names and values go through setChild by tag, whereas descriptions are appended
                // with addChild.
                setParamName(new ParamName(child._getTextNormalize(), child
                    ._getAttributes()));
                break;
            case 2:
                setParamValue(new ParamValue(child._getTextNormalize(), child
                    ._getAttributes()));
                break;
            }
        }
        // Presence is checked only after the loop because the loop accepts the children in any
        // order, so all of them must be read first.
        checkPresent("param-name",
            getParamName(),
            from);
        checkPresent("param-value",
            getParamValue(),
            from);
    }
}
