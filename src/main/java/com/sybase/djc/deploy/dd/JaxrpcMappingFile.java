/*
 * Models the text-only jaxrpc-mapping-file element, whose content is one normalized string plus an
 * attribute map. An instance can come from a parsed XmlElement, where init verifies the name
 * before it stores the normalized text. It can also come from a string with an optional TreeMap of
 * attributes, or from another instance. The tag methods supply the name, its cached UTF-8 bytes
 * and the shared doctype bytes.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JaxrpcMappingFile extends XmlElement
{
    private static final byte[] TAG_BYTES = UTF8.fromString("jaxrpc-mapping-file");
    public JaxrpcMappingFile (XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public JaxrpcMappingFile ()
    {
        // With no source, the attributes start null and the text starts as the empty string rather
        // than null.
        _setAttributes(null);
        _setText("");
    }

    public JaxrpcMappingFile (JaxrpcMappingFile from)
    {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  JaxrpcMappingFile (String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public  JaxrpcMappingFile (String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag ()
    {
        return "jaxrpc-mapping-file";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return TAG_BYTES;
    }

    public String getJaxrpcMappingFileAttribute ()
    {
        return _getAttribute("jaxrpc-mapping-file");
    }

    public void setJaxrpcMappingFileAttribute (String jaxrpcMappingFile)
    {
        _setAttribute("jaxrpc-mapping-file", jaxrpcMappingFile);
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
     * Reads the key ID in upper case, which is a different key from the lower-case id that
     * getIdAttribute reads.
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
