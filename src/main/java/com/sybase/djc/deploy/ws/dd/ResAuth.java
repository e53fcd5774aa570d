package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only res-auth element, holding attributes and text only.
 */
public class ResAuth extends XmlElement {

	public ResAuth(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are copied here because init sets only the text.
		init(oldXmlElement);
	}

	public ResAuth() {
		// A new element starts with empty text, not null text.
		_setAttributes(null);
		_setText("");
	}

	public ResAuth(ResAuth oldResAuth) {
		// Copies the source attribute map reference and its text without checking the tag.
		_setAttributes(oldResAuth._getAttributes());
		_setText(oldResAuth._getText());
	}

	public ResAuth(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public ResAuth(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "res-auth";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("res-auth");

	// setters and getters for attributes

	/**
	 * Return the value of the "res-auth" attribute.
	 */
	public String getResAuthAttribute() {
		return _getAttribute("res-auth");
	}

	/**
	 * Set the value of the "res-auth" attribute.
	 */
	public void setResAuthAttribute(String attrValue) {
		_setAttribute("res-auth", attrValue);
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
	 * @return the #PCDATA text for the XML element res-auth as a string.
	 */
	public String getText() {
		return _getText();
	}

	/**
	 * Set the #PCDATA text for the XML element res-auth.
	 * 
	 * @param text
	 *            as a string.
	 */
	public void setText(String text) {
		_setText(text);
	}

	/**
	 * checkName rejects an element whose name is not res-auth; the text is stored normalized.
	 */
	public void init(XmlElement oldXmlElement) {
		checkName(tag(), oldXmlElement);
		_setText(oldXmlElement._getTextNormalize());
	}

}
