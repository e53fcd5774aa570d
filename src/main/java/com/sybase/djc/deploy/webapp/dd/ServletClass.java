/*
 * Holds the servlet-class element as a text-only node: a normalized text value plus optional
 * attributes. The XmlElement constructor copies the attributes and then parses through init. The
 * other constructors set the text and attributes directly.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class ServletClass extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("servlet-class");

    public ServletClass (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    /**
     * The text starts as "" rather than null, so getText returns a string even before any text is
     * set.
     */
    public ServletClass ()
    {
        _setAttributes (null);
        _setText ("");
    }

    public ServletClass (ServletClass value)
    {
        _setAttributes (value._getAttributes ());
        _setText (value._getText ());
    }

    public ServletClass (String text)
    {
        _setAttributes (null);
        _setText (text);
    }

    /**
     * Servlet.init uses this form, passing the child's normalized text and its attribute map.
     */
    public ServletClass (String text, java.util.TreeMap attributes)
    {
        _setAttributes (attributes);
        _setText (text);
    }

    public String tag ()
    {
        return "servlet-class";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }
    public String getServletClassAttribute () { return _getAttribute ("servlet-class"); }

    public void setServletClassAttribute (String value) { _setAttribute ("servlet-class", value); }

    public String getIdAttribute () { return _getAttribute ("id"); }

    public void setIdAttribute (String value) { _setAttribute ("id", value); }

    public String getIDAttribute () { return _getAttribute ("ID"); }

    public void setIDAttribute (String value) { _setAttribute ("ID", value); }

    /**
     * Returns true for each instance, whereas the container classes in these files do not override
     * it.
     */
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
        // The expected name comes from tag(), so the parse check and the written tag cannot drift
        // apart.
        checkName (tag(), element);
        // Only the normalized text is stored here; the constructor has already copied the
        // attributes.
        _setText (element._getTextNormalize ());
    }

}
