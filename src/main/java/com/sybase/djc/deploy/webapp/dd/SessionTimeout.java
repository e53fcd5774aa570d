/*
 * Holds the session-timeout element as a text-only node whose value stays a string. SessionConfig
 * builds it from normalized text and attributes during parsing, or creates an empty one and sets
 * the text later. Its own XmlElement constructor checks the tag and normalizes the text through
 * init.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class SessionTimeout extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("session-timeout");

    public SessionTimeout (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public SessionTimeout ()
    {
        _setAttributes (null);
        // The text starts as "" so that SessionConfig.setSessionTimeout(String) can create one and
        // then set the text.
        _setText ("");
    }

    public SessionTimeout (SessionTimeout value)
    {
        _setAttributes (value._getAttributes ());
        _setText (value._getText ());
    }

    public SessionTimeout (String text)
    {
        _setAttributes (null);
        _setText (text);
    }

    /**
     * SessionConfig.init calls this form with the child's normalized text and attribute map.
     */
    public SessionTimeout (String text, java.util.TreeMap attributes)
    {
        _setAttributes (attributes);
        _setText (text);
    }

    public String tag ()
    {
        return "session-timeout";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }
    public String getSessionTimeoutAttribute () { return _getAttribute ("session-timeout"); }

    public void setSessionTimeoutAttribute (String value) { _setAttribute ("session-timeout", value); }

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
     * The value is stored as given; any number format is neither parsed nor checked here.
     */
    public void setText (String value)
    {
        _setText (value);
    }

    public void init (XmlElement element) {
        // tag() provides the expected name for the check before the text is normalized and stored.
        checkName (tag(), element);
        _setText (element._getTextNormalize ());
    }

}
