/*
 * Models a port-component-ref element whose service-endpoint-interface child and
 * port-component-link child are kept in the inherited child storage. The children are stored with
 * setChild under a tag name and read back with getChild by class. init walks the parsed children,
 * maps each tag name through INDEX_MAP to a switch case, and builds the typed child from
 * normalized text and attributes. After the loop it checks only service-endpoint-interface, so
 * port-component-link may be left out.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PortComponentRef extends XmlElement {
    private static final byte[] TAG_BYTES = UTF8.fromString("port-component-ref");
    /**
     * Attributes are copied before init, because init handles only the child elements.
     */
    public PortComponentRef(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    public PortComponentRef() {
        _setAttributes(null);
    }
    /**
     * Copies only the child list returned by from._getChildren(); no attributes are read from from
     * here.
     */
    public PortComponentRef(PortComponentRef from) {
        _setChildren(from._getChildren());
    }
    public String tag() { return "port-component-ref"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }
    public String getPortComponentRefAttribute() { return _getAttribute("port-component-ref"); }
    public void setPortComponentRefAttribute(String value) { _setAttribute("port-component-ref", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { _setAttribute("ID", value); }
    public List getChildren() { return _getChildren(); }
    public List getChildren(Class withElementClass) { return _getChildren(withElementClass); }
    /**
     * Builds a new ServiceEndpointInterface from the string on each call instead of changing the
     * text of an existing child.
     */
    public void setServiceEndpointInterface(String value) {
        setChild("service-endpoint-interface", new ServiceEndpointInterface(value));
    }
    /**
     * The child is found by its class, so the cast matches the class that getChild is asked for.
     */
    public ServiceEndpointInterface getServiceEndpointInterface() {
        return (ServiceEndpointInterface)getChild(ServiceEndpointInterface.class);
    }
    public void setServiceEndpointInterface(ServiceEndpointInterface value) {
        setChild("service-endpoint-interface", value);
    }
    /**
     * PortComponentLink(String) sets null attributes, so a link set this way has only text.
     */
    public void setPortComponentLink(String value) {
        setChild("port-component-link", new PortComponentLink(value));
    }
    public PortComponentLink getPortComponentLink() {
        return (PortComponentLink)getChild(PortComponentLink.class);
    }
    public void setPortComponentLink(PortComponentLink value) {
        setChild("port-component-link", value);
    }
    /**
     * Maps each accepted child tag to a case in init; the keys must match the handled tags and the
     * numbers must match the case labels.
     */
    private static HashMap INDEX_MAP = new HashMap(4);
    static {
        INDEX_MAP.put("service-endpoint-interface", new Integer(0));
        INDEX_MAP.put("port-component-link", new Integer(1));
    }
    public void init(XmlElement element) {
        checkName("port-component-ref", element);
        Iterator iter = element._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String tagName = child._getName();
            // An unknown tag yields a null index, so checkIndex must come before index.intValue()
            // in the switch.
            Integer index = (Integer) INDEX_MAP.get(tagName);
            checkIndex(index, child, element);
            switch (index.intValue()) {
                case 0:
                setServiceEndpointInterface(new ServiceEndpointInterface(
                child._getTextNormalize(), child._getAttributes()));
                break;

                case 1:
                setPortComponentLink(new PortComponentLink(
                child._getTextNormalize(), child._getAttributes()));
                break;

            }
        }
        // Only service-endpoint-interface is required; because the check follows the loop, child
        // order does not matter.
        checkPresent("service-endpoint-interface", getServiceEndpointInterface(), element);
    }
}
