/*
 * Holds a local-home-impl element as one text value with attributes. An instance can be built from
 * a parsed element, from strings, or from another instance; only the XmlElement path goes through
 * init.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LocalHomeImpl extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("local-home-impl");

	public LocalHomeImpl(
		XmlElement element
		)
	{
		_setAttributes(element._getAttributes());
		init(element);
	}

	public LocalHomeImpl()
	{
		_setAttributes(null);
		_setText("");
	}

	public LocalHomeImpl(
		LocalHomeImpl from
		)
	{
		// Shares the attribute map and text that the source's getters hand back.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public LocalHomeImpl(
		String value
		)
	{
		_setAttributes(null);
		_setText(value);
	}

	public LocalHomeImpl(
		String   value,
		TreeMap  attributeList
		)
	{
		_setAttributes(attributeList);
		_setText(value);
	}

	public String tag()
	{
		return "local-home-impl";
	}

	public byte[] docTypeBytes()
	{
		return $DocType.BYTES;
	}

	public byte[] tagBytes()
	{
		return tagNameBytes;
	}

	/**
	 * Identifies this as a text element with no children.
	 */
	public boolean isText()
	{
		return true;
	}

	public String getText()
	{
		return _getText();
	}

	public void setText(
		String text
		)
	{
		_setText(text);
		return;
	}

	public void init(
		XmlElement element
		)
	{
		// Checks the tag against tag() and then stores the element's normalized text.
		checkName(tag(), element);
		_setText(element._getTextNormalize());
		/* no attributes to validate */
		return;
	}
}
