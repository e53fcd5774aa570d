/*
 * Models a port-component element as an XmlElement holding typed children. Building from a generic
 * XmlElement copies its attributes and calls init, which maps each child name to a case number
 * through indexMap. Text children are rebuilt from normalized text and attributes, while icon,
 * service-impl-bean and handler children are passed as whole elements to their own constructors.
 * Handlers are appended so several may exist; the other children are stored under their element
 * name with setChild. init finally requires the name, WSDL port, endpoint interface and
 * implementation bean.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class PortComponent extends XmlElement {
    private static final byte[] TAG_BYTES
        = UTF8.fromString("port-component");

    /**
     * Attributes are copied before init because init only converts children and checks that the
     * element is named port-component.
     */
    public PortComponent(final XmlElement from) {
        _setAttributes(from._getAttributes());
        init(from);
    }

    public PortComponent() {
        _setAttributes(null);
    }

    /**
     * Passes on only the child list; attributes are left unset.
     */
    public PortComponent(final PortComponent from) {
        _setChildren(from._getChildren());
    }

    public String tag() {
        return "port-component";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    public String getPortComponentAttribute() {
        return _getAttribute("port-component");
    }

    public void setPortComponentAttribute(final String value) {
        _setAttribute("port-component", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value) {
        _setAttribute("ID", value);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(final Class withElementClass) {
        return _getChildren(withElementClass);
    }

    public void setDescription(final String value) {
        setChild("description", new Description(value));
    }

    public Description getDescription() {
        return (Description)(Description)getChild(Description.class);
    }

    public void setDescription(final Description value) {
        setChild("description", value);
    }

    public void setDisplayName(final String value) {
        setChild("display-name", new DisplayName(value));
    }

    public DisplayName getDisplayName() {
        return (DisplayName)(DisplayName)getChild(DisplayName.class);
    }

    public void setDisplayName(final DisplayName value) {
        setChild("display-name", value);
    }

    /**
     * Icon, like service-impl-bean, is offered only in object form; init builds it from the whole
     * source element.
     */
    public Icon getIcon() {
        return (Icon)(Icon)getChild(Icon.class);
    }

    public void setIcon(final Icon value) {
        setChild("icon", value);
    }

    public void setPortComponentName(final String value) {
        setChild("port-component-name", new PortComponentName(value));
    }

    public PortComponentName getPortComponentName() {
        return (PortComponentName)(PortComponentName)getChild(PortComponentName.class);
    }

    public void setPortComponentName(final PortComponentName value) {
        setChild("port-component-name", value);
    }

    public void setWsdlPort(final String value) {
        setChild("wsdl-port", new WsdlPort(value));
    }

    public WsdlPort getWsdlPort() {
        return (WsdlPort)(WsdlPort)getChild(WsdlPort.class);
    }

    public void setWsdlPort(final WsdlPort value) {
        setChild("wsdl-port", value);
    }

    public void setServiceEndpointInterface(final String value) {
        setChild("service-endpoint-interface",
                 new ServiceEndpointInterface(value));
    }

    public ServiceEndpointInterface getServiceEndpointInterface() {
        return (ServiceEndpointInterface)(ServiceEndpointInterface)getChild(ServiceEndpointInterface.class);
    }

    public void setServiceEndpointInterface(final ServiceEndpointInterface
                                            value) {
        setChild("service-endpoint-interface", value);
    }

    public ServiceImplBean getServiceImplBean() {
        return (ServiceImplBean)(ServiceImplBean)getChild(ServiceImplBean.class);
    }

    public void setServiceImplBean(final ServiceImplBean value) {
        setChild("service-impl-bean", value);
    }

    public void addHandler(final Handler value) {
        addChild(value);
    }

    public List getHandlerList() {
        return getChildren(Handler.class);
    }

    /**
     * Removes every Handler child, then appends the given list at the end of the child list, after
     * whatever description, name, port and bean children remain.
     */
    public void setHandlerList(final List value) {
        _removeChildren(Handler.class);
        _getChildren().addAll(value);
    }

    /**
     * Maps the eight known child names to the case numbers used in init. It is shared by all
     * instances and written only in the static block. With eight entries, the initial capacity of
     * 16 stays under HashMap's default resize threshold of 12.
     */
    private static HashMap indexMap = new HashMap(16);

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("display-name", new Integer(1));
        indexMap.put("icon", new Integer(2));
        indexMap.put("port-component-name", new Integer(3));
        indexMap.put("wsdl-port", new Integer(4));
        indexMap.put("service-endpoint-interface", new Integer(5));
        indexMap.put("service-impl-bean", new Integer(6));
        indexMap.put("handler", new Integer(7));
    }

    public void init(final XmlElement from) {
        checkName("port-component", from);
        for (Iterator i = from._getChildren().iterator(); i.hasNext();) {
            final XmlElement e = (XmlElement)i.next();
            final String nm = e._getName();
            final Integer ind = (Integer)indexMap.get(nm);
            // An unrecognized child name yields a null index, which is given to checkIndex before
            // the switch unboxes it.
            checkIndex(ind, e, from);
            switch(ind.intValue()) {
            case 7:
                // Handler, service-impl-bean and icon receive the whole element e, so their
                // constructors get its nested children and attributes, not just text.
                addHandler(new Handler(e));
                break;
            case 6:
                setServiceImplBean(new ServiceImplBean(e));
                break;
            case 5:
                // Text children get the result of _getTextNormalize together with e's attribute
                // map, so attributes such as id carry over.
                setServiceEndpointInterface(new ServiceEndpointInterface(e._getTextNormalize(), e._getAttributes()));
                break;
            case 4:
                setWsdlPort(new WsdlPort(e._getTextNormalize(), e._getAttributes()));
                break;
            case 3:
                setPortComponentName(new PortComponentName(e._getTextNormalize(), e._getAttributes()));
                break;
            case 2:
                setIcon(new Icon(e));
                break;
            case 1:
                setDisplayName(new DisplayName(e._getTextNormalize(), e._getAttributes()));
                break;
            case 0:
                // Description goes through setDescription and not an add method, so unlike
                // MessageDestinationRef this type stores it as a single named child.
                setDescription(new Description(e._getTextNormalize(), e._getAttributes()));
                break;
            }
        }
        // These checks run after every child has been converted; description, display-name, icon
        // and handler are not checked and may be absent.
        checkPresent("port-component-name", getPortComponentName(), from);
        checkPresent("wsdl-port", getWsdlPort(), from);
        checkPresent("service-endpoint-interface",
                     getServiceEndpointInterface(), from);
        checkPresent("service-impl-bean", getServiceImplBean(), from);
    }
}
