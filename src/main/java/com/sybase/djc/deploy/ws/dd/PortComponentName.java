package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only port-component-name element of the deployment descriptor; it holds
 * attributes and text but no child elements.
 */
public class PortComponentName extends XmlElement {

	public PortComponentName(XmlElement oldXmlElement) {
		// Attributes are taken before init runs, because init only checks the name and reads the
		// text.
		_setAttributes(oldXmlElement._getAttributes());
		init(oldXmlElement);
	}

	public PortComponentName() {
		// A new element starts with no attributes and empty text rather than null text.
		_setAttributes(null);
		_setText("");
	}

	public PortComponentName(PortComponentName oldPortComponentName) {
		// Copies the attribute map reference and the text of the source; the XmlElement that is
		// passed is not checked against the tag.
		_setAttributes(oldPortComponentName._getAttributes());
		_setText(oldPortComponentName._getText());
	}

	public PortComponentName(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public PortComponentName(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "port-component-name";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("port-component-name");

	// setters and getters for attributes

	/**
	 * Return the value of the "port-component-name" attribute.
	 */
	public String getPortComponentNameAttribute() {
		return _getAttribute("port-component-name");
	}

	/**
	 * Set the value of the "port-component-name" attribute.
	 */
	public void setPortComponentNameAttribute(String attrValue) {
		_setAttribute("port-component-name", attrValue);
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
	 * @return the #PCDATA text for the XML element port-component-name as a
	 *         string.
	 */
	public String getText() {
		return _getText();
	}

	/**
	 * Set the #PCDATA text for the XML element port-component-name.
	 * 
	 * @param text
	 *            as a string.
	 */
	public void setText(String text) {
		_setText(text);
	}

	/**
	 * Fails through checkName when the element is not port-component-name; the text is normalized,
	 * so leading and trailing whitespace in the source is not kept.
	 */
	public void init(XmlElement oldXmlElement) {
		checkName(tag(), oldXmlElement);
		_setText(oldXmlElement._getTextNormalize());
	}

}
