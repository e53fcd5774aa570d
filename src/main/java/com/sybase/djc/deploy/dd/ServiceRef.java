/*
 * Represents a service-ref element, whose children are parsed from a generic XmlElement into typed
 * wrappers and kept in the single inherited child list. Repeatable children (description,
 * display-name, icon, port-component-ref, handler) are appended through add methods and read back
 * as lists filtered by class. Single-valued children (service-ref-name, service-interface,
 * wsdl-file, jaxrpc-mapping-file, service-qname) go through set methods keyed by tag name. init
 * dispatches each child through indexMap and a switch, then requires service-ref-name and
 * service-interface.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;

public class ServiceRef extends XmlElement {
    private static final byte[] tagBytes = UTF8.fromString("service-ref");

    /**
     * Attributes are copied from e before init runs. Rejecting an element with a different name is
     * left to checkName inside init.
     */
    public ServiceRef(XmlElement e) {
        _setAttributes(e._getAttributes());
        this.init(e);
    }

    public ServiceRef() {
        _setAttributes(null);
    }

    /**
     * Passes only the prototype's children to _setChildren; none of the prototype's attributes are
     * carried over.
     */
    public ServiceRef(ServiceRef prototype) {
        _setChildren(prototype._getChildren());
    }

    public String tag() {
        return TAG;
    }

    private static final String TAG = "service-ref";

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceRefAttribute() {
        return _getAttribute("service-ref");
    }

    public void setServiceRefAttribute(String name) {
        _setAttribute("service-ref", name);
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

    // -- description : STRING --

    public void addDescription(Description value) {
        addChild(value);
    }

    public java.util.List getDescriptionList() {
        return getChildren(Description.class);
    }

    /**
     * Removes the existing Description children, then appends the given items to the end of the
     * child list, after any remaining children. The other list setters below follow the same
     * pattern.
     */
    public void setDescriptionList(java.util.List value) {
        _removeChildren(Description.class);
        _getChildren().addAll(value);
    }

    // -- display-name : STRING --

    public void addDisplayName(DisplayName value) {
        addChild(value);
    }

    public java.util.List getDisplayNameList() {
        return getChildren(DisplayName.class);
    }

    public void setDisplayNameList(java.util.List value) {
        _removeChildren(DisplayName.class);
        _getChildren().addAll(value);
    }

    // -- icon : COMPLEX --

    public void addIcon(Icon value) {
        addChild(value);
    }

    public java.util.List getIconList() {
        return getChildren(Icon.class);
    }

    public void setIconList(java.util.List value) {
        _removeChildren(Icon.class);
        _getChildren().addAll(value);
    }

    // -- service-ref-name : STRING --

    public void setServiceRefName(String value) {
        // The String overload wraps the value in a new ServiceRefName before storing it under the
        // service-ref-name tag name. The overload that takes a ServiceRefName stores the given
        // object as it is.
        setChild(SERVICE_REF_NAME, new ServiceRefName(value));
    }

    public ServiceRefName getServiceRefName() {
        return (ServiceRefName) getChild(ServiceRefName.class);
    }

    public void setServiceRefName(ServiceRefName value) {
       setChild(SERVICE_REF_NAME, value);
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

    // -- wsdl-file : STRING --

    public void setWsdlFile(String value) {
        setChild(WSDL_FILE, new WsdlFile(value));
    }

    public WsdlFile getWsdlFile() {
        return (WsdlFile) getChild(WsdlFile.class);
    }

    public void setWsdlFile(WsdlFile value) {
       setChild(WSDL_FILE, value);
    }

    // -- jaxrpc-mapping-file : STRING --

    public void setJaxrpcMappingFile(String value) {
        setChild(JAXRPC_MAPPING_FILE, new JaxrpcMappingFile(value));
    }

    public JaxrpcMappingFile getJaxrpcMappingFile() {
        return (JaxrpcMappingFile) getChild(JaxrpcMappingFile.class);
    }

    public void setJaxrpcMappingFile(JaxrpcMappingFile value) {
       setChild(JAXRPC_MAPPING_FILE, value);
    }

    // -- service-qname : STRING --

    public void setServiceQname(String value) {
        // ServiceQname(String) leaves attributes null, so a qname set this way carries no
        // attributes, unlike one parsed in init.
        setChild(SERVICE_QNAME, new ServiceQname(value));
    }

    public ServiceQname getServiceQname() {
        return (ServiceQname) getChild(ServiceQname.class);
    }

    public void setServiceQname(ServiceQname value) {
       setChild(SERVICE_QNAME, value);
    }

    // -- port-component-ref : COMPLEX --

    public void addPortComponentRef(PortComponentRef value) {
        addChild(value);
    }

    public java.util.List getPortComponentRefList() {
        return getChildren(PortComponentRef.class);
    }

    public void setPortComponentRefList(java.util.List value) {
        _removeChildren(PortComponentRef.class);
        _getChildren().addAll(value);
    }

    // -- handler : COMPLEX --

    public void addHandler(Handler value) {
        addChild(value);
    }

    public java.util.List getHandlerList() {
        return getChildren(Handler.class);
    }

    public void setHandlerList(java.util.List value) {
        _removeChildren(Handler.class);
        _getChildren().addAll(value);
    }

    //--------------------------------------------------------------------------
    //------------------ Init -------------------------------------------------
    //--------------------------------------------------------------------------
    public void init(XmlElement e) {
        // The element name is checked against service-ref before any child is converted.
        checkName(TAG, e);
        java.util.Iterator elements = e._getChildren().iterator();
        while (elements.hasNext()) {
            XmlElement child = (XmlElement) elements.next();
            String name = child._getName();
            // A child name missing from indexMap gives a null index, which reaches checkIndex
            // before the switch dereferences it. The case numbers follow the order registered in
            // the static block.
            final Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, e);
            switch (index.intValue()) {
                case 0: // description : STRING
                    // STRING children are rebuilt from the child's normalized text plus the
                    // child's own attribute map. description and display-name may repeat, and
                    // every occurrence is added.
                    addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 1: // display-name : STRING
                    addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 2: // icon : COMPLEX
                    // COMPLEX children such as icon are passed whole to the wrapper's constructor
                    // instead of being reduced to text.
                    addIcon(new Icon(child));
                    break;
                case 3: // service-ref-name : STRING
                    // service-ref-name, service-interface, wsdl-file, jaxrpc-mapping-file and
                    // service-qname use set methods. A second occurrence of one of them calls the
                    // setter again instead of adding another item.
                    setServiceRefName(new ServiceRefName(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 4: // service-interface : STRING
                    setServiceInterface(new ServiceInterface(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 5: // wsdl-file : STRING
                    setWsdlFile(new WsdlFile(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 6: // jaxrpc-mapping-file : STRING
                    setJaxrpcMappingFile(new JaxrpcMappingFile(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 7: // service-qname : STRING
                    setServiceQname(new ServiceQname(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 8: // port-component-ref : COMPLEX
                    addPortComponentRef(new PortComponentRef(child));
                    break;
                case 9: // handler : COMPLEX
                    addHandler(new Handler(child));
                    break;
            }
        }
        // check elements which must be present
        checkPresent(SERVICE_REF_NAME, getServiceRefName(), e);
        checkPresent(SERVICE_INTERFACE, getServiceInterface(), e);
    }
    // Tags
    private static final String DESCRIPTION = "description";
    private static final String DISPLAY_NAME = "display-name";
    private static final String ICON = "icon";
    private static final String SERVICE_REF_NAME = "service-ref-name";
    private static final String SERVICE_INTERFACE = "service-interface";
    private static final String WSDL_FILE = "wsdl-file";
    private static final String JAXRPC_MAPPING_FILE = "jaxrpc-mapping-file";
    private static final String SERVICE_QNAME = "service-qname";
    private static final String PORT_COMPONENT_REF = "port-component-ref";
    private static final String HANDLER = "handler";
    /**
     * Maps tag names to switch case numbers. Every entry needs a matching case label in init; a
     * tag added here without one would match no case and be skipped.
     */
    private static HashMap indexMap = new HashMap(20);
    static {
        indexMap.put(DESCRIPTION, new Integer(0));
        indexMap.put(DISPLAY_NAME, new Integer(1));
        indexMap.put(ICON, new Integer(2));
        indexMap.put(SERVICE_REF_NAME, new Integer(3));
        indexMap.put(SERVICE_INTERFACE, new Integer(4));
        indexMap.put(WSDL_FILE, new Integer(5));
        indexMap.put(JAXRPC_MAPPING_FILE, new Integer(6));
        indexMap.put(SERVICE_QNAME, new Integer(7));
        indexMap.put(PORT_COMPONENT_REF, new Integer(8));
        indexMap.put(HANDLER, new Integer(9));
    }
}
