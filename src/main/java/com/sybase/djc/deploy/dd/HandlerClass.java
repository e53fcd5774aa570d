/*
 * Holds the text and attributes of a handler-class element. It is built either from a parsed
 * XmlElement, whose init checks the tag name and stores the normalized text, or directly from a
 * string with an optional attribute map, which is the form Handler.init uses. isText returning
 * true marks it as a leaf that carries only text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class HandlerClass extends XmlElement
{

    public HandlerClass(XmlElement element)
    {
        // Attributes are taken from the element before init is called, because init sets only the
        // text.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public HandlerClass()
    {
        // Starts with empty text and no attributes instead of leaving the text unset.
        _setAttributes(null);
        _setText("");
    }

    public HandlerClass(HandlerClass xmlObject)
    {
        _setAttributes(xmlObject._getAttributes());
        _setText(xmlObject._getText());
    }

    public HandlerClass(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public HandlerClass(String text, TreeMap attributes)
    {
        // Handler.init calls this with the child's normalized text and its attribute map, so the
        // attributes are kept without a second pass over the element.
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "handler-class";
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

    private final static byte[] TAG_BYTES = UTF8.fromString("handler-class");

    public String getHandlerClassAttribute()
    {
        return _getAttribute("handler-class");
    }

    public void setHandlerClassAttribute(String handlerClass)
    {
        _setAttribute("handler-class", handlerClass);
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
        // The expected name comes from tag(), so renaming the tag in tag() and TAG_BYTES also
        // updates this check.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
