package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Holds any number of description children and at most one config-property-name, which init
 * requires to be present.
 */
public class RequiredConfigProperty extends XmlElement {

    /**An instance of RequiredConfigProperty with all default entries.
     */
    public RequiredConfigProperty() {
        _setAttributes(null);
    }

    /**A shallow copy in which the value of each entry of the given RequiredConfigProperty is copied to the clone.
     */
    public RequiredConfigProperty(RequiredConfigProperty source) {
        // Copies only the two child references, not attributes, so the copy shares the same
        // description list and name object as the source.
        _descriptionList = source._descriptionList;
        _configPropertyName = source._configPropertyName;
    }

    /**Initializes this element from the given XmlElement.
     */
    public RequiredConfigProperty(XmlElement source) {
        _setAttributes(source._getAttributes());
        init(source);
    }

    public String tag() {
        return "required-config-property";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**Returns the value of the 'required-config-property' attribute.
     */
    public String getRequiredConfigPropertyAttribute() {return _getAttribute("required-config-property");}

    public void setRequiredConfigPropertyAttribute(String value) {_setAttribute("required-config-property", value);}

    /**Returns the value of the 'id' attribute.
     */
    public String getIdAttribute() {return _getAttribute("id");}

    public void setIdAttribute(String value) {_setAttribute("id", value);}

    /**Returns the value of the 'ID' attribute.
     */
    public String getIDAttribute() {return _getAttribute("ID");}

    public void setIDAttribute(String value) {_setAttribute("ID", value);}

    /**Returns the value of the child elements of this element in the form of a List.
     */
    public List getChildren() {return _getChildren();}

    public List getChildren(Class elementClass) {return _getChildren(elementClass);}

    /**
     * Builds a fresh list on each call in document order: every description first, then the name
     * if set; changes to the returned list do not reach this element.
     */
    public List _getChildren() {
        LinkedList children = new LinkedList();
        // Calling the getter here creates an empty description list as a side effect when none
        // existed.
        children.addAll(getDescriptionList());
        ConfigPropertyName configPropertyName = getConfigPropertyName();
        if (configPropertyName != null) children.add(configPropertyName);
        return children;
    }

    /**Resets the content of this element and sets it to its default value.
     */
    public void reset() {
        _descriptionList = null;
        _configPropertyName = null;
    }

    /**Adds an item to the list of description.
     */
    public void addDescription(String value) {getDescriptionList().add(new Description(value));}

    /**Adds an item to the list of description.
     */
    public void addDescription(Description value) {getDescriptionList().add(value);}

    /**Returns the list of description.
     */
    public List getDescriptionList() {
        if (_descriptionList == null) _descriptionList = new LinkedList();
        return _descriptionList;
    }

    /**Sets the list of description.
     */
    public void setDescriptionList(List value) {_descriptionList = value;}

    /**Sets the config-property-name.
     */
    public void setConfigPropertyName(String value) {
        // Reuses an existing name object and only replaces its text, keeping its attributes.
        if (_configPropertyName == null) _configPropertyName = new ConfigPropertyName();
        _configPropertyName.setText(value);
    }

    /**Returns the config-property-name.
     */
    public ConfigPropertyName getConfigPropertyName() {return _configPropertyName;}

    /**Sets the config-property-name.
     */
    public void setConfigPropertyName(ConfigPropertyName value) {_configPropertyName = value;}

    public void init(XmlElement xe) {
        checkName("required-config-property", xe);
        // Children are handled in input order, and an unknown tag name is reported by checkIndex
        // before the switch would dereference a null index.
        for (Iterator i = xe._getChildren().iterator(); i.hasNext();) {
            XmlElement element = (XmlElement)i.next();
            String ename = element._getName();
            Integer ndx = (Integer)indexMap.get(ename);
            checkIndex(ndx, element, xe);
            switch(ndx.intValue()) {
                case INDEX_DESCRIPTION: addDescription(new Description(element._getTextNormalize(), element._getAttributes())); break;
                // A repeated config-property-name replaces the earlier one, so the last occurrence
                // wins.
                case INDEX_CONFIG_PROPERTY_NAME: setConfigPropertyName(new ConfigPropertyName(element._getTextNormalize(), element._getAttributes())); break;
                default: // do nothing
            }
        }
        // Checked after the loop, so an element lacking config-property-name fails only once all
        // children have been read.
        checkPresent("config-property-name", getConfigPropertyName(), xe);
    }

    private static final int INDEX_DESCRIPTION = 0;
    private static final int INDEX_CONFIG_PROPERTY_NAME = 1;
    /**
     * Maps a child tag name to the switch index in init; filled once by the static block below and
     * only read afterwards.
     */
    private static HashMap indexMap = new HashMap(4);

    private static final byte[] TAG_BYTES = UTF8.fromString("required-config-property");

    private List _descriptionList;
    private ConfigPropertyName _configPropertyName;

    static {
        // Keys must match the element names exactly, because init looks them up with the raw child
        // name.
        indexMap.put("description", new Integer(INDEX_DESCRIPTION));
        indexMap.put("config-property-name", new Integer(INDEX_CONFIG_PROPERTY_NAME));
    }
}
