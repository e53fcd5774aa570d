/*
 * Represents a jndi-name element as a text value plus attributes. It can be filled from a parsed
 * element, from plain strings, or from another JndiName.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JndiName extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("jndi-name");

	public JndiName(
		XmlElement element
		)
	{
		_setAttributes(element._getAttributes());
		init(element);
	}

	public JndiName()
	{
		_setAttributes(null);
		_setText("");
	}

	public JndiName(
		JndiName from
		)
	{
		// Takes over the attributes and text that the source returns.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public JndiName(
		String value
		)
	{
		_setAttributes(null);
		_setText(value);
	}

	public JndiName(
		String   value,
		TreeMap  attributeList
		)
	{
		_setAttributes(attributeList);
		_setText(value);
	}

	public String tag()
	{
		return "jndi-name";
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
	 * Tells callers that this element carries text rather than children.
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
		// The text is stored normalized, whatever the source's raw spacing was.
		_setText(element._getTextNormalize());
		/* no attributes to validate */
		return;
	}
}
