/*
 * Models the text-only java-variable-name element, which holds normalized text and an attribute
 * map. It can be built from a parsed XmlElement, in which case init checks the element name and
 * stores the normalized text. It can also be built directly from a string with an optional TreeMap
 * of attributes, or from another instance. tag(), tagBytes() and docTypeBytes() supply the element
 * name, its UTF-8 bytes and the shared doctype bytes.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JavaVariableName extends XmlElement
{
    /**
     * Encoded once per class, so tagBytes() returns this same array on each call instead of
     * encoding tag() again.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("java-variable-name");
    public JavaVariableName (XmlElement element)
    {
        // Attributes are set before init, because init only checks the name and fills in the text.
        _setAttributes(element._getAttributes());
        init(element);
    }

    public JavaVariableName ()
    {
        _setAttributes(null);
        _setText("");
    }

    public JavaVariableName (JavaVariableName from)
    {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  JavaVariableName (String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public  JavaVariableName (String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag ()
    {
        return "java-variable-name";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    public String getJavaVariableNameAttribute ()
    {
        return _getAttribute("java-variable-name");
    }

    public void setJavaVariableNameAttribute (String javaVariableName)
    {
        _setAttribute("java-variable-name", javaVariableName);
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
        // The expected name comes from tag(), so it matches the name that tagBytes() encodes.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
