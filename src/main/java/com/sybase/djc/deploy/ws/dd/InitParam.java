/*
 * Wraps an "init-param" element holding any number of description children plus one param-name and
 * one param-value. Building from a generic XmlElement copies its attributes and calls init, which
 * dispatches each child by tag through $indexMap. Descriptions are appended with addChild, while
 * the name and value go through setChild under their tag. Only after all children are read does
 * init check that both param-name and param-value were found, so the children may come in any
 * order.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class InitParam extends XmlElement {
    /**
     * Encoded once as UTF-8 and shared by every instance through tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("init-param");

    /**
     * Attributes come first, then init. If the source lacks param-name or param-value, the
     * checkPresent calls at the end of init are where this shows up.
     */
    public InitParam(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public InitParam() {
        _setAttributes(null);
    }

    /**
     * Takes only the source's child list; no attributes are set here.
     */
    public InitParam(InitParam from) {
        _setChildren(from._getChildren());
    }

    public String tag() {
        return "init-param";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getInitParamAttribute() {
        return _getAttribute("init-param");
    }

    public void setInitParamAttribute(String value) {
        _setAttribute("init-param", value);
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
     * Appends rather than replaces, so several descriptions can coexist.
     */
    public void addDescription(Description value) {
        addChild(value);
    }

    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    /**
     * Removes every Description child first. It then calls addAll on the list from _getChildren,
     * which places the given entries at the end of that list, after any param-name and param-value
     * already held.
     */
    public void setDescriptionList(List value) {
        _removeChildren(Description.class);
        _getChildren().addAll(value);
    }

    public void setParamName(String value) {
        setChild("param-name", new ParamName(value));
    }

    public ParamName getParamName() {
        return (ParamName) getChild(ParamName.class);
    }

    public void setParamName(ParamName value) {
        setChild("param-name", value);
    }

    public void setParamValue(String value) {
        setChild("param-value", new ParamValue(value));
    }

    public ParamValue getParamValue() {
        return (ParamValue) getChild(ParamValue.class);
    }

    public void setParamValue(ParamValue value) {
        setChild("param-value", value);
    }

    /**
     * Three child tags map to switch cases 0 to 2. The map is filled at class load, before init
     * can use it.
     */
    private static HashMap $indexMap;

    static {
        $indexMap = new HashMap(6);
        $indexMap.put("description", new Integer(0));
        $indexMap.put("param-name", new Integer(1));
        $indexMap.put("param-value", new Integer(2));
    }

    public void init(XmlElement element) {
        checkName("init-param", element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName();
            // An unknown tag yields null. The switch unboxes it, so anything that checkIndex does
            // not stop fails there.
            Integer index = (Integer) ($indexMap.get(tag));
            checkIndex(index, child, element);
            switch (index) {
                case 0: {
                    // Each description child adds one more entry. For example, two description
                    // children in the source give two Description objects in order.
                    this.addDescription(
                        new Description(
                            child._getTextNormalize(),
                            child._getAttributes()));
                    break;
                }
                case 1: {
                    this.setParamName(
                        new ParamName(
                            child._getTextNormalize(),
                            child._getAttributes()));
                    break;
                }
                case 2: {
                    this.setParamValue(
                        new ParamValue(
                            child._getTextNormalize(),
                            child._getAttributes()));
                    break;
                }
            }
        }
        // These checks run after the loop, so a required child is found wherever it appears. An
        // element with only param-name passes the loop, and then the second check sees no
        // param-value stored.
        checkPresent("param-name", getParamName(), element);
        checkPresent("param-value", getParamValue(), element);
    }
}
