package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Implementation of XmlElement for tag <code>env-entry-name</code>
 */
public class EnvEntryName extends XmlElement
{
    private static final byte[] tagBytes = UTF8.fromString("env-entry-name");

    /** Make member from <code>XmlElement</code> */
    public EnvEntryName(XmlElement element)
    {
        // The source element's attribute map is used as given before init copies its normalized
        // text.
        _setAttributes(element._getAttributes());
        // init fails through checkName when the element's name is not "env-entry-name".
        init(element);
    }

    /**
     * Create empty instance.
     */
    public EnvEntryName()
    {
        // No attributes and empty text, so getText returns "" rather than null.
        _setAttributes(null);
        _setText("");
    }


    /**
     * Copy constructor 
     */
    public EnvEntryName(EnvEntryName from)
    {
        // The copy takes the source's attribute map and text as returned by its getters.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }



    /**
     * Construct from a <code>String</code>.
     */
    public EnvEntryName(String value)
    {
        _setAttributes(null);
        _setText(value);
    }



    /**
     * Construct from a <code>String</code>, and Attributes.
     */
    public EnvEntryName(String value, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(value);
    }


    /** return <code>"env-entry-name"</code> */
    public String tag() { return tag; }
    /**
     * Must match the name checkName expects in init and the tag EnvEntry uses in setChild.
     */
    static final String tag = "env-entry-name";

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

    /** return value of attribute <code>env-entry-name</code> */
    public String getEnvEntryNameAttribute() { return _getAttribute(_envEntryNameAttribute); }
    /**
     * An attribute that shares the element's own name; it is separate from the element text.
     */
    static final String _envEntryNameAttribute = "env-entry-name";
    /** set value of attribute <code>env-entry-name</code> */
    public void setEnvEntryNameAttribute(String v) { _setAttribute(_envEntryNameAttribute,v); }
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

    /** return text in this <code>EnvEntryName</code> element */
    public String getText() { return _getText(); }
    /** set text in this <code>EnvEntryName</code> element */
    public void setText(String v) {_setText(v); }


    public void init(XmlElement element)
    {
        checkName(tag(), element);
        // Normalized text is stored, so surrounding whitespace in the source element is not kept.
        _setText(element._getTextNormalize());
    }
    
}
