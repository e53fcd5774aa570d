/*
 * Represents an "env-entry" element whose body is an ordered child list rather than text: any
 * number of descriptions plus single name, type and value children. init walks a parsed element's
 * children, turns each child's tag into a case number through $indexMap, wraps the child's
 * normalized text and attributes in the matching typed class, and stores it through the add or set
 * methods. After the walk it checks that a name and a type were found. The single-child getters
 * look the child up by class with getChild and cast the result.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class EnvEntry extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("env-entry");

    //
    // IMPL: XmlElement methods
    //

    public EnvEntry(XmlElement copy) {
        // Attributes come from the source first, and init then fills in only the children.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public EnvEntry() {
        _setAttributes(null);
    }

    public EnvEntry(EnvEntry copy) {
        // Copies the attributes and the child list.
        _setAttributes(copy._getAttributes());
        _setChildren(copy._getChildren());
    }

    public String tag() {
        return "env-entry";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: env-entry
    //

    public String getEnvEntryAttribute() {
        return this._getAttribute("env-entry");
    }

    public void setEnvEntryAttribute(String s) {
        this._setAttribute("env-entry", s);
    }

    //
    // Attribute: id
    //

    public String getIdAttribute() {
        return this._getAttribute("id");
    }

    public void setIdAttribute(String s) {
        this._setAttribute("id", s);
    }

    //
    // Attribute: ID
    //

    public String getIDAttribute() {
        return this._getAttribute("ID");
    }

    public void setIDAttribute(String s) {
        this._setAttribute("ID", s);
    }

    //
    // ChildList: children
    //

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class clazz) {
        return _getChildren(clazz);
    }

    public void addDescription(Description obj) {
        addChild(obj);
    }

    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    public void setDescriptionList(List list) {
        // Existing descriptions are removed first, so the given list replaces them. The new items
        // are appended with addAll after whatever children remain, so descriptions can end up
        // after the name, type and value.
        _removeChildren(Description.class);
        _getChildren().addAll(list);
    }

    public void setEnvEntryName(String s) {
        // Wraps the string in an EnvEntryName with null attributes; the key passed to setChild is
        // the same tag that $indexMap uses.
        setChild("env-entry-name", new EnvEntryName(s));
    }

    public EnvEntryName getEnvEntryName() {
        return (EnvEntryName) getChild(EnvEntryName.class);
    }

    public void setEnvEntryName(EnvEntryName obj) {
        setChild("env-entry-name", obj);
    }

    public void setEnvEntryType(String s) {
        setChild("env-entry-type", new EnvEntryType(s));
    }

    public EnvEntryType getEnvEntryType() {
        return (EnvEntryType) getChild(EnvEntryType.class);
    }

    public void setEnvEntryType(EnvEntryType obj) {
        setChild("env-entry-type", obj);
    }

    public void setEnvEntryValue(String s) {
        setChild("env-entry-value", new EnvEntryValue(s));
    }

    public EnvEntryValue getEnvEntryValue() {
        return (EnvEntryValue) getChild(EnvEntryValue.class);
    }

    public void setEnvEntryValue(EnvEntryValue obj) {
        setChild("env-entry-value", obj);
    }

    /**
     * Maps each accepted child tag to its switch case in init; a capacity of 8 holds these four
     * entries without resizing at the default load factor.
     */
    private static HashMap $indexMap = new HashMap(8);

    static {
        $indexMap.put("description", new Integer(0));
        $indexMap.put("env-entry-name", new Integer(1));
        $indexMap.put("env-entry-type", new Integer(2));
        $indexMap.put("env-entry-value", new Integer(3));
    }

    public void init(XmlElement _elem) {
        checkName("env-entry", _elem);
        for (Iterator $i = _elem._getChildren().iterator(); $i.hasNext();) {
            XmlElement _child = (XmlElement) $i.next();
            String _name = _child._getName();
            // A child tag that is not in the map gives null here; checkIndex receives it before
            // intValue unboxes it in the switch.
            Integer _i = (Integer) $indexMap.get(_name);
            checkIndex(_i, _child, _elem);
            switch (_i.intValue()) {
            case 0:
                addDescription(new Description(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 1:
                setEnvEntryName(new EnvEntryName(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 2:
                setEnvEntryType(new EnvEntryType(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            // Example: a child tagged env-entry-value maps to 3, so its normalized text and
            // attributes become an EnvEntryValue stored by setEnvEntryValue.
            case 3:
                setEnvEntryValue(new EnvEntryValue(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            }
        }
        // Only name and type are checked after the loop, so env-entry-value may be absent.
        checkPresent("env-entry-name", getEnvEntryName(), _elem);
        checkPresent("env-entry-type", getEnvEntryType(), _elem);
    }
}
