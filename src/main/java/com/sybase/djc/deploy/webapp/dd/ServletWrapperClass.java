/*
 * Holds the servlet-wrapper-class element as a text-only node. Text and attributes are either set
 * directly or parsed through init, which checks the tag and normalizes the text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class ServletWrapperClass extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("servlet-wrapper-class");

    public ServletWrapperClass (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public ServletWrapperClass ()
    {
        _setAttributes (null);
        // The text starts as "" rather than null.
        _setText ("");
    }

    public ServletWrapperClass (ServletWrapperClass value)
    {
        _setAttributes (value._getAttributes ());
        _setText (value._getText ());
    }

    public ServletWrapperClass (String text)
    {
        _setAttributes (null);
        _setText (text);
    }

    /**
     * Servlet.init calls this form, passing the child's normalized text and attributes.
     */
    public ServletWrapperClass (String text, java.util.TreeMap attributes)
    {
        _setAttributes (attributes);
        _setText (text);
    }

    public String tag ()
    {
        return "servlet-wrapper-class";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }

    public boolean isText() { return true; }

    public String getText ()
    {
        return _getText();
    }

    public void setText (String value)
    {
        _setText (value);
    }

    public void init (XmlElement element) {
        // The name is checked against tag() before the normalized text replaces any earlier value.
        checkName (tag(), element);
        _setText (element._getTextNormalize ());
    }

}
