/*
 * Holds one security-role element of a deployment descriptor, made of any number of Description
 * children and at most one RoleName. The XmlElement constructor copies the source attributes and
 * then calls init, which walks the source children in document order and looks up each tag name in
 * indexMap to choose the case that stores it. The children live in two fields rather than an
 * inherited child list, and _getChildren rebuilds a list from them when it is asked for. reset
 * sets both fields back to null.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SecurityRole extends XmlElement {
    /**
     * Attributes come straight from the parsed element; init then fills the two child fields and
     * requires a role-name.
     */
    public SecurityRole(XmlElement casted) {
        _setAttributes(casted._getAttributes());
        init(casted);
    }

    public SecurityRole() {
        _setAttributes(null);
    }

    /**
     * The copy shares fromObject's description list and RoleName object, so a later addDescription
     * or setRoleName(String) on either instance changes what both see.
     */
    public SecurityRole(SecurityRole fromObject) {
        descriptionList = fromObject.descriptionList;
        roleName = fromObject.roleName;
    }

    public String tag() {
        return "security-role";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getSecurityRoleAttribute() {
        return _getAttribute("security-role");
    }

    public void setSecurityRoleAttribute(String value) {
        _setAttribute("security-role", value);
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
     * Builds a new list on each call, descriptions first and the role name last. Adding to or
     * removing from the result leaves the fields as they were. The result is never null, because
     * getDescriptionList creates an empty list when none exists.
     */
    public List _getChildren() {
        LinkedList list = new LinkedList();
        list.addAll(getDescriptionList());
        RoleName role = getRoleName();
        if (role != null) {
            list.add(role);
        }
        return list;
    }

    public void reset() {
        descriptionList = null;
        roleName = null;
    }

    public void addDescription(String value) {
        getDescriptionList().add(new Description(value));
    }

    public void addDescription(Description value) {
        getDescriptionList().add(value);
    }

    /**
     * Created lazily, so callers and addDescription can always add to the returned list; after
     * reset the next call makes a new empty list.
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
     * Creates a RoleName only when none is set, and otherwise changes the text of the existing
     * object, so a copy sharing that object changes too.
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

    public void init(XmlElement casted) {
        checkName("security-role", casted);
        Iterator iterator = casted._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement aChild = (XmlElement) iterator.next();
            String s = aChild._getName();
            // A tag that is not in indexMap gives a null Integer, which checkIndex receives before
            // intValue is called on it.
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
                    // If role-name appears more than once, the last one read replaces the earlier
                    // ones, while descriptions build up in order.
                    setRoleName(roleName);
                    break;
            }
        }

        // The check runs after the loop, so role-name may appear at any position among the
        // children.
        checkPresent("role-name", getRoleName(), casted);
    }

    private static final byte tagBytes[] = UTF8.fromString("security-role");
    private List descriptionList;
    private RoleName roleName;
    /**
     * Maps each allowed child tag to its case number in init's switch; adding a child kind needs
     * both an entry here and a matching case there.
     */
    private static HashMap indexMap = new HashMap(4);

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("role-name", new Integer(1));
    }
}
