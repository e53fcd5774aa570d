/*
 * Models a service-endpoint-method-mapping element: a required java-method-name and
 * wsdl-operation, an optional wrapped-element and wsdl-return-value-mapping, and any number of
 * method-param-parts-mapping children. init reads the parsed children in document order and maps
 * each name through indexMap to a case. It builds the two name elements from normalized text and
 * attributes, and builds the other three by passing the whole child to their own constructors for
 * nested parsing. After the loop ends, only java-method-name and wsdl-operation are checked for
 * presence.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ServiceEndpointMethodMapping extends XmlElement {
    private static final byte[] tagBytes
	= UTF8.fromString("service-endpoint-method-mapping");

    public ServiceEndpointMethodMapping(XmlElement mdd) {
	_setAttributes(mdd._getAttributes());
	init(mdd);
    }

    public ServiceEndpointMethodMapping()
    {
	_setAttributes(null);
    }

    public ServiceEndpointMethodMapping(ServiceEndpointMethodMapping other) {
	_setChildren(other._getChildren());
    }

    public String tag()
    {
	return "service-endpoint-method-mapping";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }
    
    public byte[] tagBytes() {
	return tagBytes;
    }
    
    public String getServiceEndpointMethodMappingAttribute()
    {
	return _getAttribute("service-endpoint-method-mapping");
    }

    public void setServiceEndpointMethodMappingAttribute(String val)
    {
	_setAttribute("service-endpoint-method-mapping", val);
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
     * Wraps the string in a JavaMethodName with no attributes and stores it under
     * "java-method-name".
     */
    public void setJavaMethodName(String val)
    {
	setChild("java-method-name",
	    new JavaMethodName(val));
    }

    public JavaMethodName getJavaMethodName()
    {
	return (JavaMethodName) getChild(JavaMethodName.class);
    }

    public void setJavaMethodName(JavaMethodName val)
    {
	setChild("java-method-name", val);
    }    

    public void setWsdlOperation(String val)
    {
	setChild("wsdl-operation",
	    new WsdlOperation(val));
    }

    public WsdlOperation getWsdlOperation()
    {
	return (WsdlOperation) getChild(WsdlOperation.class);
    }

    public void setWsdlOperation(WsdlOperation val)
    {
	setChild("wsdl-operation", val);
    }    


    /**
     * This child has only a typed setter; there is no String overload.
     */
    public WrappedElement getWrappedElement()
    {
	return (WrappedElement) getChild(WrappedElement.class);
    }

    public void setWrappedElement(WrappedElement val)
    {
	setChild("wrapped-element", val);
    }    

    /**
     * Each call appends another parameter mapping, and earlier ones are kept.
     */
    public void addMethodParamPartsMapping(MethodParamPartsMapping val)
    {
	addChild(val);
    }

    public List getMethodParamPartsMappingList()
    {
	return getChildren(MethodParamPartsMapping.class);
    }

    /**
     * Removes only MethodParamPartsMapping children, then appends the supplied list; the other
     * children are left in place.
     */
    public void setMethodParamPartsMappingList(List list)
    {
	_removeChildren(MethodParamPartsMapping.class);
	_getChildren().addAll(list);
    }

    public WsdlReturnValueMapping getWsdlReturnValueMapping()
    {
	return (WsdlReturnValueMapping) getChild(WsdlReturnValueMapping.class);
    }

    public void setWsdlReturnValueMapping(WsdlReturnValueMapping val)
    {
	setChild("wsdl-return-value-mapping", val);
    }    

    /**
     * Case numbers for the switch in init, keyed by child tag; filled once when the class loads
     * and only read afterwards.
     */
    private static HashMap indexMap
	    = new HashMap(10);
    static {
	indexMap.put("java-method-name", new Integer(0));
	indexMap.put("wsdl-operation", new Integer(1));
	indexMap.put("wrapped-element", new Integer(2));
	indexMap.put("method-param-parts-mapping", new Integer(3));
	indexMap.put("wsdl-return-value-mapping", new Integer(4));
    }

    public void init(XmlElement mdd) {
	checkName("service-endpoint-method-mapping", mdd);

	Iterator iter = mdd._getChildren().iterator();
	
	while (iter.hasNext()) {
	    XmlElement child = (XmlElement) iter.next();
	    String name = child._getName();
	    Integer index = (Integer) indexMap.get(name);
	    // A tag missing from this map gives a null index, which goes to checkIndex before being
	    // unboxed.
	    checkIndex(index, child, mdd);
	    switch (index.intValue()) {
		case 0:
		    setJavaMethodName(new JavaMethodName(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 1:
		    setWsdlOperation(new WsdlOperation(child._getTextNormalize(), child._getAttributes()));
		    break;
		case 2:
		    // Hands over the whole child, so WrappedElement does its own parsing instead of taking
		    // normalized text.
		    setWrappedElement(new WrappedElement(child));
		    break;
		case 3:
		    // Example: three method-param-parts-mapping children each reach case 3 and are
		    // appended, giving a list of three.
		    addMethodParamPartsMapping(new MethodParamPartsMapping(child));
		    break;
		case 4:
		    setWsdlReturnValueMapping(new WsdlReturnValueMapping(child));
		    break;
	    } // switch
	} // while

	// wrapped-element, method-param-parts-mapping and wsdl-return-value-mapping have no check here
	// and may be missing.
	checkPresent("java-method-name", getJavaMethodName(), mdd);
	checkPresent("wsdl-operation", getWsdlOperation(), mdd);
    }

    
} // end ServiceEndpointMethodMapping
