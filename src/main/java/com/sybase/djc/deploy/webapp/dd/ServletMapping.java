/*
 * Models the servlet-mapping element, which pairs a servlet-name with a url-pattern. Unlike
 * Servlet, it keeps the two children in its own fields rather than in the base child list.
 * _getChildren builds a fresh list from those fields on each call. init fills the fields from a
 * parsed element and then requires both of them, while reset clears them.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;

public class ServletMapping extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("servlet-mapping");

    public ServletMapping (XmlElement value)
    {
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public ServletMapping ()
    {
        _setAttributes (null);
    }

    public ServletMapping (ServletMapping value)
    {
        // Copies only the two field references, so the new mapping shares the same ServletName and
        // UrlPattern objects with value. Attributes are not copied.
        _servletName = value._servletName;
        _urlPattern = value._urlPattern;
    }

    public String tag ()
    {
        return "servlet-mapping";
    }

    public byte[] docTypeBytes ()
    {
        return $DocType.BYTES;
    }

    public byte[] tagBytes ()
    {
        return tagBytes;
    }

    public String getServletMappingAttribute () { return _getAttribute ("servlet-mapping"); }

    public void setServletMappingAttribute (String value) { _setAttribute ("servlet-mapping", value); }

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
     * Builds a new list on every call, with servlet-name first and url-pattern second and null
     * fields left out. An empty mapping yields an empty list, and editing the returned list does
     * not change the mapping.
     */
    public java.util.List _getChildren ()
    {
        java.util.LinkedList list = new java.util.LinkedList ();

        ServletName servletName = getServletName ();
        if (servletName != null) { list.add (servletName); }

        UrlPattern urlPattern = getUrlPattern ();
        if (urlPattern != null) { list.add (urlPattern); }

        return list;
    } // _getChildren ()

    /**
     * Clears both children and leaves the attributes untouched.
     */
    public void reset ()
    {
        _servletName = null;
        _urlPattern = null;
    } // reset ()

    public void setServletName (String value)
    {
        // Creates the child only on first use; later calls change the text of the existing
        // ServletName and keep its attributes. For example, after init reads <servlet-name
        // id="a">x</servlet-name>, setServletName("y") leaves text y with id a still set.
        if (_servletName == null)
            _servletName = new ServletName ();
        _servletName.setText (value);
    } // setServletName ()

    public ServletName getServletName ()
    {
        return _servletName;
    }

    public void setServletName (ServletName value)
    { _servletName = value; }

    public void setUrlPattern (String value)
    {
        if (_urlPattern == null)
            _urlPattern = new UrlPattern ();
        _urlPattern.setText (value);
    } // setUrlPattern ()

    public UrlPattern getUrlPattern ()
    {
        return _urlPattern;
    }

    public void setUrlPattern (UrlPattern value)
    { _urlPattern = value; }

    private static HashMap indexMap = new HashMap (4);

    static {
        indexMap.put ("servlet-name", new Integer (0));
        indexMap.put ("url-pattern", new Integer (1));
    }

    /**
     * Both fields stay null until they are set or parsed, and the getters return null until then.
     */
    private ServletName _servletName;
    private UrlPattern _urlPattern;

    public void init (XmlElement element) {
        checkName ("servlet-mapping", element);
        java.util.Iterator iterator = element._getChildren ().iterator ();
        while (iterator.hasNext ()) {
            XmlElement child = (XmlElement) iterator.next ();
            String tagName = child._getName ();
            Integer _index = (Integer) indexMap.get (tagName);
            checkIndex (_index, child, element);
            switch (_index.intValue ()) {
                case 0:
                    // A repeated servlet-name or url-pattern replaces the earlier one, because the
                    // setters simply assign the field.
                    setServletName (new ServletName (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 1:
                    setUrlPattern (new UrlPattern (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                default:
                    continue;
            } // switch
        }

        // Both children are required; checkPresent receives the field, which is still null if the
        // tag never appeared.
        checkPresent ("servlet-name", getServletName (), element);
        checkPresent ("url-pattern", getUrlPattern (), element);
    }

}
