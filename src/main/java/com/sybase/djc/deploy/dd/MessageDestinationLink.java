/*
 * Holds the text-only message-destination-link element: one normalized text value and an attribute
 * map. From a parsed XmlElement, the constructor copies the attributes and calls init, which
 * checks the name and stores the normalized text. The other constructors take text and attributes
 * directly or from another instance. The tag methods expose the name, its cached UTF-8 bytes and
 * the doctype bytes shared across this package.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationLink extends XmlElement
{
    /**
     * Encoded from the tag once per class, so tagBytes() does no conversion on each call.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-link");
    public MessageDestinationLink (XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public MessageDestinationLink ()
    {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes both the attributes and the text from the source instance.
     */
    public MessageDestinationLink (MessageDestinationLink from)
    {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  MessageDestinationLink (String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public  MessageDestinationLink (String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag ()
    {
        return "message-destination-link";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    public String getMessageDestinationLinkAttribute ()
    {
        return _getAttribute("message-destination-link");
    }

    public void setMessageDestinationLinkAttribute (String messageDestinationLink)
    {
        _setAttribute("message-destination-link", messageDestinationLink);
    }

    public String getIdAttribute ()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute (String id)
    {
        _setAttribute("id", id);
    }

    public String getIDAttribute ()
    {
        return _getAttribute("ID");
    }

    public void setIDAttribute (String ID)
    {
        _setAttribute("ID", ID);
    }

    public boolean isText ()
    {
        return true;
    }

    public String getText ()
    {
        return _getText();
    }

    public void setText (String text)
    {
        _setText(text);
    }

    /**
     * The element name must match tag() before its text, read through _getTextNormalize, is
     * stored.
     */
    public void init (XmlElement element)
    {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
