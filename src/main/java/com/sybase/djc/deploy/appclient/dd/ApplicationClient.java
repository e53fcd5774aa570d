package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Java representation of an complex element of type:
 * {http://java.sun.com/xml/ns/j2ee}application-client-type . It represents the general structure
 * of a complex deployment descriptor element.
 * <p>
 * Complex Schema Type Description: application-client-type<br>
 * This document was generated from deployment descriptor schema:
 * application-client_1_4.xsd<br>
 * The type is a Java representation of an application-client element's data type. The
 * application-client element is the root element of an application client deployment descriptor. The
 * application client deployment descriptor describes the enterprise beans and the external
 * resources referenced by the application clients and must conform to the application client
 * schema.
 * </p>
 * 
 */
public class ApplicationClient extends XmlElement {
	/**
	 * Copies attributes first, then parses children; init appends to the lists, so running it
	 * again on the same object duplicates entries.
	 */
	public ApplicationClient(XmlElement element) {
		this._setAttributes(element._getAttributes());
		this.init(element);
	} // ApplicationClient

	/**
	 * Starts with no children; every list is created empty on first access.
	 */
	public ApplicationClient() {
		this._setAttributes(null);
	} // ApplicationClient

	/**
	 * Shares the same list objects with the source, so adding to one instance's list changes the
	 * other. Attributes are not copied.
	 */
	public ApplicationClient(ApplicationClient from) { // copy constructor
		this._descriptionList = from._descriptionList;
		this._displayNameList = from._displayNameList;
		this._iconList = from._iconList;
		this._envEntryList = from._envEntryList;
		this._ejbRefList = from._ejbRefList;
		this._serviceRefList = from._serviceRefList;
		this._resourceRefList = from._resourceRefList;
		this._resourceEnvRefList = from._resourceEnvRefList;
		this._messageDestinationRefList = from._messageDestinationRefList;
		this._callbackHandler = from._callbackHandler;
		this._messageDestinationList = from._messageDestinationList;
	} // ApplicationClient

	public String tag() {
		return "application-client";
	} // tag

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	} // docTypeBytes

	public byte[] tagBytes() {
		return tagBytes;
	} // tagBytes

	/**
	 * Java representation of an attribute for this element of type: string. It represents the
	 * general structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: opt-string<br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The type is used for attributes that have no value.
	 * </p>
	 * 
	 */
	public String getApplicationClientAttribute() {
		return this._getAttribute("application-client");
	} // getApplicationClientAttribute

	public void setApplicationClientAttribute(String value) {
		this._setAttribute("application-client", value);
	} // setApplicationClientAttribute

	/**
	 * Java representation of an attribute for this element of type: approved-version. It represents
	 * the general structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: approved-version<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The type is used for application client version attributes.
	 * </p>
	 * 
	 */
	public String getVersionAttribute() {
		return this._getAttribute("version");
	} // getVersionAttribute

	public void setVersionAttribute(String value) {
		this._setAttribute("version", value);
	} // setVersionAttribute

	/**
	 * Gets all non-text sub-elements of this element.
	 * 
	 */
	public List getChildren() {
		return this._getChildren();
	} // getChildren

	/**
	 * Gets all non-text sub-elements of this element that are of the provided class.
	 * 
	 */
	public List getChildren(Class withElementClass) {
		return this._getChildren(withElementClass);
	} // getChildren

	/**
	 * Gets all non-text sub-elements of this element.
	 * 
	 */
	public List _getChildren() {
		// Children are returned in schema order, not in the order they were parsed, so interleaved
		// input is regrouped by kind.
		LinkedList list = new LinkedList();
		// add all Description elements to the provided list:
		list.addAll(this.getDescriptionList());
		// add all DisplayName elements to the provided list:
		list.addAll(this.getDisplayNameList());
		// add all Icon elements to the provided list:
		list.addAll(this.getIconList());
		// add all EnvEntry elements to the provided list:
		list.addAll(this.getEnvEntryList());
		// add all EjbRef elements to the provided list:
		list.addAll(this.getEjbRefList());
		// add all ServiceRef elements to the provided list:
		list.addAll(this.getServiceRefList());
		// add all ResourceRef elements to the provided list:
		list.addAll(this.getResourceRefList());
		// add all ResourceEnvRef elements to the provided list:
		list.addAll(this.getResourceEnvRefList());
		// add all MessageDestinationRef elements to the provided list:
		list.addAll(this.getMessageDestinationRefList());
		// add all CallbackHandler element to the provided list:
		CallbackHandler child = this.getCallbackHandler();
		// At most one callback handler exists; it is skipped when unset.
		if (child != null) {
			list.add(child);
		}
		// add all MessageDestination elements to the provided list:
		list.addAll(this.getMessageDestinationList());
		return list;
	} // _getChildren

	/**
	 * Drops all children; getters then return new empty lists. Attributes are kept.
	 */
	public void reset() {
		this._descriptionList = null;
		this._displayNameList = null;
		this._iconList = null;
		this._envEntryList = null;
		this._ejbRefList = null;
		this._serviceRefList = null;
		this._resourceRefList = null;
		this._resourceEnvRefList = null;
		this._messageDestinationRefList = null;
		this._callbackHandler = null;
		this._messageDestinationList = null;
	} // reset

	public void addDescription(String value) {
		this.getDescriptionList().add(new Description(value));
	} // addDescription

	public void addDescription(Description value) {
		this.getDescriptionList().add(value);
	} // addDescription

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}descriptionType. It represents the general structure of a
	 * complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: descriptionType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The description type is used by a description element to provide text describing the parent
	 * element. The elements that use this type should include an xml:lang attribute to specify the
	 * language that is being used in the description text. If no xml:lang attribute is specified,
	 * the default language (English) is used.
	 * </p>
	 *      
	 */
	public List getDescriptionList() {
		// Created on first access, so this getter never returns null and callers may add to the
		// result directly.
		if (this._descriptionList == null) {
			this._descriptionList = ((List) ((new LinkedList())));
		}
		return this._descriptionList;
	} // getDescriptionList

	public void setDescriptionList(List value) {
		this._descriptionList = value;
	} // setDescriptionList

	public void addDisplayName(String value) {
		this.getDisplayNameList().add(new DisplayName(value));
	} // addDisplayName

	public void addDisplayName(DisplayName value) {
		this.getDisplayNameList().add(value);
	} // addDisplayName

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}displayNameType. It represents the general structure of a
	 * complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: displayNameType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The display-name type contains a short name that is intended to be displayed by tools. The
	 * display name need not be unique. Example... <display-name xml:lang="en">Employee
	 * Self-Service</display-name> The value of the xml:lang attribute is the language in which the
	 * display name text is specified. If the xml:lang attribute is not specified, its determined by
	 * the language of the surrounding text.
	 * </p>
	 *      
	 */
	public List getDisplayNameList() {
		if (this._displayNameList == null) {
			this._displayNameList = ((List) ((new LinkedList())));
		}
		return this._displayNameList;
	} // getDisplayNameList

	public void setDisplayNameList(List value) {
		this._displayNameList = value;
	} // setDisplayNameList

	public void addIcon(Icon value) {
		this.getIconList().add(value);
	} // addIcon

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}iconType. It represents the general structure of a complex
	 * atribute of list kind.
	 * <p>
	 * Element Schema Type Description: iconType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The icon type contains small-icon and large-icon elements that specify the file names for
	 * small and a large GIF or JPEG icon images used to represent the parent element in a GUI tool.
	 * The xml:lang attribute defines the language that the icon file names are provided in. Its
	 * value is "en" for English if this attribute is not specified. The icon can also have an id
	 * attribute.
	 * </p>
	 *      
	 */
	public List getIconList() {
		if (this._iconList == null) {
			this._iconList = ((List) ((new LinkedList())));
		}
		return this._iconList;
	} // getIconList

	public void setIconList(List value) {
		this._iconList = value;
	} // setIconList

	public void addEnvEntry(EnvEntry value) {
		this.getEnvEntryList().add(value);
	} // addEnvEntry

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}environment-entryType. It represents the general structure
	 * of a complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: environment-entryType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The environment-entry type is used to declare an application's environment entry. The
	 * declaration consists of an optional description, the name of the environment entry, a Java
	 * programming language type of the environment entry, and an optional value. If a value is not
	 * specified, one must be supplied during deployment.
	 * </p>
	 *      
	 */
	public List getEnvEntryList() {
		if (this._envEntryList == null) {
			this._envEntryList = ((List) ((new LinkedList())));
		}
		return this._envEntryList;
	} // getEnvEntryList

	public void setEnvEntryList(List value) {
		this._envEntryList = value;
	} // setEnvEntryList

	public void addEjbRef(EjbRef value) {
		this.getEjbRefList().add(value);
	} // addEjbRef

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}ejb-refType. It represents the general structure of a
	 * complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: ejb-refType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The ejb-ref type is used by ejb-ref elements for the declaration of a reference to an
	 * enterprise bean's home.
	 * </p>
	 *      
	 */
	public List getEjbRefList() {
		if (this._ejbRefList == null) {
			this._ejbRefList = ((List) ((new LinkedList())));
		}
		return this._ejbRefList;
	} // getEjbRefList

	public void setEjbRefList(List value) {
		this._ejbRefList = value;
	} // setEjbRefList

	public void addServiceRef(ServiceRef value) {
		this.getServiceRefList().add(value);
	} // addServiceRef

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}service-refType. It represents the general structure of a
	 * complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: service-refType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The service-ref type is used to declare a reference to a web service.
	 * </p>
	 *      
	 */
	public List getServiceRefList() {
		if (this._serviceRefList == null) {
			this._serviceRefList = ((List) ((new LinkedList())));
		}
		return this._serviceRefList;
	} // getServiceRefList

	public void setServiceRefList(List value) {
		this._serviceRefList = value;
	} // setServiceRefList

	public void addResourceRef(ResourceRef value) {
		this.getResourceRefList().add(value);
	} // addResourceRef

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}resource-refType. It represents the general structure of a
	 * complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: resource-refType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The resource-ref type is used by resource-ref elements for the declaration of a reference to
	 * an external resource.
	 * </p>
	 *      
	 */
	public List getResourceRefList() {
		if (this._resourceRefList == null) {
			this._resourceRefList = ((List) ((new LinkedList())));
		}
		return this._resourceRefList;
	} // getResourceRefList

	public void setResourceRefList(List value) {
		this._resourceRefList = value;
	} // setResourceRefList

	public void addResourceEnvRef(ResourceEnvRef value) {
		this.getResourceEnvRefList().add(value);
	} // addResourceEnvRef

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}resource-env-refType. It represents the general structure of
	 * a complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: resource-env-refType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The resource-env-ref type is used by resource-env-ref elements for the declaration of a
	 * reference to an administered object associated with a resource.
	 * </p>
	 *      
	 */
	public List getResourceEnvRefList() {
		if (this._resourceEnvRefList == null) {
			this._resourceEnvRefList = ((List) ((new LinkedList())));
		}
		return this._resourceEnvRefList;
	} // getResourceEnvRefList

	public void setResourceEnvRefList(List value) {
		this._resourceEnvRefList = value;
	} // setResourceEnvRefList

	public void addMessageDestinationRef(MessageDestinationRef value) {
		this.getMessageDestinationRefList().add(value);
	} // addMessageDestinationRef

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}messageDestinationRefType. It represents the general
	 * structure of a complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: messageDestinationRefType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The contents of the messageDestinationRef element contain declarations of an application
	 * client's reference to a message destination associated with a resource in an application
	 * client's environment.
	 * </p>
	 *      
	 */
	public List getMessageDestinationRefList() {
		if (this._messageDestinationRefList == null) {
			this._messageDestinationRefList = ((List) ((new LinkedList())));
		}
		return this._messageDestinationRefList;
	} // getMessageDestinationRefList

	public void setMessageDestinationRefList(List value) {
		this._messageDestinationRefList = value;
	} // setMessageDestinationRefList

	public void setCallbackHandler(String value) {
		// Reuses the existing handler so its attributes survive a text change.
		if (this._callbackHandler == null) {
			this._callbackHandler = new CallbackHandler();
		}
		this._callbackHandler.setText(value);
	} // setCallbackHandler

	/**
	 * Java representation of an element of type:
	 * {http://java.sun.com/xml/ns/j2ee}callback-handlerType. It represents the general structure of
	 * a complex deployment descriptor element.
	 * <p>
	 * Element Schema Type Description: callback-handlerType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * This type specifies the callback handler class for an application.
	 * </p>
	 * 
	 */
	public CallbackHandler getCallbackHandler() {
		return this._callbackHandler;
	} // getCallbackHandler

	/**
	 * Replaces the whole handler, attributes included; null removes it from the children.
	 */
	public void setCallbackHandler(CallbackHandler value) {
		this._callbackHandler = value;
	} // setCallbackHandler

	public void addMessageDestination(MessageDestination value) {
		this.getMessageDestinationList().add(value);
	} // addMessageDestination

	/**
	 * Java representation of a list for this element of type:
	 * {http://java.sun.com/xml/ns/j2ee}message-destinationType. It represents the general structure
	 * of a complex atribute of list kind.
	 * <p>
	 * Element Schema Type Description: message-destinationType<br>
	 * <br>
	 * This document was generated from deployment descriptor schema:
	 * application-client_1_4.xsd<br>
	 * The message-destinationType specifies a message destination.
	 * </p>
	 *      
	 */
	public List getMessageDestinationList() {
		if (this._messageDestinationList == null) {
			this._messageDestinationList = ((List) ((new LinkedList())));
		}
		return this._messageDestinationList;
	} // getMessageDestinationList

	public void setMessageDestinationList(List value) {
		this._messageDestinationList = value;
	} // setMessageDestinationList

	/**
	 * Maps each child tag to its switch case in init; the numbers must stay in step with the cases
	 * there.
	 */
	private static HashMap indexMap = new HashMap(22);
	static {
		indexMap.put("description", new Integer(0));
		indexMap.put("display-name", new Integer(1));
		indexMap.put("icon", new Integer(2));
		indexMap.put("env-entry", new Integer(3));
		indexMap.put("ejb-ref", new Integer(4));
		indexMap.put("service-ref", new Integer(5));
		indexMap.put("resource-ref", new Integer(6));
		indexMap.put("resource-env-ref", new Integer(7));
		indexMap.put("message-destination-ref", new Integer(8));
		indexMap.put("callback-handler", new Integer(9));
		indexMap.put("message-destination", new Integer(10));
	} // indexMap

	/**
	 * Rejects a root whose name is not application-client before reading any child.
	 */
	public void init(XmlElement element) {
		this.checkName("application-client", element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext()) {
			XmlElement child = ((XmlElement) iterator.next());
			String tag = child._getName();
			// Unknown tags give null here; checkIndex must handle it before intValue, or that call
			// would throw.
			Integer index = ((Integer) indexMap.get(tag));
			this.checkIndex(index, child, element);
			switch (index.intValue()) {
			case 0:
				this.addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
				break;
			case 1:
				this.addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
				break;
			case 2:
				this.addIcon(new Icon(child));
				break;
			case 3:
				this.addEnvEntry(new EnvEntry(child));
				break;
			case 4:
				this.addEjbRef(new EjbRef(child));
				break;
			case 5:
				this.addServiceRef(new ServiceRef(child));
				break;
			case 6:
				this.addResourceRef(new ResourceRef(child));
				break;
			case 7:
				this.addResourceEnvRef(new ResourceEnvRef(child));
				break;
			case 8:
				this.addMessageDestinationRef(new MessageDestinationRef(child));
				break;
			case 9:
				// A second callback-handler replaces the first, since only one is kept.
				this.setCallbackHandler(new CallbackHandler(child._getTextNormalize(), child._getAttributes()));
				break;
			case 10:
				this.addMessageDestination(new MessageDestination(child));
				break;
			} // switch
		} // while
	} // init

	private List _descriptionList;
	private List _displayNameList;
	private List _iconList;
	private List _envEntryList;
	private List _ejbRefList;
	private List _serviceRefList;
	private List _resourceRefList;
	private List _resourceEnvRefList;
	private List _messageDestinationRefList;
	private CallbackHandler _callbackHandler;
	private List _messageDestinationList;

	/**
	 * Encoded once and shared by every instance.
	 */
	private static final byte[] tagBytes = UTF8.fromString("application-client");
} // ApplicationClient
