package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for "taglib-uri"; it holds one normalized string and optional attributes, and
 * is required inside Taglib.
 */
public class TaglibUri extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public TaglibUri(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	// Attributes are stored before init runs the tag-name check and reads the text.
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public TaglibUri()
    {
	_setAttributes(null);
	_setText("");
    }

    /**
     * Construct a copy of the from instance.
     */
    public TaglibUri(final TaglibUri from)
    {
	_setAttributes(from._getAttributes());
	// The copy reads attributes and text through the source's getters, so the map may be shared.
	_setText(from._getText());
    }

    /**
     * Construct an instance with the given text value and no attributes.
     */
    public TaglibUri(final String text)
    {
	_setAttributes(null);
	_setText(text);
    }

    /**
     * Construct an instance with the given text value and attributes.
     */
    public TaglibUri(final String text, final TreeMap attributes)
    {
	_setAttributes(attributes);
	_setText(text);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "taglib-uri"; }
    /**
     * Uses the package-wide $DocType.BYTES.
     */
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getTaglibUriAttribute() { return _getAttribute("taglib-uri"); }
    public void setTaglibUriAttribute(final String value) { _setAttribute("taglib-uri", value); }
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
	// The URI text is normalized on parse, so the whitespace around it in the source is not kept.
	_setText(e._getTextNormalize());
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("taglib-uri");

}
