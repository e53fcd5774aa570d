/*
 * Represents the large-icon element as a text-only node: a normalized text value and an attribute
 * map. A parsed XmlElement goes through init, which checks the element name against tag() and
 * keeps the normalized text. The other constructors take the text and attributes directly, or from
 * another LargeIcon.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LargeIcon extends XmlElement
{
    /**
     * UTF-8 form of the tag, built once per class and returned by tagBytes().
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("large-icon");
    public LargeIcon (XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public LargeIcon ()
    {
        _setAttributes(null);
        _setText("");
    }

    public LargeIcon (LargeIcon from)
    {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  LargeIcon (String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public  LargeIcon (String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag ()
    {
        return "large-icon";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    /**
     * Reads an attribute whose key is the element's own name, large-icon.
     */
    public String getLargeIconAttribute ()
    {
        return _getAttribute("large-icon");
    }

    public void setLargeIconAttribute (String largeIcon)
    {
        _setAttribute("large-icon", largeIcon);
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

    public void init (XmlElement element)
    {
        // Checks the element's name against tag() before taking its text from _getTextNormalize.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
