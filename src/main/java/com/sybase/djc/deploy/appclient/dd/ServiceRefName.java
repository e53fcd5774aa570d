/*
 * Represents a text-only service-ref-name element, whose value is one string plus an attribute map
 * kept by the XmlElement base. ServiceRef.init builds it from the child's normalized text and
 * attributes. setServiceRefName(String) uses the no-argument constructor when no element exists
 * yet, then sets the text.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServiceRefName extends XmlElement {	
	private static final byte [] tagBytes
		= UTF8.fromString("service-ref-name");
	
	/**
	 * Attributes are set here before init, because init only checks the tag name and copies the
	 * normalized text.
	 */
	public ServiceRefName(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public ServiceRefName() {
		// Text starts as an empty string rather than null.
		_setAttributes(null);
		_setText("");
	}

	public ServiceRefName(ServiceRefName from) {
		_setAttributes(from._getAttributes());
		_setText(from._getText());
		
	}

	public ServiceRefName(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public ServiceRefName(String text, TreeMap ht) {
		_setAttributes(ht);
		_setText(text);
	}

	public String tag() {
		return "service-ref-name";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return tagBytes;
	}

	// ----------------------------------------
	// service-ref-name attribute

	public String getServiceRefNameAttribute() {
		return _getAttribute("service-ref-name");
	}

	public void setServiceRefNameAttribute(String value) {
		_setAttribute("service-ref-name", value);
	}

	// ----------------------------------------
	// ServiceRefName id attribute

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	// ----------------------------------------
	// ServiceRefName ID attribute

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------
	// XMLTEXT for ServiceRefName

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
		// Leaves attributes untouched, so calling init directly on an existing element replaces
		// its text but keeps its old attributes.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}
	

}
