package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only resource-env-ref-name element, holding attributes and text only.
 */
public class ResourceEnvRefName extends XmlElement {

	public ResourceEnvRefName(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are copied here because init sets only the text.
		init(oldXmlElement);
	}

	public ResourceEnvRefName() {
		// A new element starts with empty text, not null text.
		_setAttributes(null);
		_setText("");
	}

	public ResourceEnvRefName(ResourceEnvRefName oldResourceEnvRefName) {
		// Copies the source attribute map reference and its text without checking the tag.
		_setAttributes(oldResourceEnvRefName._getAttributes());
		_setText(oldResourceEnvRefName._getText());
	}

	public ResourceEnvRefName(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public ResourceEnvRefName(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "resource-env-ref-name";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("resource-env-ref-name");

	// setters and getters for attributes

	/**
	 * Return the value of the "resource-env-ref-name" attribute.
	 */
	public String getResourceEnvRefNameAttribute() {
		return _getAttribute("resource-env-ref-name");
	}

	/**
	 * Set the value of the "resource-env-ref-name" attribute.
	 */
	public void setResourceEnvRefNameAttribute(String attrValue) {
		_setAttribute("resource-env-ref-name", attrValue);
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
	 * @return the #PCDATA text for the XML element resource-env-ref-name as a
	 *         string.
	 */
	public String getText() {
		return _getText();
	}

	/**
	 * Set the #PCDATA text for the XML element resource-env-ref-name.
	 * 
	 * @param text
	 *            as a string.
	 */
	public void setText(String text) {
		_setText(text);
	}

	/**
	 * checkName rejects an element whose name is not resource-env-ref-name; the text is stored
	 * normalized.
	 */
	public void init(XmlElement oldXmlElement) {
		checkName(tag(), oldXmlElement);
		_setText(oldXmlElement._getTextNormalize());
	}

}
