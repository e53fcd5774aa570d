/*
 * Represents a location text element whose value is the element's normalized text plus its
 * attributes, with no child elements. Parsing goes through the XmlElement constructor, which
 * copies the attributes before init checks the name and stores the text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Location extends XmlElement {

	public Location(XmlElement xmlElt) {
		_setAttributes(xmlElt._getAttributes());
		init(xmlElt);
	}

	public Location()
	{
		_setAttributes(null);
		// Starts with empty text rather than null, so getText returns a string on a new object.
		_setText("");
	}

	public Location (Location copy) {
		_setAttributes(copy._getAttributes());
		_setText(copy._getText());
	}

	public Location (String text) {
		_setAttributes(null);
		_setText(text);
	}

	/**
	 * Lets a caller build the element from text and attributes it has already read, without
	 * passing an XmlElement through init and its name check.
	 */
	public Location (String text, TreeMap attributes) {
		_setAttributes(attributes);
		_setText(text);
	}

	public String tag()
	{
		return "location";
	}

	public byte[] docTypeBytes()
	{
		return $DocType.BYTES;
	}

	private final static byte[] tagBytes = UTF8.fromString("location"); //$NON-NLS-1$

	public byte[] tagBytes() {
		return tagBytes;
	}

	public String getLocationAttribute()
	{
		return _getAttribute("location");
	}

	public void setLocationAttribute(String location)
	{
		_setAttribute("location", location);
	}

	public String getIdAttribute()
	{
		return _getAttribute("id");
	}

	public void setIdAttribute(String id)
	{
		_setAttribute("id", id);
	}

	public String getIDAttribute()
	{
		return _getAttribute("ID");
	}

	public void setIDAttribute(String id)
	{
		_setAttribute("ID", id);
	}

	public boolean isText()
	{
		return true;
	}

	public String getText()
	{
		return _getText();
	}

	public void setText(String text)
	{
		_setText(text);
	}

	/**
	 * Attributes are not handled here; the XmlElement constructor sets them before it calls init.
	 */
	public void init(XmlElement xmlElt) {

		checkName(tag(), xmlElt);

		String text = xmlElt._getTextNormalize();
		_setText(text);
	}

}
