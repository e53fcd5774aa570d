/*
 * Represents the servlet-name text element, holding only attributes and a string. Servlet.init
 * builds one through the two-argument constructor from a child's text and attributes.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServletName extends XmlElement
{
    /** public constructors **/
    public ServletName(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    /**
     * Text starts as an empty string, not null, so a new instance has something to return from
     * getText.
     */
    public ServletName()
    {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Takes over the original's attributes and text through the base accessors.
     */
    public ServletName(ServletName orig)
    {
        _setAttributes(orig._getAttributes());
        _setText(orig._getText());
    }

    public ServletName(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    public ServletName(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    /** tag/docTypeBytes() **/
    public String tag()
    {
        return TAG_BYTES_STRING;
    }

    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    /** isText() **/
    public boolean isText()
    {
        return true;
    }

    /** get/set text **/
    public String getText()
    {
        return _getText();
    }

    public void setText(String text)
    {
        _setText(text);
    }

    /* static */
    private static final String TAG_BYTES_STRING = "servlet-name";

    private static final byte TAG_BYTES[] = UTF8.fromString(TAG_BYTES_STRING);

    /**
     * Verifies the tag via tag() and keeps only the text from _getTextNormalize; nested elements
     * in the source are ignored.
     */
    public void init(XmlElement element)
    {

        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
