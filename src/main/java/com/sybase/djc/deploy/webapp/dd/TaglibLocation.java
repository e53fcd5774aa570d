package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for "taglib-location"; it holds one normalized string and optional attributes,
 * and is required inside Taglib.
 */
public class TaglibLocation extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public TaglibLocation(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	// Attributes come from e before init checks the tag name and stores the normalized text.
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public TaglibLocation()
    {
	_setAttributes(null);
	_setText("");
    }

    /**
     * Construct a copy of the from instance.
     */
    public TaglibLocation(final TaglibLocation from)
    {
	_setAttributes(from._getAttributes());
	// Copies attributes and text through the source's getters; whether the map is shared depends
	// on _getAttributes.
	_setText(from._getText());
    }

    /**
     * Construct an instance with the given text value and no attributes.
     */
    public TaglibLocation(final String text)
    {
	_setAttributes(null);
	_setText(text);
    }

    /**
     * Construct an instance with the given text value and attributes.
     */
    public TaglibLocation(final String text, final TreeMap attributes)
    {
	_setAttributes(attributes);
	_setText(text);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "taglib-location"; }
    /**
     * Uses the $DocType.BYTES shared by every element in this package.
     */
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getTaglibLocationAttribute() { return _getAttribute("taglib-location"); }
    public void setTaglibLocationAttribute(final String value) { _setAttribute("taglib-location", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(final String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(final String value) { _setAttribute("ID", value); }

    /***************************************************************** TEXT ONLY */
    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    public void setText(final String text) { _setText(text); }
    public void init(final XmlElement e)
    {
	checkName(tag(), e);
	// Text is normalized on parse, so whitespace around the location is dropped.
	_setText(e._getTextNormalize());
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("taglib-location");

}
