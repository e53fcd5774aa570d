/*
 * Models an auth-constraint element holding any number of description and role-name children, kept
 * in two lazily created lists rather than in the base class's child list. init reads a parsed
 * XmlElement and looks up each child's tag in indexMap. It then appends a Description or RoleName
 * built from that child's normalized text and attributes. _getChildren rebuilds a combined list on
 * every call, descriptions before role names, and reset drops both lists so the getters start
 * again from empty ones.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AuthConstraint extends XmlElement
{
    /**
     * UTF-8 bytes of the tag name, encoded once when the class loads and handed out by tagBytes.
     */
    private static final byte[] tagBytes                        =
        UTF8.fromString("auth-constraint");

    /**
     * Attributes are set before init, so init only has to fill the two lists from the parsed
     * element's children.
     */
    public AuthConstraint(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public AuthConstraint()
    {
        _setAttributes(null);
    }

    /**
     * Both lists are shared by reference, so adding a child through either object shows up in the
     * other; no attributes are set from the source.
     */
    public AuthConstraint(final AuthConstraint from)
    {
        _descriptionList = from._descriptionList;
        _roleNameList = from._roleNameList;
    }

    @Override
    public String tag()
    {
        return "auth-constraint";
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

    public String getAuthConstraintAttribute()
    {
        return _getAttribute("auth-constraint");
    }

    public void setAuthConstraintAttribute(final String value)
    {
        _setAttribute("auth-constraint", value);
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

    @Override
    public List _getChildren()
    {
        // A new list is built on each call, so adding to or removing from the result leaves this
        // element unchanged; use the add methods to change it.
        final List children = new LinkedList();
        children.addAll(getDescriptionList());
        children.addAll(getRoleNameList());
        return children;
    }

    @Override
    public void reset()
    {
        // Nulling rather than clearing leaves intact any list already handed out or shared through
        // the copy constructor.
        _descriptionList = null;
        _roleNameList = null;
    }

    public void addDescription(final String value)
    {
        getDescriptionList().add(new Description(value));
    }

    public void addDescription(final Description value)
    {
        getDescriptionList().add(value);
    }

    public List getDescriptionList()
    {
        // Because the list is created lazily, a null passed to setDescriptionList is replaced by
        // an empty list on the next read.
        if (_descriptionList == null)
        {
            _descriptionList = new LinkedList();
        }
        return _descriptionList;
    }

    public void setDescriptionList(final List value)
    {
        _descriptionList = value;
    }

    public void addRoleName(final String value)
    {
        getRoleNameList().add(new RoleName(value));
    }

    public void addRoleName(final RoleName value)
    {
        getRoleNameList().add(value);
    }

    public List getRoleNameList()
    {
        if (_roleNameList == null)
        {
            _roleNameList = new LinkedList();
        }
        return _roleNameList;
    }

    public void setRoleNameList(final List value)
    {
        _roleNameList = value;
    }

    //===============================================================
    // properties and generated constants
    //===============================================================
    private static HashMap indexMap = new HashMap(4);
    /**
     * Maps child tag names to the cases of the switch in init; for example "role-name" gives 1,
     * which adds a RoleName.
     */
    static
    {
        indexMap.put("description",
            new Integer(0));
        indexMap.put("role-name",
            new Integer(1));
    }
    private List           _descriptionList;
    private List           _roleNameList;

    @Override
    public void init(final XmlElement from)
    {
        checkName("auth-constraint", from);
        List children = from._getChildren();
        for (Iterator iter = children.iterator(); iter.hasNext();)
        {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            // A tag missing from indexMap yields null, so checkIndex must run first:
            // index.intValue() below would throw NullPointerException on null.
            Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, from);
            switch (index.intValue())
            {
            case 0:
                // Children are appended in document order, so repeated description or role-name
                // elements are all kept.
                addDescription(new Description(child._getTextNormalize(), child
                    ._getAttributes()));
                break;
            case 1:
                addRoleName(new RoleName(child._getTextNormalize(), child
                    ._getAttributes()));
                break;
            }
        }
    }
}
