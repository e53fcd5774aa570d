/*
 * Models a version element as a text-only XmlElement holding a string and the attribute map
 * inherited from XmlElement, with no child elements. The XmlElement constructor copies attributes
 * and then calls init, which checks the name against tag() and stores the normalized text. Direct
 * constructors set text and attributes without a check, and getText and setText pass straight
 * through to the inherited text field.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Version extends XmlElement {
	public Version(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}

	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public Version() {
		// Empty text rather than null, so getText returns "" until text is set.
		_setAttributes(null);
		_setText("");
	}

	public Version(Version from) {
		super();
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public Version(String text) {
		_setAttributes(null);
		_setText(text);
	}

	/**
	 * A null attrs is allowed by the other constructors' own use of _setAttributes(null).
	 */
	public Version(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "version";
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
	static private final byte[] tagBytes = UTF8.fromString("version");

	public String getVersionAttribute() {
		return _getAttribute("version");
	}

	public void setVersionAttribute(String value) {
		_setAttribute("version", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	/**
	 * "id" and "ID" are separate key strings, so this pair and getIdAttribute use different
	 * attribute map keys.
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
		// Replaces the current text with the source element's normalized text once checkName has
		// run.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
