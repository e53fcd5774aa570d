package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only res-sharing-scope element, holding attributes and text only.
 */
public class ResSharingScope extends XmlElement {

	public ResSharingScope(XmlElement oldXmlElement) {
		_setAttributes(oldXmlElement._getAttributes());
		// Attributes are copied here because init sets only the text.
		init(oldXmlElement);
	}

	public ResSharingScope() {
		// A new element starts with empty text, not null text.
		_setAttributes(null);
		_setText("");
	}

	public ResSharingScope(ResSharingScope oldResSharingScope) {
		// Copies the source attribute map reference and its text without checking the tag.
		_setAttributes(oldResSharingScope._getAttributes());
		_setText(oldResSharingScope._getText());
	}

	public ResSharingScope(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public ResSharingScope(String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag() {
		return "res-sharing-scope";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return $tagBytes;
	}

	private static final byte[] $tagBytes = UTF8.fromString("res-sharing-scope");

	// setters and getters for attributes

	/**
	 * Return the value of the "res-sharing-scope" attribute.
	 */
	public String getResSharingScopeAttribute() {
		return _getAttribute("res-sharing-scope");
	}

	/**
	 * Set the value of the "res-sharing-scope" attribute.
	 */
	public void setResSharingScopeAttribute(String attrValue) {
		_setAttribute("res-sharing-scope", attrValue);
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
	 * @return the #PCDATA text for the XML element res-sharing-scope as a
	 *         string.
	 */
	public String getText() {
		return _getText();
	}

	/**
	 * Set the #PCDATA text for the XML element res-sharing-scope.
	 * 
	 * @param text
	 *            as a string.
	 */
	public void setText(String text) {
		_setText(text);
	}

	/**
	 * checkName rejects an element whose name is not res-sharing-scope; the text is stored
	 * normalized.
	 */
	public void init(XmlElement oldXmlElement) {
		checkName(tag(), oldXmlElement);
		_setText(oldXmlElement._getTextNormalize());
	}

}
