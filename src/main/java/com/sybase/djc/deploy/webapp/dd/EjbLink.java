/*
 * Models the ejb-link text element as normalized text plus id and ID attributes. Parsing goes
 * through the XmlElement constructor, which takes the attributes and then calls init to check the
 * tag and read the text. The other constructors set text and attributes directly.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class EjbLink extends XmlElement
{
    private static final byte[] tagBytes                        = UTF8
                                                                    .fromString("ejb-link");

    public EjbLink(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public EjbLink()
    {
        _setAttributes(null);
        // Text defaults to "", so getText on a new element returns "" rather than null.
        _setText("");
    }

    public EjbLink(final EjbLink from)
    {

        // Takes the source's attributes and text through the base accessors.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public EjbLink(final String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public EjbLink(final String text, final TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "ejb-link";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes()
    {
        return tagBytes;
    }

    public String getEjbLinkAttribute()
    {
        return _getAttribute("ejb-link");
    }

    public void setEjbLinkAttribute(final String value)
    {
        _setAttribute("ejb-link", value);
    }

    public String getIdAttribute()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value)
    {
        _setAttribute("id", value);
    }

    public String getIDAttribute()
    {
        // id and ID are separate attribute keys, so each accessor pair has its own value.
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value)
    {
        _setAttribute("ID", value);
    }

    @Override
    public boolean isText()
    {
        return true;
    }

    public String getText()
    {
        return _getText();
    }

    public void setText(final String text)
    {
        _setText(text);
    }

    @Override
    public void init(final XmlElement from)
    {
        // The text is stored after normalizing; the attributes were set by the constructor that
        // calls init.
        checkName(tag(), from);
        _setText(from._getTextNormalize());
    }
}
