/*
 * Models the empty distributable element, which carries attributes only and no text or children.
 * The XmlElement constructor takes the attributes, so init only checks the element's name, and
 * isEmpty reports true.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class Distributable extends XmlElement
{
    private static final byte[] tagBytes                        =
        UTF8.fromString("distributable");

    public Distributable(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public Distributable()
    {
        _setAttributes(null);
    }

    public Distributable(final Distributable from)
    {
        // Only attributes are taken, since the element has no content.
        _setAttributes(from._getAttributes());
    }

    @Override
    public String tag()
    {
        return "distributable";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes()
    {
        return tagBytes;
    }

    public String getDistributableAttribute()
    {
        return _getAttribute("distributable");
    }

    public void setDistributableAttribute(final String value)
    {
        _setAttribute("distributable", value);
    }

    public String getIdAttribute()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value)
    {
        _setAttribute("id", value);
    }

    public String getIDAttribute()
    {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value)
    {
        _setAttribute("ID", value);
    }

    @Override
    public void init(final XmlElement from)
    {
        // Nothing else is read because the element has no text or children.
        checkName(tag(), from);
    }

    @Override
    public boolean isEmpty()
    {
        // Always true, as the class keeps no text or children.
        return true;
    }
}
