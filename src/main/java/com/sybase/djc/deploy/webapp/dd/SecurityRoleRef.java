/*
 * Holds one security-role-ref element, made of any number of Description children, one required
 * RoleName and an optional RoleLink. Building from an XmlElement copies its attributes and then
 * runs init, which reads each child in document order and uses indexMap to choose which field
 * receives it. The state lives in three fields, and _getChildren puts them together into a new
 * list in the order descriptions, role name, role link. After the loop only role-name is checked
 * as present; role-link may be absent.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SecurityRoleRef extends XmlElement {
    /**
     * Copies attributes before init, which fills descriptionList, roleName and roleLink from the
     * source children.
     */
    public SecurityRoleRef(XmlElement casted) {
        _setAttributes(casted._getAttributes());
        init(casted);
    }

    public SecurityRoleRef() {
        _setAttributes(null);
    }

    /**
     * The fields are assigned by reference, so the copy and fromObject share the same description
     * list, RoleName and RoleLink objects.
     */
    public SecurityRoleRef(SecurityRoleRef fromObject) {
        descriptionList = fromObject.descriptionList;
        roleName = fromObject.roleName;
        roleLink = fromObject.roleLink;
    }

    public String tag() {
        return "security-role-ref";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getSecurityRoleRefAttribute() {
        return _getAttribute("security-role-ref");
    }

    public void setSecurityRoleRefAttribute(String value) {
        _setAttribute("security-role-ref", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class objClass) {
        return _getChildren(objClass);
    }

    /**
     * Returns a new list on each call, so editing it does not change the element. A missing role
     * name or role link is skipped rather than added as null. The description list is created
     * empty when absent, so the result is never null.
     */
    public List _getChildren() {
        LinkedList list = new LinkedList();
        list.addAll(getDescriptionList());
        RoleName role = getRoleName();
        if (role != null) {
            list.add(role);
        }
        RoleLink link = getRoleLink();
        if (link != null) {
            list.add(link);
        }
        return list;
    }

    /**
     * After reset, _getChildren gives an empty list until fields are set again.
     */
    public void reset() {
        descriptionList = null;
        roleName = null;
        roleLink = null;
    }

    public void addDescription(String value) {
        getDescriptionList().add(new Description(value));
    }

    public void addDescription(Description value) {
        getDescriptionList().add(value);
    }

    /**
     * Lazy creation means a caller may add to the returned list even when nothing has been set
     * yet.
     */
    public List getDescriptionList() {
        if (descriptionList == null) {
            descriptionList = new LinkedList();
        }
        return descriptionList;
    }

    public void setDescriptionList(List list) {
        descriptionList = list;
    }

    /**
     * When a RoleName is already set, only its text is replaced, so every holder of that object
     * sees the new value.
     */
    public void setRoleName(String value) {
        if (roleName == null) {
            roleName = new RoleName();
        }
        roleName.setText(value);
    }

    public RoleName getRoleName() {
        return roleName;
    }

    public void setRoleName(RoleName value) {
        roleName = value;
    }

    /**
     * Behaves like setRoleName(String): it makes a RoleLink only when none exists, and otherwise
     * it rewrites the current one's text.
     */
    public void setRoleLink(String value) {
        if (roleLink == null) {
            roleLink = new RoleLink();
        }
        roleLink.setText(value);
    }

    public RoleLink getRoleLink() {
        return roleLink;
    }

    public void setRoleLink(RoleLink value) {
        roleLink = value;
    }

    public void init(XmlElement casted) {
        checkName("security-role-ref", casted);
        Iterator iterator = casted._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement aChild = (XmlElement) iterator.next();
            String s = aChild._getName();
            // Unknown child names come back as null here; checkIndex is given that value together
            // with the child and the parent.
            Integer integer = (Integer) indexMap.get(s);
            checkIndex(integer, aChild, casted);
            switch (integer.intValue()) {
                case 0:
                    Description description = new Description(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    addDescription(description);
                    break;
                case 1:
                    RoleName roleName = new RoleName(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    setRoleName(roleName);
                    break;
                // role-link is optional, so a missing one leaves roleLink null, and a repeated one
                // keeps only the last value read.
                case 2:
                    RoleLink roleLink = new RoleLink(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    setRoleLink(roleLink);
                    break;
            }
        }

        // role-link is not checked, so an element with only a role-name still passes.
        checkPresent("role-name", getRoleName(), casted);
    }

    private static final byte tagBytes[] = UTF8.fromString("security-role-ref");
    private List descriptionList;
    private RoleName roleName;
    private RoleLink roleLink;
    /**
     * Maps tag names to the case numbers 0 to 2 used in init; this map and the switch must stay in
     * step.
     */
    private static HashMap indexMap = new HashMap(6);

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("role-name", new Integer(1));
        indexMap.put("role-link", new Integer(2));
    }
}
