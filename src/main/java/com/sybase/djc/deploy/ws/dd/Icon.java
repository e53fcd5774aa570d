/*
 * Wraps an "icon" deployment-descriptor element whose children are a small-icon and a large-icon,
 * each holding text. A generic XmlElement becomes this typed form when its attributes are copied
 * and init runs. init walks the children, maps each tag through $indexMap to a switch case, and
 * stores a SmallIcon or LargeIcon built from the child's normalized text and attributes. The typed
 * getters find these children by class, while the setters store them under their tag name through
 * setChild.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Icon extends XmlElement {
    /**
     * The tag name is encoded once as UTF-8 bytes, and tagBytes returns this same array for every
     * instance.
     */
    private static final byte[] $tagBytes = UTF8.fromString("icon");

    /**
     * Attributes are copied before init runs, because init reads only the source's children.
     */
    public Icon(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public Icon() {
        _setAttributes(null);
    }

    /**
     * Only the source's child list is passed on; no attribute map is set by this constructor.
     */
    public Icon(Icon from) {
        _setChildren(from._getChildren());
    }

    public String tag() {
        return "icon";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getIconAttribute() {
        return _getAttribute("icon");
    }

    public void setIconAttribute(String value) {
        _setAttribute("icon", value);
    }

    public String getDefault_NS_1_prefixlangAttribute() {
        return _getAttribute("default_NS_1_prefixlang");
    }

    public void setDefault_NS_1_prefixlangAttribute(String value) {
        _setAttribute("default_NS_1_prefixlang", value);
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
     * Wraps a bare string in a SmallIcon with no attributes, then stores it under the same tag as
     * the object overload below.
     */
    public void setSmallIcon(String value) {
        setChild("small-icon", new SmallIcon(value));
    }

    public SmallIcon getSmallIcon() {
        return (SmallIcon) getChild(SmallIcon.class);
    }

    public void setSmallIcon(SmallIcon value) {
        setChild("small-icon", value);
    }

    public void setLargeIcon(String value) {
        setChild("large-icon", new LargeIcon(value));
    }

    public LargeIcon getLargeIcon() {
        return (LargeIcon) getChild(LargeIcon.class);
    }

    public void setLargeIcon(LargeIcon value) {
        setChild("large-icon", value);
    }

    /**
     * Maps each accepted child tag to its case in init's switch. The static block fills it when
     * the class loads, so it is ready before any constructor can call init.
     */
    private static HashMap $indexMap;

    static {
        $indexMap = new HashMap(4);
        $indexMap.put("small-icon", new Integer(0));
        $indexMap.put("large-icon", new Integer(1));
    }

    public void init(XmlElement element) {
        checkName("icon", element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();
            // A tag missing from the map gives a null index here. The switch unboxes index, so any
            // null that checkIndex lets through would throw a NullPointerException.
            Integer index = (Integer) ($indexMap.get(tag));
            checkIndex(index, child, element);
            switch (index) {
                case 0: {
                    // If the source repeats the same child tag, this setter runs once for each
                    // occurrence.
                    this.setSmallIcon(new SmallIcon(
                            child._getTextNormalize(),
                            child._getAttributes()));
                    break;
                }
                case 1: {
                    this.setLargeIcon(new LargeIcon
                                       (child._getTextNormalize(),
                                        child._getAttributes()));
                    break;
                }
            }
        }
    }
}
