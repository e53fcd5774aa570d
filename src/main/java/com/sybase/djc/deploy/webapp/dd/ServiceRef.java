/*
 * Holds one service-ref element with many kinds of children: descriptions, display names, icons,
 * port component refs and handlers, which may repeat, and single service-ref-name,
 * service-interface, wsdl-file, jaxrpc-mapping-file and service-qname children. Unlike the
 * field-based element classes, it keeps every child in the inherited child list: list accessors
 * filter that list by class, and single-value accessors go through setChild and getChild. Building
 * from an XmlElement copies its attributes and then runs init, which turns each source child into
 * its typed class and requires service-ref-name and service-interface to be present.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ServiceRef extends XmlElement {
    /**
     * Attributes are copied first; init then adds each source child through the add and set
     * methods, in document order.
     */
    public ServiceRef(XmlElement casted) {
        _setAttributes(casted._getAttributes());
        init(casted);
    }

    public ServiceRef() {
        _setAttributes(null);
    }

    /**
     * Takes over fromObject's child list only; no name check runs on this path.
     */
    public ServiceRef(ServiceRef fromObject) {
        _setChildren(fromObject._getChildren());
    }

    public String tag() {
        return "service-ref";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getServiceRefAttribute() {
        return _getAttribute("service-ref");
    }

    public void setServiceRefAttribute(String value) {
        _setAttribute("service-ref", value);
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

    public List getChildren(Class objClass) {
        return _getChildren(objClass);
    }

    /**
     * Appends to the shared child list, so descriptions can repeat and keep their order.
     */
    public void addDescription(Description value) {
        addChild(value);
    }

    /**
     * Builds the result by filtering the child list by class, so only Description children are
     * returned.
     */
    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    /**
     * Removes every Description child and then appends the given items to the end of the child
     * list. After this call, descriptions follow all the other children rather than keeping their
     * earlier position.
     */
    public void setDescriptionList(List value) {
        _removeChildren(Description.class);
        _getChildren().addAll(value);
    }

    public void addDisplayName(DisplayName value) {
        addChild(value);
    }

    public List getDisplayNameList() {
        return getChildren(DisplayName.class);
    }

    /**
     * Works like setDescriptionList: the new display names go to the end of the child list.
     */
    public void setDisplayNameList(List value) {
        _removeChildren(DisplayName.class);
        _getChildren().addAll(value);
    }

    public void addIcon(Icon value) {
        addChild(value);
    }

    public List getIconList() {
        return getChildren(Icon.class);
    }

    /**
     * Removes every Icon child and appends the given list, so icons move after the other children.
     */
    public void setIconList(List value) {
        _removeChildren(Icon.class);
        _getChildren().addAll(value);
    }

    /**
     * Wraps the value in a new ServiceRefName with no attributes and stores it under the
     * service-ref-name tag.
     */
    public void setServiceRefName(String value) {
        setChild("service-ref-name", new ServiceRefName(value));
    }

    /**
     * Looks the child up by class and casts it to ServiceRefName.
     */
    public ServiceRefName getServiceRefName() {
        return (ServiceRefName) getChild(ServiceRefName.class);
    }

    public void setServiceRefName(ServiceRefName value) {
        setChild("service-ref-name", value);
    }

    /**
     * Builds a ServiceInterface with no attributes from the plain string and stores it under
     * service-interface.
     */
    public void setServiceInterface(String value) {
        setChild("service-interface", new ServiceInterface(value));
    }

    public ServiceInterface getServiceInterface() {
        return (ServiceInterface) getChild(ServiceInterface.class);
    }

    public void setServiceInterface(ServiceInterface value) {
        setChild("service-interface", value);
    }

    /**
     * Single-value children all follow this pattern: the String overload wraps the value, and the
     * typed overload stores the given object as it is.
     */
    public void setWsdlFile(String value) {
        setChild("wsdl-file", new WsdlFile(value));
    }

    public WsdlFile getWsdlFile() {
        return (WsdlFile) getChild(WsdlFile.class);
    }

    public void setWsdlFile(WsdlFile value) {
        setChild("wsdl-file", value);
    }

    public void setJaxrpcMappingFile(String value) {
        setChild("jaxrpc-mapping-file", new JaxrpcMappingFile(value));
    }

    public JaxrpcMappingFile getJaxrpcMappingFile() {
        return (JaxrpcMappingFile) getChild(JaxrpcMappingFile.class);
    }

    public void setJaxrpcMappingFile(JaxrpcMappingFile value) {
        setChild("jaxrpc-mapping-file", value);
    }

    public void setServiceQname(String value) {
        setChild("service-qname", new ServiceQname(value));
    }

    public ServiceQname getServiceQname() {
        return (ServiceQname) getChild(ServiceQname.class);
    }

    public void setServiceQname(ServiceQname value) {
        setChild("service-qname", value);
    }

    public void addPortComponentRef(PortComponentRef value) {
        addChild(value);
    }

    public List getPortComponentRefList() {
        return getChildren(PortComponentRef.class);
    }

    /**
     * Removes every PortComponentRef child and appends the replacements at the end of the child
     * list.
     */
    public void setPortComponentRefList(List value) {
        _removeChildren(PortComponentRef.class);
        _getChildren().addAll(value);
    }

    public void addHandler(Handler value) {
        addChild(value);
    }

    public List getHandlerList() {
        return getChildren(Handler.class);
    }

    /**
     * Same removal and append as the other list setters, but for Handler children.
     */
    public void setHandlerList(List value) {
        _removeChildren(Handler.class);
        _getChildren().addAll(value);
    }

    public void init(XmlElement casted) {
        checkName("service-ref", casted);
        Iterator iterator = casted._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement aChild = (XmlElement) iterator.next();
            String s = aChild._getName();
            // Each child's tag name is looked up in indexMap; a name that is not in the map yields
            // null, which is passed to checkIndex.
            Integer integer = (Integer) indexMap.get(s);
            checkIndex(integer, aChild, casted);
            switch (integer.intValue()) {
                case 0:
                    Description description = new Description(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    addDescription(description);
                    break;
                case 1:
                    DisplayName displayName = new DisplayName(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    addDisplayName(displayName);
                    break;
                case 2:
                    // Icon, PortComponentRef and Handler get the whole child element because they
                    // have structure of their own; the text-only kinds get only normalized text
                    // and attributes.
                    Icon icon = new Icon(aChild);
                    addIcon(icon);
                    break;
                case 3:
                    ServiceRefName serviceRefName = new ServiceRefName(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    // Goes through setServiceRefName, so a repeated service-ref-name element is
                    // stored under the same tag name again.
                    setServiceRefName(serviceRefName);
                    break;
                case 4:
                    ServiceInterface serviceInterface = new ServiceInterface(
                            aChild._getTextNormalize(), aChild
                                    ._getAttributes());
                    setServiceInterface(serviceInterface);
                    break;
                case 5:
                    WsdlFile wsdlFile = new WsdlFile(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    setWsdlFile(wsdlFile);
                    break;
                case 6:
                    JaxrpcMappingFile jaxrpcMappingFile = new JaxrpcMappingFile(
                            aChild._getTextNormalize(), aChild
                                    ._getAttributes());
                    setJaxrpcMappingFile(jaxrpcMappingFile);
                    break;
                case 7:
                    ServiceQname serviceQname = new ServiceQname(aChild
                            ._getTextNormalize(), aChild
                            ._getAttributes());
                    setServiceQname(serviceQname);
                    break;
                case 8:
                    // Each port-component-ref parses its own children through its constructor and
                    // is then appended in document order.
                    PortComponentRef portComponentRef = new PortComponentRef(
                            aChild);
                    addPortComponentRef(portComponentRef);
                    break;
                case 9:
                    Handler handler = new Handler(aChild);
                    addHandler(handler);
                    break;
            }
        }

        // Both checks run after every child has been read, so the required elements may appear in
        // any order.
        checkPresent("service-ref-name", getServiceRefName(), casted);
        checkPresent("service-interface", getServiceInterface(), casted);
    }

    private static final byte tagBytes[] = UTF8.fromString("service-ref");
    /**
     * Maps the ten allowed child tags to the case numbers 0 to 9 used in init; adding a child type
     * needs a new entry here and a matching case in the switch.
     */
    private static HashMap indexMap = new HashMap(20);

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("display-name", new Integer(1));
        indexMap.put("icon", new Integer(2));
        indexMap.put("service-ref-name", new Integer(3));
        indexMap.put("service-interface", new Integer(4));
        indexMap.put("wsdl-file", new Integer(5));
        indexMap.put("jaxrpc-mapping-file", new Integer(6));
        indexMap.put("service-qname", new Integer(7));
        indexMap.put("port-component-ref", new Integer(8));
        indexMap.put("handler", new Integer(9));
    }
}
