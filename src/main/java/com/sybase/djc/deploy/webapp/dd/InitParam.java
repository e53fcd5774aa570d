/*
 * Represents an init-param element made of any number of description children plus a param-name
 * and a param-value, all stored in the child list of the XmlElement base rather than in fields.
 * init walks the parsed children in document order, turns each into its typed element from its
 * text and attributes, and then passes both param getters to checkPresent. Getters look children
 * up by class, while the param setters go through setChild, keyed by tag name.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class InitParam extends XmlElement {

    private final static byte[] tagBytes = UTF8.fromString("init-param");

    public InitParam(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public InitParam() {
        _setAttributes(null);
    }

    /**
     * Only the children of copy are taken over here.
     */
    public InitParam(InitParam copy) {
        _setChildren(copy._getChildren());
    }

    public String tag() {
        return "init-param";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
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

    public void addDescription(Description description) {
        addChild(description);
    }

    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    /**
     * The Description children are removed first, so the given list replaces them instead of being
     * appended after the old ones; other children stay.
     */
    public void setDescriptionList(List list) {
        _removeChildren(Description.class);
        _getChildren().addAll(list);
    }

    /**
     * Builds a ParamName from the text with no attributes, then stores it through setChild under
     * its tag name.
     */
    public void setParamName(String text) {
        setChild("param-name", new ParamName(text));
    }

    public ParamName getParamName() {
        return (ParamName) getChild(ParamName.class);
    }

    public void setParamName(ParamName element) {
        setChild("param-name", element);
    }

    public void setParamValue(String text) {
        setChild("param-value", new ParamValue(text));
    }

    public ParamValue getParamValue() {
        return (ParamValue) getChild(ParamValue.class);
    }

    public void setParamValue(ParamValue element) {
        setChild("param-value", element);
    }
    /**
     * Maps each tag to its switch case in init; a tag missing from the map yields null for
     * checkIndex.
     */
    private static HashMap indexMap = new HashMap(6);

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("param-name", new Integer(1));
        indexMap.put("param-value", new Integer(2));
    }

    public void init(XmlElement element) {
        checkName("init-param", element);
        Iterator i = element._getChildren().iterator();
        while (i.hasNext()) {
            XmlElement childElement = (XmlElement) i.next();
            String childTag = childElement._getName();
            Integer indexObj = (Integer) indexMap.get(childTag);
            checkIndex(indexObj, childElement, element);
            int index = indexObj.intValue();
            switch (index) {
                case 0:
                    // Descriptions accumulate: two description children give two Description
                    // entries, in document order.
                    addDescription(new Description(childElement._getTextNormalize(),
                            childElement._getAttributes()));
                    break;
                case 1:
                    setParamName(new ParamName(childElement._getTextNormalize(),
                            childElement._getAttributes()));
                    break;
                case 2:
                    setParamValue(new ParamValue(childElement._getTextNormalize(),
                            childElement._getAttributes()));
                    break;
            }
        }
        // These checks run after the loop so they see the final children whatever order those
        // arrived in, for example param-value before param-name.
        checkPresent("param-name", getParamName(), element);
        checkPresent("param-value", getParamValue(), element);
    }

}
