/*
 * Models the display-name text element: normalized text with id, ID and lang attributes. When
 * built from a parsed XmlElement, the constructor takes the attributes and init checks the tag
 * name and stores the normalized text. The other constructors set text and attributes directly,
 * and isText returning true tells the base class that the element carries text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class DisplayName extends XmlElement
{
    private static final byte[] tagBytes                        = UTF8
                                                                    .fromString("display-name");

    public DisplayName(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public DisplayName()
    {
        _setAttributes(null);
        // Text starts as "", so a new element never reports null text until setText is given null.
        _setText("");
    }

    public DisplayName(final DisplayName from)
    {

        // Takes the source's attributes and text through the base accessors.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public DisplayName(final String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public DisplayName(final String text, final TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "display-name";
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

    public String getDisplayNameAttribute()
    {
        return _getAttribute("display-name");
    }

    public void setDisplayNameAttribute(final String value)
    {
        _setAttribute("display-name", value);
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
        // id and ID are separate attribute keys, each with its own accessor pair.
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value)
    {
        _setAttribute("ID", value);
    }

    public String getLangAttribute()
    {
        return _getAttribute("lang");
    }

    public void setLangAttribute(final String value)
    {
        _setAttribute("lang", value);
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
        // checkName is given tag(), so only an element named display-name passes; the text is then
        // normalized.
        checkName(tag(), from);
        _setText(from._getTextNormalize());
    }
}
