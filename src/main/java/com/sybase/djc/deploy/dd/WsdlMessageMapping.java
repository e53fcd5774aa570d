/*
 * Holds one wsdl-message-mapping element as a typed tree node with up to four children: the
 * message, its part name, the parameter mode and a soap header. The parsing constructor copies
 * attributes and hands the parsed element to init. init maps each child tag through indexMap to a
 * switch case and rebuilds it as a text element from its normalized text and attributes. After all
 * children are read, init checks that the message, part name and mode are present; soap-header is
 * not checked.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class WsdlMessageMapping extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("wsdl-message-mapping");

	public WsdlMessageMapping(XmlElement original) {
		_setAttributes(original._getAttributes());
		init(original);
	}

	public WsdlMessageMapping() {
		_setAttributes(null);
	}

	/**
	 * Copies the child list only; the attributes of original are not carried over.
	 */
	public WsdlMessageMapping(WsdlMessageMapping original) {
		_setChildren(original._getChildren());
	}

	public String tag() {
		return "wsdl-message-mapping";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public String getWsdlMessageMappingAttribute() {
		return _getAttribute("wsdl-message-mapping");
	}

	public void setWsdlMessageMappingAttribute(String value) {
		_setAttribute("wsdl-message-mapping", value);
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

	public List getChildren(Class elementClass) {
		return _getChildren(elementClass);
	}

	/**
	 * String setters wrap the value in a new child element with no attributes and store it under
	 * its tag.
	 */
	public void setWsdlMessage(String value) {
		setChild("wsdl-message", new WsdlMessage(value));
	}

	public WsdlMessage getWsdlMessage() {
		return (WsdlMessage)getChild(WsdlMessage.class);
	}

	public void setWsdlMessage(WsdlMessage value) {
		setChild("wsdl-message", value);
	}

	public void setWsdlMessagePartName(String value) {
		setChild("wsdl-message-part-name", new WsdlMessagePartName(value));
	}

	public WsdlMessagePartName getWsdlMessagePartName() {
		return (WsdlMessagePartName)getChild(WsdlMessagePartName.class);
	}

	public void setWsdlMessagePartName(WsdlMessagePartName value) {
		setChild("wsdl-message-part-name", value);
	}

	public void setParameterMode(String value) {
		setChild("parameter-mode", new ParameterMode(value));
	}

	public ParameterMode getParameterMode() {
		return (ParameterMode)getChild(ParameterMode.class);
	}

	public void setParameterMode(ParameterMode value) {
		setChild("parameter-mode", value);
	}

	public void setSoapHeader(String value) {
		setChild("soap-header", new SoapHeader(value));
	}

	public SoapHeader getSoapHeader() {
		return (SoapHeader)getChild(SoapHeader.class);
	}

	public void setSoapHeader(SoapHeader value) {
		setChild("soap-header", value);
	}


	/**
	 * Gives each allowed child tag a case number for init; any other name maps to null.
	 */
	private static HashMap indexMap = new HashMap(8);
	static {
		indexMap.put("wsdl-message", new Integer(0));
		indexMap.put("wsdl-message-part-name", new Integer(1));
		indexMap.put("parameter-mode", new Integer(2));
		indexMap.put("soap-header", new Integer(3));
	}
	public void init(XmlElement original) {
		XmlElement element;
		int elementNumber;
		Iterator elements;
		Integer index;

		checkName("wsdl-message-mapping",original);
		for (elements = original._getChildren().iterator(); elements
				.hasNext();) {
			element = (XmlElement) elements.next();
			String name = element._getName();
			// A name such as soap-header gives 3 and reaches the SoapHeader case. An unknown name
			// gives null, which checkIndex receives before intValue would throw.
			index = (Integer) indexMap.get(name);
			checkIndex(index, element, original);
			elementNumber = index.intValue();
			switch (elementNumber) {
			// Each child is rebuilt from its normalized text and its own attribute map, so an id
			// on the source child is kept.
			case 0:
				setWsdlMessage(new WsdlMessage(element._getTextNormalize(), element
						._getAttributes()));
				break;
			case 1:
				setWsdlMessagePartName(new WsdlMessagePartName(element._getTextNormalize(), element
						._getAttributes()));
				break;
			case 2:
				setParameterMode(new ParameterMode(element._getTextNormalize(), element
						._getAttributes()));
				break;
			case 3:
				setSoapHeader(new SoapHeader(element._getTextNormalize(), element
						._getAttributes()));
				break;
			default:
				break;
			}
		}
		// Done after the loop so the required children may appear in any order.
		checkPresent("wsdl-message", getWsdlMessage(), original);
		checkPresent("wsdl-message-part-name", getWsdlMessagePartName(), original);
		checkPresent("parameter-mode", getParameterMode(), original);
	}
}
