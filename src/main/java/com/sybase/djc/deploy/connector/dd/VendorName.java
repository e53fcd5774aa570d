/*
 * Represents a vendor-name element as a text-only XmlElement: isText returns true, and the element
 * carries one string plus the attribute map inherited from XmlElement. Parsing goes through the
 * XmlElement constructor, which copies attributes and calls init to check the name and store
 * normalized text. The remaining constructors build an instance directly from text, text with
 * attributes, or another VendorName.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class VendorName extends XmlElement {
	public VendorName(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}

	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public VendorName() {
		// Text is initialised to "" so getText returns an empty string rather than null.
		_setAttributes(null);
		_setText("");
	}

	/**
	 * Copies the value of from's attributes and text through the setters, skipping the name check
	 * that init performs.
	 */
	public VendorName(VendorName from) {
		super();
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public VendorName(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public VendorName(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "vendor-name";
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
	static private final byte[] tagBytes = UTF8.fromString("vendor-name");

	public String getVendorNameAttribute() {
		return _getAttribute("vendor-name");
	}

	public void setVendorNameAttribute(String value) {
		_setAttribute("vendor-name", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	/**
	 * "ID" and the lowercase "id" accessor pair use different key strings for the attribute map.
	 */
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
		// The name check uses tag(), so renaming the element only needs tag() and tagBytes changed
		// together.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
