/*
 * Wraps a spec-version element of the descriptor as a text-only node: isText returns true, and its
 * content is a single string plus the attribute map inherited from XmlElement. It is filled either
 * by parsing an XmlElement, where init checks the name and stores the normalized text, or by one
 * of the direct constructors from text and optional attributes. The attribute accessors read and
 * write named entries of the inherited map.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SpecVersion extends XmlElement {
	public SpecVersion(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}

	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public SpecVersion() {
		// Null attributes with empty text, so getText returns "" rather than null before any
		// setText call.
		_setAttributes(null);
		_setText("");
	}

	/**
	 * Reuses from's attribute map value and text through the setters; it does not run init or
	 * checkName.
	 */
	public SpecVersion(SpecVersion from) {
		super();
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public SpecVersion(String text) {
		_setAttributes(null);
		_setText(text);
	}

	/**
	 * This is the shape a parent element would use with a child's normalized text and attribute
	 * map, as SecurityPermission.init does for its own children.
	 */
	public SpecVersion(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "spec-version";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return tagBytes;
	}

	// ----------------------------------------------------------------------
	// Interface
	// ----------------------------------------------------------------------
	static private final byte[] tagBytes = UTF8.fromString("spec-version");

	public String getSpecVersionAttribute() {
		return _getAttribute("spec-version");
	}

	public void setSpecVersionAttribute(String value) {
		_setAttribute("spec-version", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------------------------------------
	// Structural Navigation
	// ----------------------------------------------------------------------

	public boolean isText() {
		return true;
	}

	public String getText() {
		return _getText();
	}

	public void setText(String text) {
		_setText(text);
	}

	// ----------------------------------------------------------------------
	// Initialization
	// ----------------------------------------------------------------------

	/**
	 * Parse content of the element.
	 */
	public void init(XmlElement elem) {
		// Uses tag() for the name check, so the text is only taken from an element named
		// "spec-version" as far as checkName enforces it.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
