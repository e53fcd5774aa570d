/*
 * Wraps a jms-client-id element whose content is one text value plus attributes. An instance can
 * be built from a parsed XmlElement, a string, a string with attributes, or another instance.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JmsClientId extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("jms-client-id");

	public JmsClientId(
		XmlElement element
		)
	{
		_setAttributes(element._getAttributes());
		init(element);
	}

	public JmsClientId()
	{
		_setAttributes(null);
		_setText("");
	}

	/**
	 * Takes the attribute map and text that the source's getters return.
	 */
	public JmsClientId(
		JmsClientId from
		)
	{
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public JmsClientId(
		String value
		)
	{
		_setAttributes(null);
		_setText(value);
	}

	public JmsClientId(
		String   value,
		TreeMap  attributeList
		)
	{
		_setAttributes(attributeList);
		_setText(value);
	}

	public String tag()
	{
		return "jms-client-id";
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
	 * Marks this element as text-only, with no child elements.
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
		// Stores the normalized text; the attributes were already set by the constructor before
		// init was called.
		checkName(tag(), element);
		_setText(element._getTextNormalize());
		/* no attributes to validate */
		return;
	}
}
