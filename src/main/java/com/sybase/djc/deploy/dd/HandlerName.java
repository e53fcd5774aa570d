/*
 * Holds the text and attributes of a handler-name element, which Handler requires. It is built
 * from a parsed XmlElement, whose init checks the tag name and stores the normalized text, or
 * directly from a string with an optional attribute map, the form Handler.init and
 * Handler.setHandlerName use. isText returning true marks it as a text-only leaf.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerName extends XmlElement
{

    public HandlerName(XmlElement element)
    {
        // Copies the attributes before init runs, because init writes only the text.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public HandlerName()
    {
        _setAttributes(null);
        // Starts with empty text and no attributes, so the text is never left unset.
        _setText("");
    }

    public HandlerName(HandlerName xmlObject)
    {
        _setAttributes(xmlObject._getAttributes());
        _setText(xmlObject._getText());
    }

    public HandlerName(String text)
    {
        // Used by Handler.setHandlerName(String), so an element built this way has no attributes.
        _setAttributes(null);
        _setText(text);
    }

    public HandlerName(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "handler-name";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    private final static byte[] TAG_BYTES = UTF8.fromString("handler-name");

    public String getHandlerNameAttribute()
    {
        return _getAttribute("handler-name");
    }

    public void setHandlerNameAttribute(String handlerName)
    {
        _setAttribute("handler-name", handlerName);
    }

    public String getIdAttribute()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute(String id)
    {
        _setAttribute("id", id);
    }

    public String getIDAttribute()
    {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String ID)
    {
        _setAttribute("ID", ID);
    }

    /*
     * Text Node Access
     */

    /**
     * Return true
     */
    @Override
    public boolean isText()
    {
        return true;
    }

    public String getText()
    {
        return _getText();
    }

    public void setText(String text)
    {
        _setText(text);
    }

    /**
     * Populate self from the uninterpreted XML tree passed in.
     */
    @Override
    public void init(XmlElement element)
    {
        // Matches the element against tag(), then stores the text after normalization, so that
        // stray whitespace in the source does not reach getText.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
