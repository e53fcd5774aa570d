/*
 * Represents a text-only soap-header element: a single text value plus an attribute map kept by
 * the XmlElement base. It can be created from a parsed XmlElement, which is checked for the
 * soap-header tag in init, from another SoapHeader, or directly from text with an optional TreeMap
 * of attributes.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SoapHeader extends XmlElement {	
	private static final byte [] tagBytes
		= UTF8.fromString("soap-header");
	
	public SoapHeader(XmlElement elem) {
		// Copies the parsed element's attributes first, because init fills only the text.
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public SoapHeader() {
		// A new SoapHeader has no attributes and empty-string text rather than null.
		_setAttributes(null);
		_setText("");
	}

	public SoapHeader(SoapHeader from) {
		// Uses the source's attribute map as _getAttributes returns it, along with its current
		// text.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
		
	}

	public SoapHeader(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public SoapHeader(String text, TreeMap ht) {
		_setAttributes(ht);
		_setText(text);
	}

	public String tag() {
		return "soap-header";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return tagBytes;
	}

	// ----------------------------------------
	// soap-header attribute

	public String getSoapHeaderAttribute() {
		return _getAttribute("soap-header");
	}

	public void setSoapHeaderAttribute(String value) {
		_setAttribute("soap-header", value);
	}

	// ----------------------------------------
	// SoapHeader id attribute

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	// ----------------------------------------
	// SoapHeader ID attribute

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------
	// XMLTEXT for SoapHeader

	public boolean isText() {
		return true;
	}

	public String getText() {
		return _getText();
	}

	public void setText(String text) {
		_setText(text);
	}

//	 ----------------------------------------
	// initialize from XML //
		
	public void init(XmlElement elem) {
		// Keeps the existing attributes and overwrites the text with the normalized text of elem,
		// after the tag name check.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}
	

}
