package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * A text-only element: its value is the normalized text of the element, and it has no children.
 */
public class CredentialInterface extends XmlElement
{
	// --------------------------------------------------------------------
	// $Element class
	// --------------------------------------------------------------------

	private static final byte[] TAG_BYTES =
		UTF8.fromString("credential-interface");

	// constructor from a raw element
	public CredentialInterface(XmlElement element) {
		_setAttributes(element._getAttributes());
		init(element);
	}

	// default constructor
	public CredentialInterface() {
		_setAttributes(null);
		// Starts from empty text, not null, so getText on a new instance returns "".
		_setText("");
	}

	// copy constructor
	public CredentialInterface(CredentialInterface from) {
		// The attributes object comes from getAttributes and the text string is shared, so whether
		// the attribute map is copied depends on XmlElement.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	// default constructor with a given text value
	public CredentialInterface(String value) {
		_setAttributes(null);
		_setText(value);
	}

	// default constructor with a given attributes and text value
	public CredentialInterface(String value, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(value);
	}

	// return the tag name of this XML element
	public String tag() { return "credential-interface"; }

	// return the DocType byte array
	public byte[] docTypeBytes() { return $DocType.BYTES; }

	// return a byte array encoding of the XML tag
	public byte[] tagBytes() { return TAG_BYTES; }

	// --------------------------------------------------------------------
	// Common XmlElement methods
	// --------------------------------------------------------------------

	// get the value of the credential-interface attribute
	public String getCredentialInterfaceAttribute() {
		// Reads an attribute literally named "credential-interface", not the element text.
		return _getAttribute("credential-interface");
	}

	// set the value of the credential-interface attribute
	public void setCredentialInterfaceAttribute(String value) {
		_setAttribute("credential-interface",value);
	}

	// get the value of the id attribute
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	// set the value of the id attribute
	public void setIdAttribute(String value) {
		_setAttribute("id",value);
	}

	// get the value of the ID attribute
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	// set the value of the ID attribute
	public void setIDAttribute(String value) {
		_setAttribute("ID",value);
	}

	// returns true; this is a string-ish element
	public boolean isText() {
		return true;
	}

	// get the string-ish value
	public String getText() {
		return _getText();
	}

	// set the string-ish value
	public void setText(String text) {
		_setText(text);
	}

	// --------------------------------------------------------------------
	// $Init method
	// --------------------------------------------------------------------

	// Populate this element's text from a raw element after checking its name.
	public void init(XmlElement element) {
		checkName(tag(),element);
		// Normalized text is stored, so whitespace in the source may differ from what is read
		// back.
		_setText(element._getTextNormalize());
	}

}
