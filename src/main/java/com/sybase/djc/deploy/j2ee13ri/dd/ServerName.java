/*
 * Represents the text-only server-name element: it holds attributes and a string, with no child
 * elements, and fills them from a parsed XmlElement or from given values.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class ServerName extends XmlElement
{
    /** public constructors **/
    public ServerName(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    /**
     * Starts with empty text rather than null, so getText returns a string until setText is given
     * null.
     */
    public ServerName()
    {
        _setAttributes(null);
        _setText("");
    }

    public ServerName(ServerName orig)
    {
        _setAttributes(orig._getAttributes());
        _setText(orig._getText());
    }

    public ServerName(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * Takes the text as given, with no tag check and none of the _getTextNormalize processing that
     * init applies.
     */
    public ServerName(String text, TreeMap attributes)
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
    private static final String TAG_BYTES_STRING = "server-name";

    private static final byte TAG_BYTES[] = UTF8.fromString(TAG_BYTES_STRING);

    /**
     * Checks the element's tag against tag() and stores its text from _getTextNormalize; child
     * elements of the source are not read.
     */
    public void init(XmlElement element)
    {

        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
