package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only port-name element, holding attributes and text only.
 */
public class PortName extends XmlElement {

	public PortName(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are copied here because init sets only the text.
		init(oldXmlElement);
	}

	public PortName() {
		// A new element starts with empty text, not null text.
		_setAttributes(null);
		_setText("");
	}

	public PortName(PortName oldPortName) {
		// Copies the source attribute map reference and its text without checking the tag.
		_setAttributes(oldPortName._getAttributes());
		_setText(oldPortName._getText());
	}

	public PortName(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public PortName(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "port-name";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("port-name");

	// setters and getters for attributes

	/**
	 * Return the value of the "port-name" attribute.
	 */
	public String getPortNameAttribute() {
		return _getAttribute("port-name");
	}

	/**
	 * Set the value of the "port-name" attribute.
	 */
	public void setPortNameAttribute(String attrValue) {
		_setAttribute("port-name", attrValue);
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

	// setters and getters for the text content

	public boolean isText() {
		return true;
	}

	/**
	 * 
	 * @return the #PCDATA text for the XML element port-name as a string.
	 */
	public String getText() {
		return _getText();
	}

	/**
	 * Set the #PCDATA text for the XML element port-name.
	 * 
	 * @param text
	 *            as a string.
	 */
	public void setText(String text) {
		_setText(text);
	}

	/**
	 * checkName rejects an element whose name is not port-name; the text is stored normalized.
	 */
	public void init(XmlElement oldXmlElement) {
		checkName(tag(), oldXmlElement);
		_setText(oldXmlElement._getTextNormalize());
	}

}
