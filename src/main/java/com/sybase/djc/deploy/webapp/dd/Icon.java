/*
 * Holds an icon element whose content is at most one small-icon and one large-icon child, kept in
 * two fields rather than in the base class's child list. init walks the parsed children, maps each
 * tag to a slot through indexMap, and builds each child from its text and attributes. _getChildren
 * rebuilds a list from the two fields on every call, so getChildren always reflects the current
 * fields.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Icon extends XmlElement {

    private final static byte[] tagBytes = UTF8.fromString("icon");

    public Icon(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Icon() {
        _setAttributes(null);
    }

    /**
     * The two child objects are shared with copy, so setting the text on one icon's SmallIcon also
     * changes the other's.
     */
    public Icon(Icon copy) {
        _smallIcon = copy._smallIcon;
        _largeIcon = copy._largeIcon;
    }

    public String tag() {
        return "icon";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getIconAttribute() {
        return _getAttribute("icon");
    }

    public void setIconAttribute(String value) {
        _setAttribute("icon", value);
    }

    public String getLangAttribute() {
        return _getAttribute("lang");
    }

    public void setLangAttribute(String value) {
        _setAttribute("lang", value);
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
     * Returns a new list on each call, with the small icon first and any null slot left out; for
     * example, with only a large icon set, the list has one element.
     */
    public List _getChildren() {
        List list = new LinkedList();
        SmallIcon child_0 = getSmallIcon();
        if (child_0 != null) {
            list.add(child_0);
        }
        LargeIcon child_1 = getLargeIcon();
        if (child_1 != null) {
            list.add(child_1);
        }
        return list;
    }

    public void reset() {
        _smallIcon = null;
        _largeIcon = null;
    }

    /**
     * A SmallIcon is created only when none is set; otherwise the existing one keeps its
     * attributes and only gets the new text.
     */
    public void setSmallIcon(String value) {
        if (_smallIcon == null) {
            _smallIcon = new SmallIcon();
        }
        _smallIcon.setText(value);
    }

    public SmallIcon getSmallIcon() {
        return _smallIcon;
    }

    public void setSmallIcon(SmallIcon value) {
        _smallIcon = value;
    }

    public void setLargeIcon(String value) {
        if (_largeIcon == null) {
            _largeIcon = new LargeIcon();
        }
        _largeIcon.setText(value);
    }

    public LargeIcon getLargeIcon() {
        return _largeIcon;
    }

    public void setLargeIcon(LargeIcon value) {
        _largeIcon = value;
    }
    /**
     * Maps each accepted child tag to the switch case in init that stores it.
     */
    private static HashMap indexMap = new HashMap(4);
    static {
        indexMap.put("small-icon", new Integer(0));
        indexMap.put("large-icon", new Integer(1));
    }
    private SmallIcon _smallIcon;
    private LargeIcon _largeIcon;

    public void init(XmlElement element) {
        checkName("icon", element);
        Iterator i = element._getChildren().iterator();
        while (i.hasNext()) {
            XmlElement childElement = (XmlElement) i.next();
            String childTag = childElement._getName();
            Integer indexObj = (Integer) indexMap.get(childTag);
            // indexObj is null for a tag that is not in indexMap, and checkIndex is given it
            // before intValue is read.
            checkIndex(indexObj, childElement, element);
            int index = indexObj.intValue();
            switch (index) {
                case 0:
                    // A repeated small-icon replaces the earlier one, so of two small-icon
                    // children only the last is kept.
                    setSmallIcon(new SmallIcon(childElement._getTextNormalize(),
                            childElement._getAttributes()));
                    break;
                case 1:
                    setLargeIcon(new LargeIcon(childElement._getTextNormalize(),
                            childElement._getAttributes()));
                    break;
            }
        }
    }

}
