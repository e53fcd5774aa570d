/*
 * Holds the text content and attributes of a security-permission-spec element, which
 * SecurityPermission creates in init and returns among its children. It has no child elements:
 * isText reports it as text-only, and its state is just the text plus the attribute map inherited
 * from XmlElement. It can be built from a parsed XmlElement through init, from a string, or from
 * text and attributes together.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SecurityPermissionSpec extends XmlElement {
	/**
	 * Attributes are set before init checks the element name against tag() and stores the
	 * element's normalized text.
	 */
	public SecurityPermissionSpec(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}

	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public SecurityPermissionSpec() {
		// Starts with empty text rather than null, so getText returns "" until setText is called.
		_setAttributes(null);
		_setText("");
	}

	public SecurityPermissionSpec(SecurityPermissionSpec from) {
		super();
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public SecurityPermissionSpec(String text) {
		_setAttributes(null);
		_setText(text);
	}

	/**
	 * SecurityPermission.init uses this form, passing the child's normalized text and its
	 * attribute map.
	 */
	public SecurityPermissionSpec(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "security-permission-spec";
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
	static private final byte[] tagBytes = UTF8
			.fromString("security-permission-spec");

	public String getSecurityPermissionSpecAttribute() {
		return _getAttribute("security-permission-spec");
	}

	public void setSecurityPermissionSpecAttribute(String value) {
		_setAttribute("security-permission-spec", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	/**
	 * The "id" and "ID" accessors use two different key strings, so they are passed to the
	 * attribute map as separate keys.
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
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
