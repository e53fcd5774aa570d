/*
 * Holds one default-resource-principal element as two text children, name and password. init maps
 * each child name through indexMap to case 0 or 1, builds the child from its normalized text and
 * attributes, and then requires both. _getChildren returns them as name then password. Cmp.init
 * and Cmpresource.init build this class from a whole child element.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class DefaultResourcePrincipal extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("default-resource-principal");

    public DefaultResourcePrincipal(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    public DefaultResourcePrincipal() {
        _setAttributes(null);
    }

    /**
     * Shares the Name and Password objects with the source, so setName(String) or
     * setPassword(String) on either instance changes the text both see.
     */
    public DefaultResourcePrincipal(DefaultResourcePrincipal copy) {
        _name = copy._name;

        _password = copy._password;
    }

    public String tag() {
        return "default-resource-principal";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    //
    // Xml Element interface
    //

    //------------- Element children

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Builds a new list each call, name before password whatever their document order; null slots
     * are skipped.
     */
    public List _getChildren() {
        List children = new LinkedList();
        Name child_0 = getName();

        if (child_0 != null)
            children.add(child_0);

        Password child_1 = getPassword();

        if (child_1 != null)
            children.add(child_1);

        return children;
    }

    public void reset() {
        _name = null;
        _password = null;
    }

    //
    // name
    //
    public void setName(String name) {
        // Reuses an existing Name and only replaces its text, keeping its attributes; the first
        // call creates one with no attributes.
        if (this._name == null) {
            this._name = new Name();
        }
        this._name.setText(name);
    }

    public Name getName() {
        return this._name;
    }

    public void setName(Name name) {
        this._name = name;
    }

    //
    // password
    //
    public void setPassword(String password) {
        if (this._password == null) {
            this._password = new Password();
        }
        this._password.setText(password);
    }

    public Password getPassword() {
        return this._password;
    }

    public void setPassword(Password password) {
        this._password = password;
    }

    /**
     * "name" maps to case 0 and "password" to case 1; any other child name looks up as null.
     */
    private static java.util.HashMap indexMap = new java.util.HashMap(4);

    static {
        indexMap.put("name", new Integer(0));
        indexMap.put("password", new Integer(1));
    }

    private Name _name;
    private Password _password;

    /**
     * A repeated name or password child replaces the earlier one; an unlisted name gives null,
     * which checkIndex receives before the switch.
     */
    public void init(XmlElement doc) {
        checkName("default-resource-principal", doc);

        Iterator iter = doc._getChildren().iterator();

        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            Integer iin = (Integer) indexMap.get(name);
            checkIndex(iin, child, doc);

            switch (iin.intValue()) {
            case 0:
                this.setName(new Name(child._getTextNormalize(), child._getAttributes()));

                break;

            case 1:
                this.setPassword(new Password(child._getTextNormalize(), child._getAttributes()));

                break;
            }
        }

        // Both children are required, and these checks run only after all children have been read.
        checkPresent("name", this.getName(), doc);

        checkPresent("password", this.getPassword(), doc);
    }
}
