/*
 * Wraps the text-only "ejb-name" element: its value is the element's text, and it may also carry
 * attributes. It is built either from a parsed element, whose text is normalized in init, or
 * directly from a string and optional attributes.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbName extends XmlElement {

	private static final byte[] TAG_BYTES = UTF8.fromString("ejb-name");

	public EjbName(XmlElement from) {
		_setAttributes(from._getAttributes());
		init(from);
	}

	/**
	 * Starts with empty text rather than null. Ejb.setEjbName(String) creates one of these and
	 * then overwrites the text.
	 */
	public EjbName() {
		_setAttributes(null);
		_setText("");
	}

	/**
	 * Copies the attributes and text of from, not any other state.
	 */
	public EjbName(EjbName from) {
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public EjbName(String value) {
		_setAttributes(null);
		_setText(value);
	}

	public EjbName(String value, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(value);
	}

	public String tag() {
		return "ejb-name";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public boolean isText() {
		return true;
	}

	public String getText() {
		return _getText();
	}

	public void setText(String text) {
		_setText(text);
	}

	/**
	 * Takes the normalized text. Attributes are not read here but by the XmlElement constructor
	 * before init is called.
	 */
	public void init(XmlElement elem) {
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
