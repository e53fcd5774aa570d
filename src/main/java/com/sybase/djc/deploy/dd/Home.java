/*
 * Holds the text content and attributes of a home element. It is created either from a parsed
 * XmlElement, whose init checks the tag name and keeps the normalized text, or directly from a
 * string and an optional attribute map. isText returning true identifies it as a leaf that carries
 * only text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Home extends XmlElement
{

    public Home(XmlElement element)
    {
        // Attributes must be set here, before init, because init copies only the text.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Home()
    {
        // Starts with empty text and no attributes.
        _setAttributes(null);
        _setText("");
    }

    public Home(Home xmlObject)
    {
        // Takes the other element's attribute map and text, so the new element has the same
        // content.
        _setAttributes(xmlObject._getAttributes());
        _setText(xmlObject._getText());
    }

    public Home(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public Home(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    @Override
    public String tag()
    {
        return "home";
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

    private final static byte[] TAG_BYTES = UTF8.fromString("home");

    public String getHomeAttribute()
    {
        return _getAttribute("home");
    }

    public void setHomeAttribute(String home)
    {
        _setAttribute("home", home);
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
        // Checks the name against tag(), so tag() and TAG_BYTES must stay in step; the stored text
        // is the normalized form.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
