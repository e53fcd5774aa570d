/*
 * Models one env-entry element with a description list and three single child elements. init walks
 * the source children in order, looks each tag up in indexMap, builds the typed child from the
 * normalized text and attributes, and stores it through a setter. After the loop only the name and
 * type must be present. _getChildren rebuilds the output list from the fields on each call.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;

public class EnvEntry extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("env-entry");

    /**
     * Attributes are set first, and init then adds only children, so both come from e.
     */
    public EnvEntry(XmlElement e) {
        _setAttributes(e._getAttributes());
        init(e);
    }

    public EnvEntry() {
        _setAttributes(null);
    }

    /**
     * Shares d's description list and child objects by reference instead of copying them, and
     * leaves attributes unset, so changes to a shared child appear in both objects.
     */
    public EnvEntry(EnvEntry d) {
        _descriptionList = d._descriptionList;
        _envEntryName = d._envEntryName;
        _envEntryType = d._envEntryType;
        _envEntryValue = d._envEntryValue;
    }

    public String tag() {
        return "env-entry";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    /**
     * Gets the "env-entry" attribute
     */
    public String getEnvEntryAttribute() {
        return _getAttribute("env-entry");
    }

    /**
     * Sets the "env-entry" attribute
     */
    public void setEnvEntryAttribute(String value) {
        _setAttribute("env-entry", value);
    }

    /**
     * Gets the "id" attribute
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * Sets the "id" attribute
     */
    public void setIdAttribute(String value) {
        _setAttribute("id", value);

    }

    /**
     * Gets the "ID" attribute
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * Sets the "ID" attribute
     */
    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    public java.util.List getChildren() {
        return _getChildren();
    }

    public java.util.List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * The order is descriptions, then name, type and value, with null entries skipped. Example:
     * two descriptions with a name and a type give four items and no value entry. Each call
     * returns a new list, but the elements in it are the live children.
     */
    public java.util.List _getChildren() {
        java.util.List l = new java.util.LinkedList();

        // This read can create _descriptionList as a side effect when it is still null.
        l.addAll(getDescriptionList());
        EnvEntryName e2 = getEnvEntryName();
        if (e2 != null) {
            l.add(e2);
        }
        EnvEntryType e3 = getEnvEntryType();
        if (e3 != null) {
            l.add(e3);
        }
        EnvEntryValue e4 = getEnvEntryValue();
        if (e4 != null) {
            l.add(e4);
        }
        return l;
    }

    /**
     * Only the child fields are cleared; attributes stay as they were.
     */
    public void reset() {
        _descriptionList = null;
        _envEntryName = null;
        _envEntryType = null;
        _envEntryValue = null;
    }

    public void addDescription(String str) {
        getDescriptionList().add(new Description(str));
    }

    public void addDescription(Description _e) {
        getDescriptionList().add(_e);
    }

    /**
     * Lazy creation means callers always get a list they can add to, even after reset.
     */
    public java.util.List getDescriptionList() {
        if (_descriptionList == null) {
            _descriptionList = new java.util.LinkedList();
        }
        return _descriptionList;
    }

    /**
     * Keeps the caller's list object itself, not a copy.
     */
    public void setDescriptionList(java.util.List newList) {
        _descriptionList = newList;
    }

    /**
     * Sets the <code>env-entry-name</code> element
     */
    public void setEnvEntryName(java.lang.String str) {
        if (_envEntryName == null) {
            _envEntryName = new EnvEntryName();
        }
        _envEntryName.setText(str);
    }

    public EnvEntryName getEnvEntryName() {
        return _envEntryName;
    }

    /**
     * Sets the <code>env-entry-name</code> element
     */
    public void setEnvEntryName(EnvEntryName value) {
        _envEntryName = value;
    }

    /**
     * Sets the <code>env-entry-type</code> element
     */
    public void setEnvEntryType(java.lang.String str) {
        // An existing child is reused so its attributes are kept; only a new one starts without
        // attributes.
        if (_envEntryType == null) {
            _envEntryType = new EnvEntryType();
        }
        _envEntryType.setText(str);
    }

    public EnvEntryType getEnvEntryType() {
        return _envEntryType;
    }

    /**
     * Sets the <code>env-entry-type</code> element
     */
    public void setEnvEntryType(EnvEntryType value) {
        _envEntryType = value;
    }

    /**
     * Sets the <code>env-entry-value</code> element
     */
    public void setEnvEntryValue(java.lang.String str) {
        if (_envEntryValue == null) {
            _envEntryValue = new EnvEntryValue();
        }
        _envEntryValue.setText(str);
    }

    public EnvEntryValue getEnvEntryValue() {
        return _envEntryValue;
    }

    /**
     * Sets the <code>env-entry-value</code> element
     */
    public void setEnvEntryValue(EnvEntryValue value) {
        _envEntryValue = value;
    }

    /**
     * Maps the four allowed child tags to the switch cases below; it is static, filled once in the
     * static block, and shared by every instance.
     */
    private static HashMap indexMap = new HashMap(8);
    private java.util.List _descriptionList;
    private EnvEntryName _envEntryName;
    private EnvEntryType _envEntryType;
    private EnvEntryValue _envEntryValue;

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("env-entry-name", new Integer(1));
        indexMap.put("env-entry-type", new Integer(2));
        indexMap.put("env-entry-value", new Integer(3));
    }

    public void init(XmlElement e) {
        Iterator i;
        XmlElement e2;
        String tag;
        Integer _i;

        checkName("env-entry", e);

        i = e._getChildren().iterator();
        while (i.hasNext()) {
            e2 = (XmlElement) i.next();

            tag = e2._getName();

            // Null for any unlisted tag, so checkIndex has to run before _i.intValue() below.
            _i = (Integer) indexMap.get(tag);
            checkIndex(_i, e2, e);

            switch (_i.intValue()) {
                case 0:
                    addDescription(new Description(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 1:
                    setEnvEntryName(new EnvEntryName(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 2:
                    setEnvEntryType(new EnvEntryType(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 3:
                    // A repeated single-valued child overwrites the earlier one, while
                    // descriptions accumulate.
                    setEnvEntryValue(new EnvEntryValue(e2._getTextNormalize(),
                        e2._getAttributes()));
                    break;
            }
        }
        // env-entry-value and description are optional. The check happens after the loop, so child
        // order is free, and children left from an earlier fill also pass.
        checkPresent("env-entry-name", getEnvEntryName(), e);
        checkPresent("env-entry-type", getEnvEntryType(), e);
    }

}
