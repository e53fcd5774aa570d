/*
 * Models a servlet element with a required servlet-name and an optional principal child, built
 * from a parsed XmlElement. init checks the tag and dispatches each child by tag through
 * INDEX_MAP, then requires servlet-name after the loop. _getChildren returns the children that are
 * set in a fixed order, servlet-name before principal.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Servlet extends XmlElement
{
    /** public constructors **/
    public Servlet(XmlElement init)
    {
        _setAttributes(init._getAttributes());
        init(init);
    }

    public Servlet()
    {
        _setAttributes(null);
    }

    /**
     * Copies references only: the copy shares the same ServletName and Principal objects with the
     * original.
     */
    public Servlet(Servlet orig)
    {
        this._servletName = orig._servletName;
        this._principal = orig._principal;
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

    /* get children */
    public List getChildren()
    {
        return _getChildren();
    }

    /* get children by class */
    public List getChildren(Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    /* get children */
    public List _getChildren()
    {
        List list = new LinkedList();

        ServletName servletName = this.getServletName();
        if (servletName != null)
            list.add(servletName);

        Principal principal = this.getPrincipal();
        if (principal != null)
            list.add(principal);

        return list;
    }

    /* reset */
    public void reset()
    {
        _servletName = null;
        _principal = null;
    }

    /** servlet-name element **/
    public void setServletName(String value)
    {
        if (_servletName == null)
        	_servletName = new ServletName();
        _servletName.setText(value);
    }

    public ServletName getServletName()
    {
        return _servletName;
    }

    public void setServletName(ServletName value)
    {
        _servletName = value;
    }

    /** principal element **/
    public Principal getPrincipal()
    {
        return _principal;
    }

    public void setPrincipal(Principal value)
    {
        _principal = value;
    }

    /* static */
    private static final String TAG_BYTES_STRING = "servlet";

    private static final byte TAG_BYTES[] = UTF8.fromString(TAG_BYTES_STRING);

    /* private */
    private ServletName _servletName;

    private Principal _principal;

    /* map */
    private static HashMap INDEX_MAP = new HashMap(4);

    static
    {
        INDEX_MAP.put("servlet-name", new Integer(0));

        INDEX_MAP.put("principal", new Integer(1));
    }

    public void init(XmlElement element)
    {

        checkName(TAG_BYTES_STRING, element);
        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext())
        {
            XmlElement child = (XmlElement) iterator.next();

            String childName = child._getName();
            Integer integer = (Integer) INDEX_MAP.get(childName);
            // An unknown tag maps to null, which intValue below would fail on unless checkIndex
            // stops it first.
            checkIndex(integer, child, element);
            int index = integer.intValue();

            switch (index)
            { // 0, 1

            case 0: // case 0
            {
                // Later duplicates of either child replace earlier ones, so the last servlet-name
                // and the last principal win.
                setServletName(new ServletName(child._getTextNormalize(), child
                        ._getAttributes()));
            }
                break; // case 0

            case 1: // case 1
            {
                setPrincipal(new Principal(child));
            }
                break; // case 1

            } // end of switch
        } // end of while loop

        // Checked after the loop, so servlet-name may appear anywhere among the children;
        // principal has no such check and may be absent.
        checkPresent("servlet-name", getServletName(), element);
    }

}
