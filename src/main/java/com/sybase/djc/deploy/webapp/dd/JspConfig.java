/*
 * Represents a jsp-config element that holds a list of taglib children and a list of
 * jsp-property-group children, each in its own field that is created lazily. init passes each
 * child element whole to the Taglib or JspPropertyGroup constructor and appends the result to the
 * matching list. _getChildren, and through it getChildren, joins the two lists into a new list
 * with all taglibs ahead of all property groups.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class JspConfig extends XmlElement {

    private final static byte[] tagBytes = UTF8.fromString("jsp-config");

    public JspConfig(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public JspConfig() {
        _setAttributes(null);
    }

    /**
     * The two list objects are shared with copy, so a taglib added to either config shows up in
     * both.
     */
    public JspConfig(JspConfig copy) {
        _taglibList = copy._taglibList;
        _jspPropertyGroupList = copy._jspPropertyGroupList;
    }

    public String tag() {
        return "jsp-config";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getJspConfigAttribute() {
        return _getAttribute("jsp-config");
    }

    public void setJspConfigAttribute(String value) {
        _setAttribute("jsp-config", value);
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

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Document order is not kept across the two kinds: children taglib A, group G, taglib B come
     * back as A, B, G. Calling this also creates both lists if they are null.
     */
    public List _getChildren() {
        List list = new LinkedList();
        list.addAll(getTaglibList());
        list.addAll(getJspPropertyGroupList());
        return list;
    }

    /**
     * After a reset the getters hand out fresh empty lists, so callers of the getters never
     * receive null.
     */
    public void reset() {
        _taglibList = null;
        _jspPropertyGroupList = null;
    }

    public void addTaglib(Taglib taglib) {
        getTaglibList().add(taglib);
    }

    public List getTaglibList() {
        if (_taglibList == null) {
            _taglibList = new LinkedList();
        }
        return _taglibList;
    }

    /**
     * A null list is accepted; the next getTaglibList call replaces it with a new empty one.
     */
    public void setTaglibList(List list) {
        _taglibList = list;
    }

    public void addJspPropertyGroup(JspPropertyGroup jspPropertyGroup) {
        getJspPropertyGroupList().add(jspPropertyGroup);
    }

    public List getJspPropertyGroupList() {
        if (_jspPropertyGroupList == null) {
            _jspPropertyGroupList = new LinkedList();
        }
        return _jspPropertyGroupList;
    }

    public void setJspPropertyGroupList(List list) {
        _jspPropertyGroupList = list;
    }
    private static HashMap indexMap = new HashMap(4);
    static {
        indexMap.put("taglib", new Integer(0));
        indexMap.put("jsp-property-group", new Integer(1));
    }
    private List _taglibList;
    private List _jspPropertyGroupList;

    public void init(XmlElement element) {
        checkName("jsp-config", element);
        Iterator i = element._getChildren().iterator();
        while (i.hasNext()) {
            XmlElement childElement = (XmlElement) i.next();
            String childTag = childElement._getName();
            Integer indexObj = (Integer) indexMap.get(childTag);
            // An unknown child tag gives a null indexObj, and checkIndex receives it before
            // intValue is read.
            checkIndex(indexObj, childElement, element);
            int index = indexObj.intValue();
            switch (index) {
                case 0:
                    // Unlike the text-only children of other elements, a taglib child is passed as
                    // the whole element rather than as text and attributes.
                    addTaglib(new Taglib(childElement));
                    break;
                case 1:
                    addJspPropertyGroup(new JspPropertyGroup(childElement));
                    break;
            }
        }
    }

}
