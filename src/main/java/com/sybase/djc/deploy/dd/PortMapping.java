/*
 * Models a port-mapping element whose port-name and java-port-name children are held in two typed
 * fields instead of the inherited child list. init maps each parsed child's tag through INDEX_MAP
 * to a switch case, builds the typed text child from normalized text and attributes, and then
 * checks that both are present. _getChildren assembles the list from the fields on every call, so
 * the setters and reset decide what the element lists as children.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PortMapping extends XmlElement {
    private static final byte[] TAG_BYTES = UTF8.fromString("port-mapping");
    /**
     * Attributes are taken before init, which reads only the child elements.
     */
    public PortMapping(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    public PortMapping() {
        _setAttributes(null);
    }
    /**
     * Shares the two child objects with from instead of copying them, so changing the text through
     * setPortName(String) on either mapping shows in both.
     */
    public PortMapping(PortMapping from) {
        _portName = from._portName;
        _javaPortName = from._javaPortName;
    }
    public String tag() { return "port-mapping"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }
    public String getPortMappingAttribute() { return _getAttribute("port-mapping"); }
    public void setPortMappingAttribute(String value) { _setAttribute("port-mapping", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { _setAttribute("ID", value); }
    public List getChildren() { return _getChildren(); }
    public List getChildren(Class withElementClass) { return _getChildren(withElementClass); }
    /**
     * Returns a new list on each call in the fixed order port-name then java-port-name, leaving
     * out a null field; changes to the list do not reach the fields.
     */
    public List _getChildren() {
        LinkedList list = new LinkedList();
        PortName portName = getPortName();
        if (portName != null) {
            list.add(portName);
        }
        JavaPortName javaPortName = getJavaPortName();
        if (javaPortName != null) {
            list.add(javaPortName);
        }
        return list;
    }
    /**
     * After reset, _getChildren returns an empty list until a child is set again.
     */
    public void reset() {
        _portName = null;
        _javaPortName = null;
    }
    /**
     * Keeps an existing PortName and overwrites only its text, so attributes read at parse time
     * stay; a new PortName is made only when the field is null.
     */
    public void setPortName(String value) {
        if (_portName == null) {
            _portName = new PortName();
        }
        _portName.setText(value);
    }
    public PortName getPortName() { return _portName; }
    public void setPortName(PortName value) { _portName = value; }
    public void setJavaPortName(String value) {
        if (_javaPortName == null) {
            _javaPortName = new JavaPortName();
        }
        _javaPortName.setText(value);
    }
    public JavaPortName getJavaPortName() { return _javaPortName; }
    public void setJavaPortName(JavaPortName value) { _javaPortName = value; }
    /**
     * Tag names here must match the switch in init: port-name goes to case 0 and java-port-name
     * goes to case 1.
     */
    private static HashMap INDEX_MAP = new HashMap(4);
    static {
        INDEX_MAP.put("port-name", new Integer(0));
        INDEX_MAP.put("java-port-name", new Integer(1));
    }
    private PortName _portName;
    private JavaPortName _javaPortName;
    public void init(XmlElement element) {
        checkName("port-mapping", element);
        Iterator iter = element._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String tagName = child._getName();
            // An unknown tag returns null from the map, so checkIndex must run before
            // index.intValue() is reached.
            Integer index = (Integer) INDEX_MAP.get(tagName);
            checkIndex(index, child, element);
            switch (index.intValue()) {
                case 0:
                // If port-name appears twice, the later one wins, because setPortName(PortName)
                // overwrites the field.
                setPortName(new PortName(
                child._getTextNormalize(), child._getAttributes()));
                break;

                case 1:
                setJavaPortName(new JavaPortName(
                child._getTextNormalize(), child._getAttributes()));
                break;

            }
        }
        // The checks come after the loop, so both children are required but may appear in either
        // order.
        checkPresent("port-name", getPortName(), element);
        checkPresent("java-port-name", getJavaPortName(), element);
    }
}
