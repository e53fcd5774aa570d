/*
 * Models the session-config element, whose only child is a session-timeout. The child lives in a
 * field, and _getChildren derives a one-item or empty list from it on each call. init reads a
 * parsed element into that field and, unlike Servlet and ServletMapping, requires no child at all.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;

public class SessionConfig extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("session-config");

    public SessionConfig (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public SessionConfig ()
    {
        _setAttributes (null);
    }

    public SessionConfig (SessionConfig value)
    {
        // Shares the SessionTimeout object with value; attributes are not copied.
        _sessionTimeout = value._sessionTimeout;
    }

    public String tag ()
    {
        return "session-config";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }

    public String getSessionConfigAttribute () { return _getAttribute ("session-config"); }

    public void setSessionConfigAttribute (String value) { _setAttribute ("session-config", value); }

    public String getIdAttribute () { return _getAttribute ("id"); }

    public void setIdAttribute (String value) { _setAttribute ("id", value); }

    public String getIDAttribute () { return _getAttribute ("ID"); }

    public void setIDAttribute (String value) { _setAttribute ("ID", value); }

    public java.util.List getChildren ()
    {
        return _getChildren ();
    }

    public java.util.List getChildren (Class withElementClass)
    {
        return _getChildren (withElementClass);
    }

    /**
     * Builds a new list on each call, holding one item when a timeout is set and nothing
     * otherwise.
     */
    public java.util.List _getChildren ()
    {
        java.util.LinkedList list = new java.util.LinkedList ();

        SessionTimeout sessionTimeout = getSessionTimeout ();
        if (sessionTimeout != null) { list.add (sessionTimeout); }

        return list;
    } // _getChildren ()

    public void reset ()
    {
        _sessionTimeout = null;
    } // reset ()

    /**
     * Reuses an existing SessionTimeout and replaces only its text, so its attributes survive. The
     * first call creates one with no attributes.
     */
    public void setSessionTimeout (String value)
    {
        if (_sessionTimeout == null)
            _sessionTimeout = new SessionTimeout ();
        _sessionTimeout.setText (value);
    } // setSessionTimeout ()

    public SessionTimeout getSessionTimeout ()
    {
        return _sessionTimeout;
    }

    public void setSessionTimeout (SessionTimeout value)
    { _sessionTimeout = value; }

    /**
     * A capacity of 2 keeps the single entry under the default load factor.
     */
    private static HashMap indexMap = new HashMap (2);

    static {
        indexMap.put ("session-timeout", new Integer (0));
    }

    private SessionTimeout _sessionTimeout;

    public void init (XmlElement element) {
        // The name check runs before any child is read.
        checkName ("session-config", element);
        java.util.Iterator iterator = element._getChildren ().iterator ();
        while (iterator.hasNext ()) {
            XmlElement child = (XmlElement) iterator.next ();
            String tagName = child._getName ();
            Integer _index = (Integer) indexMap.get (tagName);
            checkIndex (_index, child, element);
            switch (_index.intValue ()) {
                case 0:
                    // A later session-timeout child overwrites an earlier one, because the setter
                    // assigns the field.
                    setSessionTimeout (new SessionTimeout (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                default:
                    // Never reached, because indexMap holds only 0.
                    continue;
            } // switch
        }

    }

}
