/*
 * Represents a wsdl-port-type text element holding one string and optional attributes. The parsing
 * constructor copies attributes and calls init, which checks the name through tag() and stores the
 * normalized text. The other constructors set the text directly: the no-argument form starts
 * empty, and the copy form takes text and attributes from another instance.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class WsdlPortType extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("wsdl-port-type");

	public WsdlPortType(XmlElement original) {
		_setAttributes(original._getAttributes());
		init(original);
	}

	public WsdlPortType() {
		_setAttributes(null);
		_setText("");
	}

	public WsdlPortType(WsdlPortType original) {
		_setAttributes(original._getAttributes());
		_setText(original._getText());
	}

	public WsdlPortType(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public WsdlPortType(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "wsdl-port-type";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public String getWsdlPortTypeAttribute() {
		return _getAttribute("wsdl-port-type");
	}

	public void setWsdlPortTypeAttribute(String value) {
		_setAttribute("wsdl-port-type", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	/**
	 * Reads the upper-case ID attribute, a key separate from the lower-case id read by
	 * getIdAttribute.
	 */
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}


	public boolean isText() {
		return true;
	}

	public String getText() {
		return _getText();
	}

	public void setText(String text) {
		_setText(text);
	}

	public void init(XmlElement original) {
		checkName(tag(), original);
		_setText(original._getTextNormalize());
	}
}
