/*
 * Represents a text-only small-icon element, holding one string of text plus an attribute map in
 * the XmlElement base. An instance can be built by parsing a generic XmlElement through init, by
 * copying another SmallIcon's attributes and text, or from text with an optional TreeMap of
 * attributes.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class SmallIcon extends XmlElement {	
	private static final byte [] tagBytes
		= UTF8.fromString("small-icon");
	
	public SmallIcon(XmlElement elem) {
		// Attributes must be taken here, since init sets only the text after checking the tag
		// name.
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	
	public SmallIcon() {
		// Begins with empty-string text, so getText returns "" rather than null on a fresh
		// instance.
		_setAttributes(null);
		_setText("");
	}

	public SmallIcon(SmallIcon from) {
		// Takes the source's attribute map as _getAttributes returns it, along with the source's
		// current text.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
		
	}

	public SmallIcon(String text) {
		_setAttributes(null);
		_setText(text);
	}

	public SmallIcon(String text, TreeMap ht) {
		_setAttributes(ht);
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

	// ----------------------------------------
	// small-icon attribute

	public String getSmallIconAttribute() {
		return _getAttribute("small-icon");
	}

	public void setSmallIconAttribute(String value) {
		_setAttribute("small-icon", value);
	}

	// ----------------------------------------
	// SmallIcon id attribute

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	// ----------------------------------------
	// SmallIcon ID attribute

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------
	// XMLTEXT for SmallIcon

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
		// Calling init again on an existing instance replaces the text with the new element's
		// normalized text and keeps the earlier attributes.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}
	

}
