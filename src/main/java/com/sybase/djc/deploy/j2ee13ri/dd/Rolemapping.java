/*
 * Holds a rolemapping element as one name child plus a list of role children, and rebuilds itself
 * from a parsed XmlElement. The parsing constructor copies attributes, then calls init, which
 * walks the source children in order and dispatches each one by tag through INDEX_MAP.
 * _getChildren hands them back in a fixed order, name first, then roles. No child is checked for
 * presence here.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Rolemapping extends XmlElement
{
    /** public constructors **/
    public Rolemapping(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    public Rolemapping()
    {
        _setAttributes(null);
    }

    /**
     * Copies field references, not contents, so both objects hold the same Name and the same role
     * list; adding a role through either shows in both.
     */
    public Rolemapping(Rolemapping orig)
    {
        this._name = orig._name;
        this._roleList = orig._roleList;
    }

    /** tag/docTypeBytes() **/
    public String tag()
    {
        return TAG_BYTES_STRING;
    }

    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    /* get children */
    public List getChildren()
    {
        return _getChildren();
    }

    /* get children by class */
    public List getChildren(Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    /* get children */
    public List _getChildren()
    {
        List list = new LinkedList();

        Name name = this.getName();
        if (name != null)
            list.add(name);
        list.addAll(getRoleList());

        return list;
    }

    /* reset */
    public void reset()
    {
        _name = null;
        _roleList = null;
    }

    /** name element **/
    public void setName(String value)
    {
        if (_name == null)
        	_name = new Name();
        _name.setText(value);
    }

    public Name getName()
    {
        return _name;
    }

    public void setName(Name value)
    {
        _name = value;
    }

    /** role element **/
    public void addRole(Role value)
    {
        this.getRoleList().add(value);
    }

    public List getRoleList()
    {
        if (_roleList == null)
        	_roleList = new LinkedList();
        return _roleList;
    }

    public void setRoleList(List value)
    {
        _roleList = value;
    }

    /* static */
    private static final String TAG_BYTES_STRING = "rolemapping";

    private static final byte TAG_BYTES[] = UTF8.fromString(TAG_BYTES_STRING);

    /* private */
    private Name _name;

    private List _roleList;

    /* map */
    private static HashMap INDEX_MAP = new HashMap(4);

    static
    {
        INDEX_MAP.put("name", new Integer(0));

        INDEX_MAP.put("role", new Integer(1));
    }

    public void init(XmlElement element)
    {

        checkName(TAG_BYTES_STRING, element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext())
        {
            XmlElement child = (XmlElement) iterator.next();

            String childName = child._getName();
            Integer integer = (Integer) INDEX_MAP.get(childName);
            // An unknown tag maps to null, and intValue on the next line would fail on it unless
            // checkIndex stops it first.
            checkIndex(integer, child, element);
            int index = integer.intValue();

            switch (index)
            { // 0, 1

            case 0: // case 0
            {
                // A repeated name child replaces the earlier one, so the last wins, while repeated
                // role children all accumulate in document order.
                setName(new Name(child._getTextNormalize(), child
                        ._getAttributes()));
            }
                break; // case 0

            case 1: // case 1
            {
                addRole(new Role(child));
            }
                break; // case 1

            } // end of switch
        } // end of while loop

    }

}
