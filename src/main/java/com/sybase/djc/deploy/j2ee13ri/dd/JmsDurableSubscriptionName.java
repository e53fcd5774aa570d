/*
 * Holds a jms-durable-subscription-name element as one text value with attributes. The XmlElement
 * constructor sets the attributes first and then lets init check the tag and take the normalized
 * text.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JmsDurableSubscriptionName extends XmlElement
{
	private static final byte[] tagNameBytes =
		UTF8.fromString("jms-durable-subscription-name");

	public JmsDurableSubscriptionName(
		XmlElement element
		)
	{
		_setAttributes(element._getAttributes());
		init(element);
	}

	public JmsDurableSubscriptionName()
	{
		_setAttributes(null);
		_setText("");
	}

	public JmsDurableSubscriptionName(
		JmsDurableSubscriptionName from
		)
	{
		// The copy takes the source's attributes and text as their getters return them.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public JmsDurableSubscriptionName(
		String value
		)
	{
		_setAttributes(null);
		_setText(value);
	}

	public JmsDurableSubscriptionName(
		String   value,
		TreeMap  attributeList
		)
	{
		_setAttributes(attributeList);
		_setText(value);
	}

	public String tag()
	{
		return "jms-durable-subscription-name";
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
	 * Reports a text-only element, so no child list is involved.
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
		// The tag check uses tag(), so the expected name and the output name come from the same
		// string.
		checkName(tag(), element);
		_setText(element._getTextNormalize());
		/* no attributes to validate */
		return;
	}
}
