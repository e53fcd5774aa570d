/*
 * Models a description text element: normalized text plus id, ID and lang attributes. Parsing goes
 * through the XmlElement constructor, which takes the attributes and then lets init check the tag
 * and read the text. The remaining constructors set text and attributes directly, and isText
 * returning true marks the element as text-bearing.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Description extends XmlElement
{
    private static final byte[] tagBytes                        =
        UTF8.fromString("description");

    public Description(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Description()
    {
        _setAttributes(null);
        // Text starts empty, so getText on a new element returns "" instead of null.
        _setText("");
    }

    public Description(final Description from)
    {

        // Takes the source's attributes and text through the base accessors.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public Description(final String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public Description(final String text, final TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "description";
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

    public String getDescriptionAttribute()
    {
        return _getAttribute("description");
    }

    public void setDescriptionAttribute(final String value)
    {
        _setAttribute("description", value);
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
        // id and ID are separate attribute keys, so each pair of accessors works on its own value.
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
        // checkName is given tag(), so the expected name is "description"; only the text is read
        // here because the constructor already set the attributes.
        checkName(tag(), from);
        _setText(from._getTextNormalize());
    }
}
