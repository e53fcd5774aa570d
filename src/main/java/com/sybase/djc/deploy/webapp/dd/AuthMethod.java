/*
 * Models the auth-method text element as normalized text plus id and ID attributes. A parsed
 * element goes through the XmlElement constructor, which takes its attributes and then calls init
 * to check the tag and take the text. The other constructors set text and attributes directly.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AuthMethod extends XmlElement
{
    private static final byte[] tagBytes                        = UTF8
                                                                    .fromString("auth-method");

    public AuthMethod(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public AuthMethod()
    {
        _setAttributes(null);
        // Text starts as the empty string, so getText on a new element returns "" rather than
        // null.
        _setText("");
    }

    public AuthMethod(final AuthMethod from)
    {

        // Takes the source's attributes and text through the base accessors.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public AuthMethod(final String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public AuthMethod(final String text, final TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "auth-method";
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

    public String getAuthMethodAttribute()
    {
        return _getAttribute("auth-method");
    }

    public void setAuthMethodAttribute(final String value)
    {
        _setAttribute("auth-method", value);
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
        // id and ID are separate attribute keys, so each pair of accessors reads and writes its
        // own value.
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value)
    {
        _setAttribute("ID", value);
    }

    @Override
    public boolean isText()
    {
        // Marks the element as carrying text content rather than child elements.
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
        // Only the text is taken here; the attributes were already set by the constructor that
        // calls init.
        checkName(tag(), from);
        _setText(from._getTextNormalize());
    }
}
