/*
 * Holds the text-only listener-class element as normalized text plus an attribute map. The
 * parsed-element constructor copies the attributes and then calls init, which checks the name and
 * stores the normalized text. The other constructors set the text and attributes directly, or take
 * them from another ListenerClass. tag(), tagBytes() and docTypeBytes() give the name, its UTF-8
 * bytes and the shared doctype bytes.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ListenerClass extends XmlElement
{
    private static final byte[] TAG_BYTES = UTF8.fromString("listener-class");
    /**
     * Attributes are copied over before init, which sets only the text.
     */
    public ListenerClass (XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public ListenerClass ()
    {
        _setAttributes(null);
        _setText("");
    }

    public ListenerClass (ListenerClass from)
    {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  ListenerClass (String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public  ListenerClass (String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag ()
    {
        return "listener-class";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    public String getListenerClassAttribute ()
    {
        return _getAttribute("listener-class");
    }

    public void setListenerClassAttribute (String listenerClass)
    {
        _setAttribute("listener-class", listenerClass);
    }

    public String getIdAttribute ()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute (String id)
    {
        _setAttribute("id", id);
    }

    /**
     * Uses the key ID in upper case; getIdAttribute reads the separate lower-case key id.
     */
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

    public void init (XmlElement element)
    {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
