/*
 * Wraps the text-only "ejb-ref-name" element, whose value is the element's text and which may
 * carry attributes. It is built either from a parsed element, whose whitespace-normalized text
 * init takes, or directly from a string and optional attributes.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbRefName extends XmlElement {

	private static final byte[] TAG_BYTES = UTF8.fromString("ejb-ref-name");

	public EjbRefName(XmlElement from) {
		_setAttributes(from._getAttributes());
		init(from);
	}

	/**
	 * Starts with empty text, not null. EjbRef.setEjbRefName(String) creates one this way and then
	 * replaces the text.
	 */
	public EjbRefName() {
		_setAttributes(null);
		_setText("");
	}

	public EjbRefName(EjbRefName from) {
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public EjbRefName(String value) {
		_setAttributes(null);
		_setText(value);
	}

	public EjbRefName(String value, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(value);
	}

	public String tag() {
		return "ejb-ref-name";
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
	 * Only the normalized text is taken here. The constructor that takes an XmlElement has already
	 * copied the attributes.
	 */
	public void init(XmlElement elem) {
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
