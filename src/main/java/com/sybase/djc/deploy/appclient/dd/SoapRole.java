/*
 * Represents a text-only soap-role element made of one text string and an attribute map kept by
 * the XmlElement base. Instances come from a parsed XmlElement, whose tag init checks, from
 * another SoapRole, or from text with an optional TreeMap of attributes.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SoapRole extends XmlElement {	
	private static final byte [] tagBytes
		= UTF8.fromString("soap-role");
	
	public SoapRole(XmlElement elem) {
		// The parsed element's attributes are set before init, because init copies only the text.
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public SoapRole() {
		// Text defaults to an empty string, so a fresh SoapRole never reports null text.
		_setAttributes(null);
		_setText("");
	}

	public SoapRole(SoapRole from) {
		// Reuses the attribute map that _getAttributes returns for the source, along with the
		// source's current text.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
		
	}

	public SoapRole(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public SoapRole(String text, TreeMap ht) {
		_setAttributes(ht);
		_setText(text);
	}

	public String tag() {
		return "soap-role";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return tagBytes;
	}

	// ----------------------------------------
	// soap-role attribute

	public String getSoapRoleAttribute() {
		return _getAttribute("soap-role");
	}

	public void setSoapRoleAttribute(String value) {
		_setAttribute("soap-role", value);
	}

	// ----------------------------------------
	// SoapRole id attribute

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	// ----------------------------------------
	// SoapRole ID attribute

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------
	// XMLTEXT for SoapRole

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
		// Only the text changes here; attributes set earlier stay as they are.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}
	

}
