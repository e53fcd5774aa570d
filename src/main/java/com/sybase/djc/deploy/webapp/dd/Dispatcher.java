/*
 * Models the dispatcher text element as normalized text plus id and ID attributes. A parsed
 * element is handled by the XmlElement constructor: it takes the attributes, then init checks the
 * tag and stores the normalized text. The other constructors set text and attributes directly.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Dispatcher extends XmlElement
{
    private static final byte[] tagBytes                        = UTF8
                                                                    .fromString("dispatcher");

    public Dispatcher(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Dispatcher()
    {
        _setAttributes(null);
        // Empty text by default, so getText on a new element returns "" rather than null.
        _setText("");
    }

    public Dispatcher(final Dispatcher from)
    {

        // Takes the source's attributes and text through the base accessors.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public Dispatcher(final String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public Dispatcher(final String text, final TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "dispatcher";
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

    public String getDispatcherAttribute()
    {
        return _getAttribute("dispatcher");
    }

    public void setDispatcherAttribute(final String value)
    {
        _setAttribute("dispatcher", value);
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
        // id and ID are distinct keys, so the two accessor pairs never share a value.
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
        // Only the text is read; the attributes were set by the constructor before init was
        // called.
        checkName(tag(), from);
        _setText(from._getTextNormalize());
    }
}
