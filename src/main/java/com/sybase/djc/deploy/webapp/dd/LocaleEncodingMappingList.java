/*
 * Holds a locale-encoding-mapping-list element as a list of LocaleEncodingMapping children.
 * Parsing goes from the XmlElement constructor into init, which turns each child element into a
 * LocaleEncodingMapping through that class's own parsing constructor and appends it. The list
 * field is created lazily by getLocaleEncodingMappingList, and add, _getChildren and init all go
 * through that getter, so none of them sees a null list.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class LocaleEncodingMappingList extends XmlElement {
    public LocaleEncodingMappingList(XmlElement xmlElt) {
        _setAttributes(xmlElt._getAttributes());
        init(xmlElt);
    }

    public LocaleEncodingMappingList() {
        _setAttributes(null);
        // init is unnecessary
    }

    /**
     * The new object shares the source's list object, so a mapping added through either one is
     * seen by both.
     */
    public LocaleEncodingMappingList(LocaleEncodingMappingList copy) {
        _localeEncodingMappingList = copy._localeEncodingMappingList;
    }

    public String tag() {
        return "locale-encoding-mapping-list";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private final static byte[] tagBytes = UTF8
        .fromString("locale-encoding-mapping-list"); //$NON-NLS-1$

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getLocaleEncodingMappingListAttribute() {
        return _getAttribute("locale-encoding-mapping-list");
    }

    public void setLocaleEncodingMappingListAttribute(
            String locale_encoding_mapping_list) {
        _setAttribute("locale-encoding-mapping-list",
            locale_encoding_mapping_list);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String id) {
        _setAttribute("id", id);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String id) {
        _setAttribute("ID", id);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class cls) {
        return _getChildren(cls);
    }

    /**
     * Copies the current mappings into a new list, so changes to the result do not affect this
     * element.
     */
    public List _getChildren() {
        List children = new LinkedList();
        children.addAll(this.getLocaleEncodingMappingList());
        return (children);
    }

    /**
     * After reset, the next get call creates a fresh empty list; a list obtained earlier is no
     * longer attached to this element.
     */
    public void reset() {
        this._localeEncodingMappingList = null;
    }

    public void addLocaleEncodingMapping(LocaleEncodingMapping value) {
        getLocaleEncodingMappingList().add(value);
    }

    /**
     * Returns a /live/ list, valid until the next reset or
     * setLocaleEncodingMappingList
     */
    public List getLocaleEncodingMappingList() {
        // never null
        if (_localeEncodingMappingList == null)
            _localeEncodingMappingList = new LinkedList();
        return _localeEncodingMappingList;
    }

    /**
     * Stores the given list itself, and later calls to getLocaleEncodingMappingList return that
     * same object; a null argument makes the next get create an empty list.
     */
    public void setLocaleEncodingMappingList(List localeEncodingMappingList) {
        this._localeEncodingMappingList = localeEncodingMappingList;
    }

    private static HashMap indexMap;
    static {
        indexMap = new HashMap(2);
        indexMap.put("locale-encoding-mapping", new Integer(0));
    }

    public void init(XmlElement xmlElt) {
        XmlElement elt;
        String name;
        Integer index;

        checkName("locale-encoding-mapping-list", xmlElt);

        for (Iterator iterator = xmlElt._getChildren().iterator(); iterator
            .hasNext();) {
            elt = (XmlElement) iterator.next();
            name = elt._getName();
            index = (Integer) indexMap.get(name);
            checkIndex(index, elt, xmlElt);
            switch (index.intValue()) {
            case 0: { // locale_encoding_mapping
                // Every locale-encoding-mapping child is kept, duplicates included, in document
                // order; the nested constructor parses it in full.
                addLocaleEncodingMapping(new LocaleEncodingMapping(elt));
                break;
            }
            default: {
            }
            }
        }

        // The getter never returns null, so an empty list is passed here when no mapping was
        // found.
        checkPresent("locale-encoding-mapping", getLocaleEncodingMappingList(),
            xmlElt);
    }

    private List _localeEncodingMappingList;
}
