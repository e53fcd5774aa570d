/*
 * Holds one locale-encoding-mapping element with one Locale and one Encoding child, each kept in a
 * field. The XmlElement constructor copies the parsed element's attributes and then calls init.
 * init maps each child name through indexMap to a case number, builds the child from its
 * normalized text and attributes, and finally checks that both children are present. _getChildren
 * rebuilds the child list from the two fields on every call.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.TreeMap;

public class LocaleEncodingMapping extends XmlElement {

	public LocaleEncodingMapping(XmlElement xmlElt) {
		_setAttributes(xmlElt._getAttributes());
		init(xmlElt);
	}

	public LocaleEncodingMapping() {
		_setAttributes(null);
		// init is unnecessary
	}

	/**
	 * Shares the same Locale and Encoding objects with the source rather than creating new ones,
	 * so changing the text of one mapping's child changes the other's too.
	 */
	public LocaleEncodingMapping(LocaleEncodingMapping copy) {
		_locale = copy._locale;
		_encoding = copy._encoding;
	}

	public String tag() {
		return "locale-encoding-mapping";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	private final static byte[] tagBytes = UTF8
			.fromString("locale-encoding-mapping"); // $NON-NLS-1$

	public byte[] tagBytes() {
		return tagBytes;
	}

	public String getLocaleEncodingMappingAttribute() {
		return _getAttribute("locale-encoding-mapping");
	}

	public void setLocaleEncodingMappingAttribute(String locale_encoding_mapping) {
		_setAttribute("locale-encoding-mapping", locale_encoding_mapping);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String id) {
		_setAttribute("id", id);
	}

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String id) {
		_setAttribute("ID", id);
	}

	public List getChildren() {
		return _getChildren();
	}

	public List getChildren(Class cls) {
		return _getChildren(cls);
	}

	/**
	 * Returns a new list on each call, locale first and then encoding, skipping either one that is
	 * null; adding to or removing from it does not change this mapping.
	 */
	public List _getChildren() {
		List children = new LinkedList();
		Locale _e_locale = this.getLocale();
		if (_e_locale != null)
			children.add(_e_locale);
		Encoding _e_encoding = this.getEncoding();
		if (_e_encoding != null)
			children.add(_e_encoding);
		return (children);
	}

	public void reset() {

		this._locale = null;

		this._encoding = null;

	}

	/**
	 * Reuses an existing Locale, so its attributes survive and only the text changes; a bare
	 * Locale is created only when none is set yet.
	 */
	public void setLocale(String text) {
		if (_locale == null) {
			_locale = new Locale();
		}
		_locale.setText(text);
	}

	public Locale getLocale() {
		return _locale;
	}

	// @param locale (Locale)
	public void setLocale(Locale locale) {
		_locale = locale;
	}

	public void setEncoding(String text) {
		if (_encoding == null) {
			_encoding = new Encoding();
		}
		_encoding.setText(text);
	}

	public Encoding getEncoding() {
		return _encoding;
	}

	// @param encoding (Encoding)
	public void setEncoding(Encoding encoding) {
		_encoding = encoding;
	}

	/**
	 * Maps child element names to the case numbers used in init's switch; a name with no entry
	 * yields a null index.
	 */
	private static HashMap indexMap;
	static {
		indexMap = new HashMap(4);
		indexMap.put("locale", new Integer(0));
		indexMap.put("encoding", new Integer(1));
	}

	public void init(XmlElement xmlElt) {
		XmlElement elt;
		String text;
		String name;
		TreeMap attributes;
		Integer index;

		checkName("locale-encoding-mapping", xmlElt);

		for (Iterator iterator = xmlElt._getChildren().iterator(); iterator
				.hasNext();) {
			elt = (XmlElement) iterator.next();
			name = elt._getName();
			index = (Integer) indexMap.get(name);
			// Runs before index.intValue(), which would throw on the null index an unknown child
			// name gives.
			checkIndex(index, elt, xmlElt);
			switch (index.intValue()) {
			case 0: { // locale
				text = elt._getTextNormalize();
				attributes = elt._getAttributes();
				// A second locale element replaces the first, since setLocale just overwrites the
				// field.
				setLocale(new Locale(text, attributes));
				break;
			}
			case 1: { // encoding
				text = elt._getTextNormalize();
				attributes = elt._getAttributes();
				setEncoding(new Encoding(text, attributes));
				break;
			}
			default: {
			}
			}
		}

		// Checked after the loop, so the two children may appear in either order.
		checkPresent("locale", getLocale(), xmlElt);

		checkPresent("encoding", getEncoding(), xmlElt);

	}

	private Locale _locale;

	private Encoding _encoding;

}
