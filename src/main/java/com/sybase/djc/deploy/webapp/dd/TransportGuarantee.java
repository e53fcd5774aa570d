/*
 * Represents the text-only transport-guarantee element, whose content is one string plus
 * attributes; init checks a parsed element's name and takes its normalized text as that string.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class TransportGuarantee extends XmlElement
{
    /**
     * Construct an instance from the XML element.
     */
    public TransportGuarantee(final XmlElement e)
    {
	// Attributes are set before init because init only checks the name and sets the text.
	_setAttributes(e._getAttributes());
	init(e);
    }

    /**
     * Construct an empty instance.
     */
    public TransportGuarantee()
    {
	_setAttributes(null);
	// A fresh instance reads as empty text rather than null from getText.
	_setText("");
    }

    /**
     * Construct a copy of the from instance.
     */
    public TransportGuarantee(final TransportGuarantee from)
    {
	_setAttributes(from._getAttributes());
	_setText(from._getText());
    }

    /**
     * Construct an instance with the given text value and no attributes.
     */
    public TransportGuarantee(final String text)
    {
	_setAttributes(null);
	_setText(text);
    }

    /**
     * Construct an instance with the given text value and attributes.
     */
    public TransportGuarantee(final String text, final TreeMap attributes)
    {
	_setAttributes(attributes);
	_setText(text);
    }

    /***************************************************************** OVERRIDES */
    public String tag() { return "transport-guarantee"; }
    /**
     * Returns the same $DocType.BYTES as its sibling elements such as UrlPattern; only the tag
     * bytes differ.
     */
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }

    /************************************************************* SPECIAL ATTR */
    public String getTransportGuaranteeAttribute() { return _getAttribute("transport-guarantee"); }
    public void setTransportGuaranteeAttribute(final String value) { _setAttribute("transport-guarantee", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(final String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(final String value) { _setAttribute("ID", value); }

    /***************************************************************** TEXT ONLY */
    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    /**
     * The text is replaced in place, so a parent such as UserDataConstraint that holds this object
     * sees the new value.
     */
    public void setText(final String text) { _setText(text); }
    public void init(final XmlElement e)
    {
	checkName(tag(), e);
	// Normalized text is stored, so whitespace handling follows _getTextNormalize rather than the
	// raw text.
	_setText(e._getTextNormalize());
    }

    /******************************************************************* PRIVATE */
    static private final byte[] TAG_BYTES = UTF8.fromString("transport-guarantee");

}
