package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for "url-pattern"; unlike its sibling classes, it offers no named attribute
 * accessors.
 */
public class UrlPattern extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public UrlPattern(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	// Attributes are stored before init checks the tag name and reads the normalized text.
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public UrlPattern()
    {
	_setAttributes(null);
	_setText("");
    }

    /**
     * Construct a copy of the from instance.
     */
    public UrlPattern(final UrlPattern from)
    {
	_setAttributes(from._getAttributes());
	// The copy takes attributes and text through the source's getters, so the map may be shared.
	_setText(from._getText());
    }

    /**
     * Construct an instance with the given text value and no attributes.
     */
    public UrlPattern(final String text)
    {
	_setAttributes(null);
	_setText(text);
    }

    /**
     * Construct an instance with the given text value and attributes.
     */
    public UrlPattern(final String text, final TreeMap attributes)
    {
	_setAttributes(attributes);
	_setText(text);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "url-pattern"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /***************************************************************** TEXT ONLY */
    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    public void setText(final String text) { _setText(text); }
    public void init(final XmlElement e)
    {
	checkName(tag(), e);
	// Normalized text means whitespace around the pattern in the source is not kept.
	_setText(e._getTextNormalize());
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("url-pattern");

}
