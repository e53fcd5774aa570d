/*
 * Represents an init-param element: a required param-name, a required param-value and any number
 * of description children. The XmlElement constructor copies the attributes and calls init, which
 * looks up each child's tag name in INDEX_MAP, builds the typed child from its normalized text and
 * attributes, and stores it through addDescription or the param setters. After the loop, init
 * checks that both param children are present. Handler.init creates one of these for each
 * init-param child it meets.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class InitParam extends XmlElement
{

    public InitParam(XmlElement element)
    {
        // Attributes are set before init because init reads only the children.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public InitParam()
    {
        // Starts with no attributes and no children; the required param-name and param-value are
        // checked only by init.
        _setAttributes(null);
    }

    public InitParam(InitParam xmlObject)
    {
        // Copies the other object's children only; no attributes are set.
        _setChildren(xmlObject._getChildren());
    }

    @Override
    public String tag()
    {
        return "init-param";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    private final static byte[] TAG_BYTES = UTF8.fromString("init-param");

    public String getInitParamAttribute()
    {
        return _getAttribute("init-param");
    }

    public void setInitParamAttribute(String initParam)
    {
        _setAttribute("init-param", initParam);
    }

    public String getIdAttribute()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute(String id)
    {
        _setAttribute("id", id);
    }

    public String getIDAttribute()
    {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String ID)
    {
        _setAttribute("ID", ID);
    }

    /*
     * GenericElementAccess
     */

    public List getChildren()
    {
        return _getChildren();
    }

    public List getChildren(Class elementClass)
    {
        return _getChildren(elementClass);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, Description
     */
    public void addDescription(Description description)
    {
        addChild(description);
    }

    public List getDescriptionList()
    {
        return getChildren(Description.class);
    }

    public void setDescriptionList(List descriptionList)
    {
        // The existing descriptions are removed first to avoid duplicates; the new list is then
        // appended with addAll at the end of the list _getChildren returns, after the param
        // children.
        _removeChildren(Description.class);
        _getChildren().addAll(descriptionList);
    }

    public void setParamName(String paramName)
    {
        // Wraps the string in a ParamName that has no attributes and stores it under the tag
        // "param-name".
        setChild("param-name", new ParamName(paramName));
    }

    public ParamName getParamName()
    {
        return (ParamName) getChild(ParamName.class);
    }

    public void setParamName(ParamName paramName)
    {
        setChild("param-name", paramName);
    }

    public void setParamValue(String paramValue)
    {
        setChild("param-value", new ParamValue(paramValue));
    }

    public ParamValue getParamValue()
    {
        return (ParamValue) getChild(ParamValue.class);
    }

    public void setParamValue(ParamValue paramValue)
    {
        setChild("param-value", paramValue);
    }

    /**
     * A capacity of 6 rounds up to an 8-slot table with a resize threshold of 6 at HashMap's 0.75
     * load factor, which is room for the three entries.
     */
    private static HashMap INDEX_MAP = new HashMap(6);
    /**
     * These values must match the case literals 0, 1 and 2 in init, because non-final fields
     * cannot serve as case labels.
     */
    private static int DESCRIPTION_INDEX = 0;
    private static int PARAMNAME_INDEX = 1;
    private static int PARAMVALUE_INDEX = 2;

    static
    {
        INDEX_MAP.put("description", new Integer(DESCRIPTION_INDEX));
        INDEX_MAP.put("param-name", new Integer(PARAMNAME_INDEX));
        INDEX_MAP.put("param-value", new Integer(PARAMVALUE_INDEX));
    }

    /**
     * Populate self from the uninterpreted XML tree passed in.
     */
    @Override
    public void init(XmlElement element)
    {

        checkName("init-param", element);
        for (Iterator iter = element._getChildren().iterator(); iter.hasNext();)
        {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            // A tag name that is not in the map gives null, so checkIndex has to come before
            // intValue.
            Integer indexKey = (Integer) INDEX_MAP.get(name);
            checkIndex(indexKey, child, element);
            int index = indexKey.intValue();
            switch (index)
            {
            case 0:
                addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:
                // param-name and param-value are single children and go through the set methods,
                // while description is repeatable and goes through addDescription.
                setParamName(new ParamName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 2:
                setParamValue(new ParamValue(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }
        // Runs after the loop because param-name and param-value may appear in any order among the
        // description children.
        checkPresent("param-name", this.getParamName(), element);
        checkPresent("param-value", this.getParamValue(), element);
    }

}
