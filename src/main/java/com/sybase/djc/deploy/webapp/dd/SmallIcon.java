/*
 * Holds the small-icon element as a text-only node: a normalized text value plus optional
 * attributes. The XmlElement constructor copies the attributes and then parses through init. The
 * other constructors set the text and attributes directly.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class SmallIcon extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("small-icon");

    public SmallIcon (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public SmallIcon ()
    {
        _setAttributes (null);
        // The text starts as "" rather than null.
        _setText ("");
    }

    public SmallIcon (SmallIcon value)
    {
        // Takes the attributes and text of value through the same setters the other constructors
        // use.
        _setAttributes (value._getAttributes ());
        _setText (value._getText ());
    }

    public SmallIcon (String text)
    {
        _setAttributes (null);
        _setText (text);
    }

    public SmallIcon (String text, java.util.TreeMap attributes)
    {
        _setAttributes (attributes);
        _setText (text);
    }

    public String tag ()
    {
        return "small-icon";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }
    public String getSmallIconAttribute () { return _getAttribute ("small-icon"); }

    public void setSmallIconAttribute (String value) { _setAttribute ("small-icon", value); }

    public String getIdAttribute () { return _getAttribute ("id"); }

    public void setIdAttribute (String value) { _setAttribute ("id", value); }

    public String getIDAttribute () { return _getAttribute ("ID"); }

    public void setIDAttribute (String value) { _setAttribute ("ID", value); }

    /**
     * Returns true for every instance of this class.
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
        // Rejects an element whose name differs from tag() before storing its normalized text.
        checkName (tag(), element);
        _setText (element._getTextNormalize ());
    }

}
