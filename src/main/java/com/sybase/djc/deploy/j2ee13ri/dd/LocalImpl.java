/*
 * Represents a local-impl element as a single text value plus attributes. It can be filled from a
 * parsed element, from strings, or from a copy of another instance.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LocalImpl extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("local-impl");

	public LocalImpl(
		XmlElement element
		)
	{
		_setAttributes(element._getAttributes());
		init(element);
	}

	public LocalImpl()
	{
		_setAttributes(null);
		_setText("");
	}

	public LocalImpl(
		LocalImpl from
		)
	{
		// Takes the attributes and text that the source's getters return.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public LocalImpl(
		String value
		)
	{
		_setAttributes(null);
		_setText(value);
	}

	public LocalImpl(
		String   value,
		TreeMap  attributeList
		)
	{
		_setAttributes(attributeList);
		_setText(value);
	}

	public String tag()
	{
		return "local-impl";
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
	 * Marks the element as carrying text instead of children.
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
		checkName(tag(), element);
		// Normalized text replaces any text set before; the attributes come from the constructor.
		_setText(element._getTextNormalize());
		/* no attributes to validate */
		return;
	}
}
