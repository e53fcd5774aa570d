package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Text-only element for the "soap-role" tag; it holds one normalized string and optional
 * attributes.
 */
public class SoapRole extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public SoapRole(final XmlElement e)
    {
	_setAttributes(e._getAttributes());
	// Attributes are set before init runs the tag-name check, so a mismatched element fails only
	// after its attributes are stored.
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public SoapRole()
    {
	_setAttributes(null);
	_setText("");
    }

    /**
     * Construct a copy of the from instance.
     */
    public SoapRole(final SoapRole from)
    {
	_setAttributes(from._getAttributes());
	// The copy takes the source's attribute map and text through their getters, so the map may be
	// shared with the source.
	_setText(from._getText());
    }

    /**
     * Construct an instance with the given text value and no attributes.
     */
    public SoapRole(final String text)
    {
	_setAttributes(null);
	_setText(text);
    }

    /**
     * Construct an instance with the given text value and attributes.
     */
    public SoapRole(final String text, final TreeMap attributes)
    {
	_setAttributes(attributes);
	_setText(text);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "soap-role"; }
    /**
     * Uses the package-wide $DocType.BYTES, like the other element classes here.
     */
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getSoapRoleAttribute() { return _getAttribute("soap-role"); }
    public void setSoapRoleAttribute(final String value) { _setAttribute("soap-role", value); }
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
	// Normalization on parse means whitespace around the role text in the source is not kept.
	_setText(e._getTextNormalize());
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("soap-role");

}
