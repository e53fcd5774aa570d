/*
 * Models an init-param element: any number of descriptions plus one param-name and one
 * param-value, parsed from a generic XmlElement or built by hand. init maps each child tag through
 * indexMap to a switch case, appends descriptions and sets the name and value, then requires both
 * name and value once all children are read. The description list is created lazily by its getter,
 * while name and value stay null until set. _getChildren rebuilds the children in the order
 * descriptions, name, value.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class InitParam extends XmlElement {

    // [ CONSTRUCTORS ]***********************************************************************************************************************

    public InitParam() {
        _setAttributes(null);
    }

    public InitParam(InitParam other) {
        // Shares the description list and the name and value objects with other, so later changes
        // made through either instance are seen by both.
        _descriptionList = other._descriptionList;
        _paramName = other._paramName;
        _paramValue = other._paramValue;
    }

    public InitParam(XmlElement elem) {
        _setAttributes(elem._getAttributes());
        init(elem);
    }

    // [ XmlElement ]************************************************************************************************************************

    public String tag() {
        return "init-param";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("init-param");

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

    public List getChildren(Class klass) {
        return _getChildren(klass);
    }

    /**
     * For example, one description and a name with no value give [description, param-name]; the
     * getter call also creates an empty description list if none existed.
     */
    public List _getChildren() {
        List list = new LinkedList();
        list.addAll(getDescriptionList());
        if (getParamName() != null) list.add(getParamName());
        if (getParamValue() != null) list.add(getParamValue());
        return list;
    }

    public void reset() {
        // After this the description getter returns a new empty list, and the name and value read
        // as null.
        _descriptionList = null;
        _paramName = null;
        _paramValue = null;
    }

    public void addDescription(String text) {
        getDescriptionList().add(new Description(text));
    }

    public void addDescription(Description elem) {
        getDescriptionList().add(elem);
    }

    public List getDescriptionList() {
        // Lazy creation lets addDescription and outside callers add to the list without a null
        // check.
        if (_descriptionList == null) _descriptionList = new LinkedList();
        return _descriptionList;
    }

    public void setDescriptionList(List value) {
        _descriptionList = value;
    }

    private List _descriptionList;

    public void setParamName(String text) {
        // Creates a ParamName only when none exists, so a name parsed with attributes keeps them
        // when its text changes.
        if (_paramName == null) _paramName = new ParamName();
        _paramName.setText(text);
    }

    public ParamName getParamName() {
        return _paramName;
    }

    public void setParamName(ParamName elem) {
        _paramName = elem;
    }

    private ParamName _paramName;

    public void setParamValue(String text) {
        // Same reuse as setParamName: an existing ParamValue keeps its attributes across a text
        // change.
        if (_paramValue == null) _paramValue = new ParamValue();
        _paramValue.setText(text);
    }

    public ParamValue getParamValue() {
        return _paramValue;
    }

    public void setParamValue(ParamValue elem) {
        _paramValue = elem;
    }

    private ParamValue _paramValue;

    /**
     * Holds the three tags init accepts; an unlisted tag maps to null and is passed to checkIndex
     * before the switch uses it.
     */
    private static HashMap indexMap = new HashMap(6);

    static {

        indexMap.put("description", new Integer(0));
        indexMap.put("param-name", new Integer(1));
        indexMap.put("param-value", new Integer(2));
    }

    public void init(XmlElement elem) {

        checkName("init-param", elem);
        List list = elem._getChildren();
        for (Iterator el = list.iterator(); el.hasNext(); ) {
            XmlElement child = (XmlElement) el.next();
            String name = child._getName();
            Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, elem);
            switch (index.intValue()) {

                case 0:
                    addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 1:
                    // A repeated param-name or param-value replaces the earlier one, while
                    // repeated descriptions accumulate in document order.
                    setParamName(new ParamName(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 2:
                    setParamValue(new ParamValue(child._getTextNormalize(), child._getAttributes()));
                    break;
            }
        }
        // Checked after the loop, since name and value may appear in any order among the children.
        checkPresent("param-name", getParamName(), elem);
        checkPresent("param-value", getParamValue(), elem);
    }

}
