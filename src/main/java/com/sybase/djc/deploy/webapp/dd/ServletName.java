/*
 * Holds the servlet-name element as a normalized text value with optional attributes. Servlet and
 * ServletMapping both build it in their init, passing text and attributes. Its own XmlElement
 * constructor instead checks the tag and normalizes the text itself.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class ServletName extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("servlet-name");

    public ServletName (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public ServletName ()
    {
        _setAttributes (null);
        // Empty text rather than null, so ServletMapping.setServletName(String) can create one and
        // then overwrite its text.
        _setText ("");
    }

    public ServletName (ServletName value)
    {
        _setAttributes (value._getAttributes ());
        _setText (value._getText ());
    }

    public ServletName (String text)
    {
        _setAttributes (null);
        _setText (text);
    }

    /**
     * This is the form both parent init methods call, with the child's normalized text and
     * attribute map.
     */
    public ServletName (String text, java.util.TreeMap attributes)
    {
        _setAttributes (attributes);
        _setText (text);
    }

    public String tag ()
    {
        return "servlet-name";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }
    /**
     * Reads an attribute on this element that is named like the tag itself, separate from the text
     * value.
     */
    public String getServletNameAttribute () { return _getAttribute ("servlet-name"); }

    public void setServletNameAttribute (String value) { _setAttribute ("servlet-name", value); }

    public String getIdAttribute () { return _getAttribute ("id"); }

    public void setIdAttribute (String value) { _setAttribute ("id", value); }

    public String getIDAttribute () { return _getAttribute ("ID"); }

    public void setIDAttribute (String value) { _setAttribute ("ID", value); }

    public boolean isText() { return true; }

    public String getText ()
    {
        return _getText();
    }

    /**
     * ServletMapping uses this setter to change the name in place while keeping the attributes.
     */
    public void setText (String value)
    {
        _setText (value);
    }

    public void init (XmlElement element) {
        // Throws off a mismatched element name before the text is taken, using tag() as the
        // expected name.
        checkName (tag(), element);
        _setText (element._getTextNormalize ());
    }

}
