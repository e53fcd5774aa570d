package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Wraps port-component-ref, which must hold one service-endpoint-interface and may hold one
 * port-component-link.
 */
public class PortComponentRef extends XmlElement {

	public PortComponentRef(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are set first; init then rebuilds the child elements from the source element.
		init(oldXmlElement);
	}

	public PortComponentRef() {
		_setAttributes(null);
	}

	public PortComponentRef(PortComponentRef oldPortComponentRef) {
		// This copy takes the children of the source but not its attributes.
		_setChildren(oldPortComponentRef._getChildren());
	}

	public String tag() {
		return "port-component-ref";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("port-component-ref");

	// setters and getters for attributes

	/**
	 * Return the value of the "port-component-ref" attribute.
	 */
	public String getPortComponentRefAttribute() {
		return _getAttribute("port-component-ref");
	}

	/**
	 * Set the value of the "port-component-ref" attribute.
	 */
	public void setPortComponentRefAttribute(String attrValue) {
		_setAttribute("port-component-ref", attrValue);
	}

	/**
	 * Return the value of the "id" attribute.
	 */
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	/**
	 * Set the value of the "id" attribute.
	 */
	public void setIdAttribute(String attrValue) {
		_setAttribute("id", attrValue);
	}

	/**
	 * Return the value of the "ID" attribute.
	 */
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	/**
	 * Set the value of the "ID" attribute.
	 */
	public void setIDAttribute(String attrValue) {
		_setAttribute("ID", attrValue);
	}

	// setters and getters codes for child elements

	public List getChildren() {
		return _getChildren();
	}

	// return all child elements with a given type
	public List getChildren(Class clas) {
		return _getChildren(clas);
	}

	/**
	 * Set the value of the service-endpoint-interface element. The original
	 * value is removed.
	 * 
	 * @param str
	 *            as a string.
	 */
	public void setServiceEndpointInterface(String str) {
		// setChild replaces any existing child with this name, so calling it again keeps only one
		// element.
		setChild("service-endpoint-interface", new ServiceEndpointInterface(
				str));
	}

	/**
	 * 
	 * @return the child element service-endpoint-interface as an
	 *         ServiceEndpointInterface element.
	 */
	public ServiceEndpointInterface getServiceEndpointInterface() {
		// Returns null when no such child is present.
		return (ServiceEndpointInterface) getChild(ServiceEndpointInterface.class);
	}

	/**
	 * Set the value of the service-endpoint-interface element. The original
	 * value is removed.
	 * 
	 * @param newOne
	 *            as a ServiceEndpointInterface element.
	 */
	public void setServiceEndpointInterface(ServiceEndpointInterface newOne) {
		setChild("service-endpoint-interface", newOne);
	}

	/**
	 * Set the value of the port-component-link element. The original value is
	 * removed.
	 * 
	 * @param str
	 *            as a string.
	 */
	public void setPortComponentLink(String str) {
		setChild("port-component-link", new PortComponentLink(str));
	}

	/**
	 * 
	 * @return the child element port-component-link as an PortComponentLink
	 *         element.
	 */
	public PortComponentLink getPortComponentLink() {
		// Returns null when the optional port-component-link is absent.
		return (PortComponentLink) getChild(PortComponentLink.class);
	}

	/**
	 * Set the value of the port-component-link element. The original value is
	 * removed.
	 * 
	 * @param newOne
	 *            as a PortComponentLink element.
	 */
	public void setPortComponentLink(PortComponentLink newOne) {
		setChild("port-component-link", newOne);
	}

	// index for the init() method
	private static HashMap $indexMap = new HashMap(4);
	static {
		// The indexes must match the case labels in init; a child name that is missing from this
		// map is handed to checkIndex.
		$indexMap.put("service-endpoint-interface", new Integer(0));
		$indexMap.put("port-component-link", new Integer(1));
	}

	public void init(XmlElement oldXmlElement) {
		// The tag name is written out here instead of calling tag(); both must stay the same.
		checkName("port-component-ref", oldXmlElement);
		List children = oldXmlElement._getChildren();
		Iterator iter = children.iterator();
		while (iter.hasNext()) {
			XmlElement child = (XmlElement) iter.next();
			String name = child._getName();
			Integer index = (Integer) $indexMap.get(name);
			// Must run before the switch, because a null index would otherwise throw when unboxed
			// in index.intValue().
			checkIndex(index, child, oldXmlElement);
			switch (index.intValue()) {
			case 0:
				// A repeated child element overwrites the earlier one, so only the last occurrence
				// is kept.
				setServiceEndpointInterface(new ServiceEndpointInterface(child
						._getTextNormalize(), child._getAttributes()));
				break;
			case 1:
				setPortComponentLink(new PortComponentLink(child
						._getTextNormalize(), child._getAttributes()));
				break;
			default:
				break;
			}
		}

		// now check the mandatory children
		checkPresent("service-endpoint-interface",
				getServiceEndpointInterface(), oldXmlElement);

	}

}
