/*
 * Represents a small-icon element as a text-only XmlElement whose state is the element text plus
 * the inherited attribute map, with no child elements. Instances come from a parsed XmlElement
 * through init, or are built directly from text with optional attributes. getText and setText wrap
 * the inherited text storage. tag() and tagBytes are built from the same name string, so a change
 * to one must be made to both.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SmallIcon extends XmlElement {
	public SmallIcon(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}

	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public SmallIcon() {
		// Text defaults to "" so getText is not null for an instance built this way.
		_setAttributes(null);
		_setText("");
	}

	/**
	 * Takes its attributes and text from from; unlike the XmlElement constructor, no element-name
	 * check is made.
	 */
	public SmallIcon(SmallIcon from) {
		super();
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public SmallIcon(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public SmallIcon(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "small-icon";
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
	static private final byte[] tagBytes = UTF8.fromString("small-icon");

	public String getSmallIconAttribute() {
		return _getAttribute("small-icon");
	}

	public void setSmallIconAttribute(String value) {
		_setAttribute("small-icon", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	/**
	 * "id" and "ID" are two distinct key strings, so this pair and the getIdAttribute pair pass
	 * different keys.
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
		// Checks the source element's name against tag() first, then replaces the text with the
		// source's normalized text.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
