package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * A text-only element; Connector requires exactly one to be present after parsing.
 */
public class EisType extends XmlElement
{
	// --------------------------------------------------------------------
	// $Element class
	// --------------------------------------------------------------------

	private static final byte[] TAG_BYTES =
		UTF8.fromString("eis-type");

	// constructor from a raw element
	public EisType(XmlElement element) {
		_setAttributes(element._getAttributes());
		init(element);
	}

	// default constructor
	public EisType() {
		_setAttributes(null);
		// Starts from empty text, not null, so getText on a new instance returns "".
		_setText("");
	}

	// copy constructor
	public EisType(EisType from) {
		// Attributes and text come straight from the source element's accessors, with no extra
		// copying here.
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	// default constructor with a given text value
	public EisType(String value) {
		_setAttributes(null);
		_setText(value);
	}

	// default constructor with a given attributes and text value
	public EisType(String value, TreeMap attributes) {
		// The attribute map is passed on as given; Connector.init hands in the parsed child's own
		// attributes.
		_setAttributes(attributes);
		_setText(value);
	}

	// return the tag name of this XML element
	public String tag() { return "eis-type"; }

	// return the DocType byte array
	public byte[] docTypeBytes() { return $DocType.BYTES; }

	// return a byte array encoding of the XML tag
	public byte[] tagBytes() { return TAG_BYTES; }

	// --------------------------------------------------------------------
	// Common XmlElement methods
	// --------------------------------------------------------------------

	// get the value of the eis-type attribute
	public String getEisTypeAttribute() {
		// Reads an attribute named "eis-type", separate from the text value.
		return _getAttribute("eis-type");
	}

	// set the value of the eis-type attribute
	public void setEisTypeAttribute(String value) {
		_setAttribute("eis-type",value);
	}

	// get the value of the id attribute
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	// set the value of the id attribute
	public void setIdAttribute(String value) {
		_setAttribute("id",value);
	}

	// get the value of the ID attribute
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	// set the value of the ID attribute
	public void setIDAttribute(String value) {
		_setAttribute("ID",value);
	}

	// returns true; this is a string-ish element
	public boolean isText() {
		return true;
	}

	// get the string-ish value
	public String getText() {
		return _getText();
	}

	// set the string-ish value
	public void setText(String text) {
		_setText(text);
	}

	// --------------------------------------------------------------------
	// $Init method
	// --------------------------------------------------------------------

	// Populate this element's text from a raw element after checking its name.
	public void init(XmlElement element) {
		checkName(tag(),element);
		// Normalized text is stored; the original spacing is not kept.
		_setText(element._getTextNormalize());
	}

}
