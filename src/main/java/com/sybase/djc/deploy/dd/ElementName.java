package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Implementation of XmlElement for tag <code>element-name</code>
 */
public class ElementName extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("element-name");

    /** Make member from <code>XmlElement</code> */
    public ElementName(XmlElement element)
    {
        // The source element's attribute map is used as given before init copies its normalized
        // text.
        _setAttributes(element._getAttributes());
        // init fails through checkName when the element's name is not "element-name".
        init(element);
    }

    /**
     * Create empty instance.
     */
    public ElementName()
    {
        // No attributes and empty text, so getText returns "" rather than null.
        _setAttributes(null);
        _setText("");
    }


    /**
     * Copy constructor 
     */
    public ElementName(ElementName from)
    {
        // The copy takes the source's attribute map and text as returned by its getters.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }



    /**
     * Construct from a <code>String</code>.
     */
    public ElementName(String value)
    {
        _setAttributes(null);
        _setText(value);
    }



    /**
     * Construct from a <code>String</code>, and Attributes.
     */
    public ElementName(String value, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(value);
    }


    /** return <code>"element-name"</code> */
    public String tag() { return tag; }
    /**
     * Must match the name checkName expects in init; the byte form in tagBytes uses the same
     * spelling.
     */
    static final String tag = "element-name";

    public byte []
    docTypeBytes()
    {
        return $DocType.BYTES;
    }

    public byte []
    tagBytes()
    {
        return tagBytes;
    }


    // Attributes

    /** return value of attribute <code>element-name</code> */
    public String getElementNameAttribute() { return _getAttribute(_elementNameAttribute); }
    /**
     * An attribute that shares the element's own name; it is separate from the element text.
     */
    static final String _elementNameAttribute = "element-name";
    /** set value of attribute <code>element-name</code> */
    public void setElementNameAttribute(String v) { _setAttribute(_elementNameAttribute,v); }
    /** return value of attribute <code>id</code> */
    public String getIdAttribute() { return _getAttribute(_idAttribute); }
    static final String _idAttribute = "id";
    /** set value of attribute <code>id</code> */
    public void setIdAttribute(String v) { _setAttribute(_idAttribute,v); }
    /** return value of attribute <code>ID</code> */
    public String getIDAttribute() { return _getAttribute(_IDAttribute); }
    /**
     * Both "id" and "ID" are kept because attribute names are matched case-sensitively.
     */
    static final String _IDAttribute = "ID";
    /** set value of attribute <code>ID</code> */
    public void setIDAttribute(String v) { _setAttribute(_IDAttribute,v); }


    // Text
    public boolean isText() { return true; }

    /** return text in this <code>ElementName</code> element */
    public String getText() { return _getText(); }
    /** set text in this <code>ElementName</code> element */
    public void setText(String v) {_setText(v); }


    public void init(XmlElement element)
    {
        checkName(tag(), element);
        // Normalized text is stored, so surrounding whitespace in the source element is not kept.
        _setText(element._getTextNormalize());
    }
    
}
