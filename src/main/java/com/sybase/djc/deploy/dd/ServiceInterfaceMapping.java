/*
 * Represents a service-interface-mapping element as an XmlElement whose children are one
 * service-interface, one wsdl-service-name and any number of port-mapping elements. Building from
 * a generic XmlElement runs init, which looks up each child's tag in indexMap, turns the child
 * into a typed wrapper, and then requires both single-valued children. The typed getters and
 * setters read and write the same inherited child list, so parsed and hand-built instances are
 * handled the same way.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;

public class ServiceInterfaceMapping extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("service-interface-mapping");

    public ServiceInterfaceMapping(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    public ServiceInterfaceMapping() {
        _setAttributes(null);
    }

    /**
     * Only the prototype's children are passed to _setChildren. This constructor sets no
     * attributes, so id, ID and the other attributes of prototype are not carried over.
     */
    public ServiceInterfaceMapping(ServiceInterfaceMapping prototype) {
        _setChildren(prototype._getChildren());
    }

    public String tag() {
        return TAG;
    }

    private static final String TAG = "service-interface-mapping";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceInterfaceMappingAttribute() {
        return _getAttribute("service-interface-mapping");
    }

    public void setServiceInterfaceMappingAttribute(String name) {
        _setAttribute("service-interface-mapping", name);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String name) {
        _setAttribute("id", name);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String name) {
        _setAttribute("ID", name);
    }

    public java.util.List getChildren() {
        return _getChildren();
    }

    public java.util.List getChildren(java.lang.Class childClass) {
        return _getChildren(childClass);
    }

    // -- service-interface : STRING --

    public void setServiceInterface(String value) {
        setChild(SERVICE_INTERFACE, new ServiceInterface(value));
    }

    public ServiceInterface getServiceInterface() {
        return (ServiceInterface) getChild(ServiceInterface.class);
    }

    public void setServiceInterface(ServiceInterface value) {
       setChild(SERVICE_INTERFACE, value);
    }

    // -- wsdl-service-name : STRING --

    public void setWsdlServiceName(String value) {
        setChild(WSDL_SERVICE_NAME, new WsdlServiceName(value));
    }

    public WsdlServiceName getWsdlServiceName() {
        return (WsdlServiceName) getChild(WsdlServiceName.class);
    }

    public void setWsdlServiceName(WsdlServiceName value) {
       setChild(WSDL_SERVICE_NAME, value);
    }

    // -- port-mapping : COMPLEX --

    public void addPortMapping(PortMapping value) {
        addChild(value);
    }

    public java.util.List getPortMappingList() {
        return getChildren(PortMapping.class);
    }

    public void setPortMappingList(java.util.List value) {
        // The existing PortMapping children are removed first, and the given items are then
        // appended to the list from _getChildren(). After the call, the port mappings therefore
        // follow whatever other children remain.
        _removeChildren(PortMapping.class);
        _getChildren().addAll(value);
    }

    //--------------------------------------------------------------------------
    //------------------ Init -------------------------------------------------
    //--------------------------------------------------------------------------
    public void init(XmlElement e) {
        checkName(TAG, e);
        java.util.Iterator elements = e._getChildren().iterator();
        while (elements.hasNext()) {
            XmlElement child = (XmlElement) elements.next();
            String name = child._getName();
            // indexMap.get returns null for any child name other than the three registered tags.
            // That null goes to checkIndex before the switch calls intValue on it.
            final Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, e);
            switch (index.intValue()) {
                case 0: // service-interface : STRING
                    // A single-valued STRING child keeps the child's normalized text and its
                    // attributes. A repeated service-interface goes through the setter again
                    // rather than being collected.
                    setServiceInterface(new ServiceInterface(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 1: // wsdl-service-name : STRING
                    setWsdlServiceName(new WsdlServiceName(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 2: // port-mapping : COMPLEX
                    // Each port-mapping child becomes its own PortMapping, passed to
                    // addPortMapping in the order the children appear in e.
                    addPortMapping(new PortMapping(child));
                    break;
            }
        }
        // check elements which must be present
        checkPresent(SERVICE_INTERFACE, getServiceInterface(), e);
        checkPresent(WSDL_SERVICE_NAME, getWsdlServiceName(), e);
    }
    // Tags
    private static final String SERVICE_INTERFACE = "service-interface";
    private static final String WSDL_SERVICE_NAME = "wsdl-service-name";
    private static final String PORT_MAPPING = "port-mapping";
    /**
     * Maps each child tag name to its case number in init's switch. A tag registered here without
     * a matching case label would fall through the switch and be skipped.
     */
    private static HashMap indexMap = new HashMap(6);
    static {
        indexMap.put(SERVICE_INTERFACE, new Integer(0));
        indexMap.put(WSDL_SERVICE_NAME, new Integer(1));
        indexMap.put(PORT_MAPPING, new Integer(2));
    }
}
