/*
 * Holds one service-ref descriptor element as typed fields. Repeated children (description,
 * display-name, icon, port-component-ref, handler) live in lists that are created on first use.
 * Single children (service-ref-name, service-interface, wsdl-file, jaxrpc-mapping-file,
 * service-qname) live in fields that may be null. init fills these fields from a generic
 * XmlElement by looking up each child's tag in the static indexMap and switching on the result.
 * _getChildren flattens the fields back into one list in a fixed order. List getters never return
 * null, while single-child getters return null until a value is set.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ServiceRef extends XmlElement {	
	/**
	 * UTF-8 bytes of the same tag name that tag() returns, encoded once for the class and returned
	 * by tagBytes().
	 */
	private static final byte [] tagBytes
		= UTF8.fromString("service-ref");
	
	/**
	 * Attributes are taken from the source element before init runs, because init only reads child
	 * elements and never sets attributes.
	 */
	public ServiceRef(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	/**
	 * Starts with no attributes and every child field null; each list is created the first time
	 * its getter is called.
	 */
	public ServiceRef() {
		_setAttributes(null);
	}

	/**
	 * Copies field references, not list contents: the new object shares the same list objects as
	 * from, so an element added through either object appears in both until one of them gets a new
	 * list through a set...List call or reset.
	 */
	public ServiceRef(ServiceRef from) {
		_descriptionList = from._descriptionList;
		_displayNameList = from._displayNameList;
		_iconList = from._iconList;
		_serviceRefName = from._serviceRefName;
		_serviceInterface = from._serviceInterface;
		_wsdlFile = from._wsdlFile;
		_jaxrpcMappingFile = from._jaxrpcMappingFile;
		_serviceQname = from._serviceQname;
		_portComponentRefList = from._portComponentRefList;
		_handlerList = from._handlerList;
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

	// ----------------------------------------
	// service-ref attribute

	public String getServiceRefAttribute() {
		return _getAttribute("service-ref");
	}

	public void setServiceRefAttribute(String value) {
		_setAttribute("service-ref", value);
	}

	// ----------------------------------------
	// ServiceRef id attribute

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	// ----------------------------------------
	// ServiceRef ID attribute

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	/**
	 * ID and id are read and written through separate accessors, each using its own key string.
	 */
	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------
	// ServiceRef children

	public List getChildren() {
		return _getChildren();
	}

	public List getChildren(Class childClass) {
		return _getChildren(childClass);
	}

	/**
	 * Builds a new list on every call, in a fixed order that does not depend on insertion order:
	 * descriptions, display names, icons, then whichever of the five single children are set, then
	 * port-component-refs and handlers. For example, if addHandler ran before addDescription, the
	 * description still comes first. Because it reads through the list getters, a call also
	 * creates any list field that was still null.
	 */
	public List _getChildren()
	{
		LinkedList children = new LinkedList();
		
		children.addAll(getDescriptionList());
		children.addAll(getDisplayNameList());
		children.addAll(getIconList());
		
		// Single children are added only when set, so an element with just a service-ref-name and
		// empty lists yields a one-element list.
		ServiceRefName serviceRefName = getServiceRefName();
		if (serviceRefName != null)
			children.add(serviceRefName);
		
		
		ServiceInterface serviceInterface = getServiceInterface();
		if (serviceInterface != null)
			children.add(serviceInterface);
		
		
		WsdlFile wsdlFile = getWsdlFile();
		if (wsdlFile != null)
			children.add(wsdlFile);
		
		
		JaxrpcMappingFile jaxrpcMappingFile = getJaxrpcMappingFile();
		if (jaxrpcMappingFile != null)
			children.add(jaxrpcMappingFile);
		
		
		ServiceQname serviceQname = getServiceQname();
		if (serviceQname != null)
			children.add(serviceQname);
		
		children.addAll(getPortComponentRefList());
		children.addAll(getHandlerList());
		
		return children;
	}
	
	/**
	 * Sets every child field to null without touching attributes. The list getters then start
	 * fresh empty lists, and the single-child getters return null until a value is set again.
	 */
	public void reset() {
		_descriptionList = null;
		_displayNameList = null;
		_iconList = null;
		_serviceRefName = null;
		_serviceInterface = null;
		_wsdlFile = null;
		_jaxrpcMappingFile = null;
		_serviceQname = null;
		_portComponentRefList = null;
		_handlerList = null;
	}

	// ----------------------------------------
	// ServiceRef description element(s)

	public void addDescription(String s) {
		// Wraps plain text in a new Description created without an attribute map.
		getDescriptionList().add(new Description(s));
	}
	
	public void addDescription(Description descriptionElem) {
		getDescriptionList().add(descriptionElem);
	}

	/**
	 * Returns the live field rather than a copy, so adding to the returned list changes this
	 * element.
	 */
	public List getDescriptionList() {
		if (_descriptionList == null)
			_descriptionList = new LinkedList();
		return _descriptionList;
	}

	public void setDescriptionList(List descriptionList) {
		// Stores the caller's list as given; if it is null, the next getDescriptionList call
		// replaces it with a new empty list.
		_descriptionList = descriptionList;
	}

	private List _descriptionList;

	// ----------------------------------------
	// ServiceRef display-name element(s)

	public void addDisplayName(String s) {
		getDisplayNameList().add(new DisplayName(s));
	}
	
	public void addDisplayName(DisplayName displayNameElem) {
		getDisplayNameList().add(displayNameElem);
	}

	public List getDisplayNameList() {
		if (_displayNameList == null)
			_displayNameList = new LinkedList();
		return _displayNameList;
	}

	public void setDisplayNameList(List displayNameList) {
		_displayNameList = displayNameList;
	}

	private List _displayNameList;

	// ----------------------------------------
	// ServiceRef icon element(s)

	public void addIcon(Icon iconElem) {
		getIconList().add(iconElem);
	}

	public List getIconList() {
		if (_iconList == null)
			_iconList = new LinkedList();
		return _iconList;
	}

	public void setIconList(List iconList) {
		_iconList = iconList;
	}

	private List _iconList;

	// ----------------------------------------
	// ServiceRef service-ref-name element

	public void setServiceRefName(String s) {
		// Reuses an existing ServiceRefName so its attributes survive and only the text changes.
		// If none exists yet, a new one starts with null attributes and empty text before the text
		// is set.
		if (_serviceRefName == null)
			_serviceRefName = new ServiceRefName();
		_serviceRefName.setText(s);
	}

	public ServiceRefName getServiceRefName() {
		return _serviceRefName;
	}
	
	public void setServiceRefName(ServiceRefName serviceRefNameElem) {
		// Replaces the whole element, attributes included; passing null drops it from _getChildren
		// output.
		_serviceRefName = serviceRefNameElem;
	}

	private ServiceRefName _serviceRefName;

	// ----------------------------------------
	// ServiceRef service-interface element

	public void setServiceInterface(String s) {
		// Follows the same reuse rule as setServiceRefName(String): an existing element keeps its
		// attributes.
		if (_serviceInterface == null)
			_serviceInterface = new ServiceInterface();
		_serviceInterface.setText(s);
	}

	public ServiceInterface getServiceInterface() {
		return _serviceInterface;
	}
	
	public void setServiceInterface(ServiceInterface serviceInterfaceElem) {
		_serviceInterface = serviceInterfaceElem;
	}

	private ServiceInterface _serviceInterface;

	// ----------------------------------------
	// ServiceRef wsdl-file element

	public void setWsdlFile(String s) {
		if (_wsdlFile == null)
			_wsdlFile = new WsdlFile();
		_wsdlFile.setText(s);
	}

	public WsdlFile getWsdlFile() {
		return _wsdlFile;
	}
	
	public void setWsdlFile(WsdlFile wsdlFileElem) {
		_wsdlFile = wsdlFileElem;
	}

	private WsdlFile _wsdlFile;

	// ----------------------------------------
	// ServiceRef jaxrpc-mapping-file element

	public void setJaxrpcMappingFile(String s) {
		if (_jaxrpcMappingFile == null)
			_jaxrpcMappingFile = new JaxrpcMappingFile();
		_jaxrpcMappingFile.setText(s);
	}

	public JaxrpcMappingFile getJaxrpcMappingFile() {
		return _jaxrpcMappingFile;
	}
	
	public void setJaxrpcMappingFile(JaxrpcMappingFile jaxrpcMappingFileElem) {
		_jaxrpcMappingFile = jaxrpcMappingFileElem;
	}

	private JaxrpcMappingFile _jaxrpcMappingFile;

	// ----------------------------------------
	// ServiceRef service-qname element

	public void setServiceQname(String s) {
		if (_serviceQname == null)
			_serviceQname = new ServiceQname();
		_serviceQname.setText(s);
	}

	public ServiceQname getServiceQname() {
		return _serviceQname;
	}
	
	public void setServiceQname(ServiceQname serviceQnameElem) {
		_serviceQname = serviceQnameElem;
	}

	private ServiceQname _serviceQname;

	// ----------------------------------------
	// ServiceRef port-component-ref element(s)

	public void addPortComponentRef(PortComponentRef portComponentRefElem) {
		getPortComponentRefList().add(portComponentRefElem);
	}

	public List getPortComponentRefList() {
		if (_portComponentRefList == null)
			_portComponentRefList = new LinkedList();
		return _portComponentRefList;
	}

	public void setPortComponentRefList(List portComponentRefList) {
		_portComponentRefList = portComponentRefList;
	}

	private List _portComponentRefList;

	// ----------------------------------------
	// ServiceRef handler element(s)

	public void addHandler(Handler handlerElem) {
		getHandlerList().add(handlerElem);
	}

	public List getHandlerList() {
		if (_handlerList == null)
			_handlerList = new LinkedList();
		return _handlerList;
	}

	public void setHandlerList(List handlerList) {
		_handlerList = handlerList;
	}

	private List _handlerList;

	// ----------------------------------------
	// initialize from XML //
	
	// maps child element tag names to the indexes used in init
	static private HashMap indexMap = new HashMap(20);
	static {
		// The numbers 0 to 9 must match the case labels in init, so a new child tag needs both an
		// entry here and a matching case there.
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
		
	/**
	 * Appends to whatever this object already holds rather than clearing it first, so calling init
	 * twice doubles every list. For a single child, a later occurrence replaces the earlier one;
	 * for example, two wsdl-file children leave only the second.
	 */
	public void init(XmlElement elem) {
		checkName("service-ref", elem);
		
		for (Iterator it = elem._getChildren().iterator(); it.hasNext();) {
			XmlElement e = (XmlElement) it.next();
			String name = e._getName();
			
			// indexMap returns null for a tag it does not list, and checkIndex receives that null
			// before intValue is called on it.
			Integer index = (Integer) indexMap.get(name);
			checkIndex(index, e, elem);
			
			switch(index.intValue()) {
			case 0:
				// Text children are built from normalized text plus the child's own attribute map.
				// Icon, port-component-ref and handler (cases 2, 8 and 9) are instead given the
				// whole child element.
				addDescription(new Description(e._getTextNormalize(), e._getAttributes()));
				break;
			case 1:
				addDisplayName(new DisplayName(e._getTextNormalize(), e._getAttributes()));
				break;
			case 2:
				addIcon(new Icon(e));
				break;
			case 3:
				setServiceRefName(new ServiceRefName(e._getTextNormalize(), e._getAttributes()));
				break;
			case 4:
				setServiceInterface(new ServiceInterface(e._getTextNormalize(), e._getAttributes()));
				break;
			case 5:
				setWsdlFile(new WsdlFile(e._getTextNormalize(), e._getAttributes()));
				break;
			case 6:
				setJaxrpcMappingFile(new JaxrpcMappingFile(e._getTextNormalize(), e._getAttributes()));
				break;
			case 7:
				setServiceQname(new ServiceQname(e._getTextNormalize(), e._getAttributes()));
				break;
			case 8:
				addPortComponentRef(new PortComponentRef(e));
				break;
			case 9:
				addHandler(new Handler(e));
				break;
			}
		}
		
		// Presence is checked only after every child has been read, so these two may appear
		// anywhere among the children. wsdl-file, jaxrpc-mapping-file and service-qname are
		// optional and may stay null.
		checkPresent("service-ref-name", getServiceRefName(), elem);
		checkPresent("service-interface", getServiceInterface(), elem);
				
	}
	

}
