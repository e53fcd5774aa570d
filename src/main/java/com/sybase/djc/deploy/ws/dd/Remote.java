package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only remote element, holding attributes and text only.
 */
public class Remote extends XmlElement {

	public Remote(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are copied here because init sets only the text.
		init(oldXmlElement);
	}

	public Remote() {
		// A new element starts with empty text, not null text.
		_setAttributes(null);
		_setText("");
	}

	public Remote(Remote oldRemote) {
		// Copies the source attribute map reference and its text without checking the tag.
		_setAttributes(oldRemote._getAttributes());
		_setText(oldRemote._getText());
	}

	public Remote(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public Remote(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "remote";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("remote");

	// setters and getters for attributes

	/**
	 * Return the value of the "remote" attribute.
	 */
	public String getRemoteAttribute() {
		return _getAttribute("remote");
	}

	/**
	 * Set the value of the "remote" attribute.
	 */
	public void setRemoteAttribute(String attrValue) {
		_setAttribute("remote", attrValue);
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
	 * @return the #PCDATA text for the XML element remote as a string.
	 */
	public String getText() {
		return _getText();
	}

	/**
	 * Set the #PCDATA text for the XML element remote.
	 * 
	 * @param text
	 *            as a string.
	 */
	public void setText(String text) {
		_setText(text);
	}

	/**
	 * checkName rejects an element whose name is not remote; the text is stored normalized.
	 */
	public void init(XmlElement oldXmlElement) {
		checkName(tag(), oldXmlElement);
		_setText(oldXmlElement._getTextNormalize());
	}

}
