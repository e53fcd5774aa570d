package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only "handler-class" element used inside a handler.
 */
public class HandlerClass
    extends XmlElement
{
    /**
     * Encoded once for the class and returned by tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("handler-class");

    /**
     * Construct from its corresponding XmlElement.
     */
    public HandlerClass(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        // Attributes are copied first; init then checks the tag name and stores the normalized
        // text.
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public HandlerClass()
    {
        _setAttributes(null);
        // The no-argument form starts with empty text rather than null.
        _setText("");
    }

    /**
     * Copying Constructor
     */
    public HandlerClass(HandlerClass that)
    {
        _setAttributes(that._getAttributes());
        _setText(that._getText());
    }

    /**
     * Text Constructor
     */
    public HandlerClass(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * Text and Attributes Constructor
     */
    public HandlerClass(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    /**
     * (defined by XmlElement)
     */
    public String tag()
    {
        return "handler-class";
    }

    /**
     * (defined by XmlElement)
     */
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    /**
     * (defined by XmlElement)
     */
    public byte[] tagBytes()
    {
        return $tagBytes;
    }

    /**
     * Get the 'handler-class' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getHandlerClassAttribute()
    {
            return _getAttribute("handler-class");
    }

    /**
     * Set the 'handler-class' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setHandlerClassAttribute(String value)
    {
            _setAttribute("handler-class", value);
    }

    /**
     * Get the 'id' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getIdAttribute()
    {
            return _getAttribute("id");
    }

    /**
     * Set the 'id' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setIdAttribute(String value)
    {
            _setAttribute("id", value);
    }

    /**
     * Get the 'ID' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getIDAttribute()
    {
            return _getAttribute("ID");
    }

    /**
     * Set the 'ID' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setIDAttribute(String value)
    {
            _setAttribute("ID", value);
    }

    /* (defined by XmlElement) 
     */
    public boolean isText()
    {
        return true;
    }

    /**
     * Get the element's text value.
     *
     *
     * @return The text value.
     */
    public String getText()
    {
        return _getText();
    }

    /**
     * Set the element's text value
     *
     * @param text The text value
     */
    public void setText(String text)
    {
        _setText(text);
    }

    /* (defined by XmlElement) 
     */
    public void init(XmlElement xmlElement)
    {
        checkName(tag(), xmlElement);

        // Stores the normalized text only after checkName has accepted the element.
        _setText(xmlElement._getTextNormalize());
    }
}
