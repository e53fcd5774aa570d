/*
 * Models a service-endpoint-interface-mapping element with one service-endpoint-interface, one
 * wsdl-port-type, one wsdl-binding and any number of service-endpoint-method-mapping children.
 * init walks the parsed children in order and turns each name into a case number through indexMap.
 * The first three children are built from normalized text and attributes. Method mappings are
 * built by handing the whole child to ServiceEndpointMethodMapping, whose constructor runs its own
 * init, so nested parsing happens depth-first during the walk. After the loop, init requires the
 * three single children.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ServiceEndpointInterfaceMapping extends XmlElement {
    private static final byte[] tagBytes
	= UTF8.fromString("service-endpoint-interface-mapping");

    public ServiceEndpointInterfaceMapping(XmlElement mdd) {
	_setAttributes(mdd._getAttributes());
	init(mdd);
    }

    public ServiceEndpointInterfaceMapping()
    {
	_setAttributes(null);
    }

    public ServiceEndpointInterfaceMapping(ServiceEndpointInterfaceMapping other) {
	_setChildren(other._getChildren());
    }

    public String tag()
    {
	return "service-endpoint-interface-mapping";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }
    
    public byte[] tagBytes() {
	return tagBytes;
    }
    
    public String getServiceEndpointInterfaceMappingAttribute()
    {
	return _getAttribute("service-endpoint-interface-mapping");
    }

    public void setServiceEndpointInterfaceMappingAttribute(String val)
    {
	_setAttribute("service-endpoint-interface-mapping", val);
    }

    public String getIdAttribute()
    {
	return _getAttribute("id");
    }

    public void setIdAttribute(String val)
    {
	_setAttribute("id", val);
    }

    public String getIDAttribute()
    {
	return _getAttribute("ID");
    }

    public void setIDAttribute(String val)
    {
	_setAttribute("ID", val);
    }

    public List getChildren()
    {
	return _getChildren();
    }

    public List getChildren(Class withClass)
    {
	return _getChildren(withClass);
    }

    /**
     * The String form creates a ServiceEndpointInterface with no attributes and stores it under
     * "service-endpoint-interface"; the typed overload below stores a caller-built instance under
     * the same name.
     */
    public void setServiceEndpointInterface(String val)
    {
	setChild("service-endpoint-interface",
	    new ServiceEndpointInterface(val));
    }

    public ServiceEndpointInterface getServiceEndpointInterface()
    {
	return (ServiceEndpointInterface) getChild(ServiceEndpointInterface.class);
    }

    public void setServiceEndpointInterface(ServiceEndpointInterface val)
    {
	setChild("service-endpoint-interface", val);
    }    

    public void setWsdlPortType(String val)
    {
	setChild("wsdl-port-type",
	    new WsdlPortType(val));
    }

    public WsdlPortType getWsdlPortType()
    {
	return (WsdlPortType) getChild(WsdlPortType.class);
    }

    public void setWsdlPortType(WsdlPortType val)
    {
	setChild("wsdl-port-type", val);
    }    

    public void setWsdlBinding(String val)
    {
	setChild("wsdl-binding",
	    new WsdlBinding(val));
    }

    public WsdlBinding getWsdlBinding()
    {
	return (WsdlBinding) getChild(WsdlBinding.class);
    }

    public void setWsdlBinding(WsdlBinding val)
    {
	setChild("wsdl-binding", val);
    }    

    /**
     * Method mappings repeat, so each one is appended with addChild instead of replacing a tagged
     * slot.
     */
    public void addServiceEndpointMethodMapping(ServiceEndpointMethodMapping val)
    {
	addChild(val);
    }

    public List getServiceEndpointMethodMappingList()
    {
	return getChildren(ServiceEndpointMethodMapping.class);
    }

    /**
     * Drops all current method mappings before appending the given list, so the call replaces that
     * set while other children stay.
     */
    public void setServiceEndpointMethodMappingList(List list)
    {
	_removeChildren(ServiceEndpointMethodMapping.class);
	_getChildren().addAll(list);
    }

    /**
     * Maps tag names to case numbers for the switch in init; only these four names have entries.
     * It is populated once in the static block and shared by all instances.
     */
    private static HashMap indexMap
	    = new HashMap(8);
    static {
	indexMap.put("service-endpoint-interface", new Integer(0));
	indexMap.put("wsdl-port-type", new Integer(1));
	indexMap.put("wsdl-binding", new Integer(2));
	indexMap.put("service-endpoint-method-mapping", new Integer(3));
    }

    public void init(XmlElement mdd) {
	checkName("service-endpoint-interface-mapping", mdd);

	Iterator iter = mdd._getChildren().iterator();
	
	while (iter.hasNext()) {
	    XmlElement child = (XmlElement) iter.next();
	    String name = child._getName();
	    Integer index = (Integer) indexMap.get(name);
	    // An unknown child name yields a null index, which checkIndex receives before intValue is
	    // called.
	    checkIndex(index, child, mdd);
	    // Example: "wsdl-binding" maps to 2, so its normalized text and attributes become a
	    // WsdlBinding.
	    switch (index.intValue()) {
		case 0:
		    setServiceEndpointInterface(new ServiceEndpointInterface(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 1:
		    setWsdlPortType(new WsdlPortType(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 2:
		    setWsdlBinding(new WsdlBinding(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 3:
		    // Passes the raw child, so ServiceEndpointMethodMapping.init checks and parses the
		    // nested element before this loop moves on.
		    addServiceEndpointMethodMapping(new ServiceEndpointMethodMapping(child));
		    break;
	    } // switch
	} // while

	// Presence is checked only after every child is read, so document order among the three
	// required children does not matter.
	checkPresent("service-endpoint-interface", getServiceEndpointInterface(), mdd);
	checkPresent("wsdl-port-type", getWsdlPortType(), mdd);
	checkPresent("wsdl-binding", getWsdlBinding(), mdd);
    }

    
} // end ServiceEndpointInterfaceMapping
