package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for the "soap-header" tag; its content is a single normalized string plus
 * optional attributes, with no child elements.
 */
public class SoapHeader extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public SoapHeader(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	// Attributes are taken from e before init, which only checks the tag name and reads the
	// normalized text, so a wrong tag fails after the attributes are already set.
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public SoapHeader()
    {
	_setAttributes(null);
	_setText("");
    }

    /**
     * Construct a copy of the from instance.
     */
    public SoapHeader(final SoapHeader from)
    {
	_setAttributes(from._getAttributes());
	// The attribute map and text are taken from the source as returned by its getters, so whether
	// the copy shares the map depends on _getAttributes.
	_setText(from._getText());
    }

    /**
     * Construct an instance with the given text value and no attributes.
     */
    public SoapHeader(final String text)
    {
	_setAttributes(null);
	_setText(text);
    }

    /**
     * Construct an instance with the given text value and attributes.
     */
    public SoapHeader(final String text, final TreeMap attributes)
    {
	_setAttributes(attributes);
	_setText(text);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "soap-header"; }
    /**
     * $DocType.BYTES is shared by every element class in this package, so all of them serialize
     * with the same document type.
     */
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getSoapHeaderAttribute() { return _getAttribute("soap-header"); }
    public void setSoapHeaderAttribute(final String value) { _setAttribute("soap-header", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(final String value) { _setAttribute("id", value); }
    /**
     * "id" and "ID" are separate attributes because XML attribute names are case-sensitive.
     */
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(final String value) { _setAttribute("ID", value); }

    /***************************************************************** TEXT ONLY */
    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    public void setText(final String text) { _setText(text); }
    public void init(final XmlElement e)
    {
	checkName(tag(), e);
	// Text is normalized on parse, so the surrounding whitespace in the source document does not
	// reach getText.
	_setText(e._getTextNormalize());
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("soap-header");

}
