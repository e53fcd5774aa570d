/*
 * Represents a text-only wsdl-file element, holding one text value and an attribute map in the
 * XmlElement base. ServiceRef.init builds one with the (String, TreeMap) constructor from a
 * wsdl-file child's normalized text and attributes. ServiceRef.setWsdlFile(String) uses the
 * no-argument constructor when it has no element yet, then sets the text.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class WsdlFile extends XmlElement {	
	private static final byte [] tagBytes
		= UTF8.fromString("wsdl-file");
	
	public WsdlFile(XmlElement elem) {
		// Attributes come from the parsed element here, since init only checks the tag and copies
		// the normalized text.
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public WsdlFile() {
		// Text starts as "" rather than null, and setWsdlFile(String) overwrites it immediately
		// after construction.
		_setAttributes(null);
		_setText("");
	}

	public WsdlFile(WsdlFile from) {
		_setAttributes(from._getAttributes());
		_setText(from._getText());
		
	}

	public WsdlFile(String text) {
		_setAttributes(null);
		_setText(text);
	}

	/**
	 * The form ServiceRef.init uses, passing the child's normalized text and its attribute map.
	 */
	public WsdlFile(String text, TreeMap ht) {
		_setAttributes(ht);
		_setText(text);
	}

	public String tag() {
		return "wsdl-file";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return tagBytes;
	}

	// ----------------------------------------
	// wsdl-file attribute

	public String getWsdlFileAttribute() {
		return _getAttribute("wsdl-file");
	}

	public void setWsdlFileAttribute(String value) {
		_setAttribute("wsdl-file", value);
	}

	// ----------------------------------------
	// WsdlFile id attribute

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	// ----------------------------------------
	// WsdlFile ID attribute

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------
	// XMLTEXT for WsdlFile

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
		// Calling init on an existing instance keeps its attributes and replaces only the text.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}
	

}
