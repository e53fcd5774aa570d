package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Mirrors a role element of the rolemapping: the role's name attribute, the principals and the
 * groups mapped to it.
 */
public class Role extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("role");

    /**
     * Attributes are set first, so the name attribute is kept even though init does not read it.
     */
    public Role(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Role() {
        _setAttributes(null);
    }

    /**
     * Shallow copy: children and lists are shared with the source. Attributes are not copied.
     */
    public Role(Role from) {
        // The principal list itself is shared, so a principal added to the copy also appears in
        // the source.
        _principalList = from._principalList;
        _groups = from._groups;
    }

    public String tag() {
        return "role";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getNameAttribute() {
        return _getAttribute("name");
    }

    public void setNameAttribute(String value) {
        _setAttribute("name", value);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Children in schema order; absent single children are left out.
     */
    public List _getChildren() {
        LinkedList list = new LinkedList();
        // getPrincipalList creates the list when needed, so addAll never gets null.
        list.addAll(getPrincipalList());
        Groups groups = getGroups();
        if (groups != null) {
            list.add(groups);
        }
        return list;
    }

    /**
     * After a reset, getPrincipalList hands out a new empty list, not the old one.
     */
    public void reset() {
        _principalList = null;
        _groups = null;
    }

    public void addPrincipal(Principal value) {
        getPrincipalList().add(value);
    }

    /**
     * Returns the live list, so changes made by a caller change this element.
     */
    public List getPrincipalList() {
        if (_principalList == null) {
            _principalList = new LinkedList();
        }
        return _principalList;
    }

    /**
     * The given list is stored as is. A null list is replaced by a new empty one on the next get.
     */
    public void setPrincipalList(List value) {
        _principalList = value;
    }

    public Groups getGroups() {
        return _groups;
    }

    public void setGroups(Groups value) {
        _groups = value;
    }

    private static HashMap indexMap = new HashMap(4);
    static {
        indexMap.put("principal", new Integer(0));
        indexMap.put("groups", new Integer(1));
    }

    private List _principalList;
    private Groups _groups;

    /**
     * A repeated single child replaces the earlier one; repeated list children are appended.
     */
    public void init(XmlElement element) {
        // No child is required: a role with no principal and no groups passes init.
        checkName("role", element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();
            Integer index = (Integer) indexMap.get(tag);
            checkIndex(index, child, element);
            switch (index.intValue()) {
            case 0:
                // Each principal child is appended, so repeated principals keep their source
                // order.
                addPrincipal(new Principal(child));
                break;
            case 1:
                setGroups(new Groups(child));
                break;
            }
        }
    }
}
