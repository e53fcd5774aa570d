/*
 * Maps the servlet element of a web-application deployment descriptor onto an object tree. Parsing
 * starts in the XmlElement constructor, which copies the source attributes and then calls init.
 * init walks the source children, looks each tag up in indexMap and wraps the child in the
 * matching typed class. It routes single-valued tags through setChild and list-valued ones through
 * addChild. Typed getters later find children by class, the list setters replace every child of
 * one class at once, and init finally requires that a servlet-name was read.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;

public class Servlet extends XmlElement {

    /**
     * The tag is encoded as UTF-8 once and shared by every instance. tagBytes hands out this same
     * array, so callers must not write into it.
     */
    private static final byte[] tagBytes = UTF8.fromString("servlet");

    public Servlet (XmlElement value)
    {
        // Attributes are set before init, which reads only the children of value.
        _setAttributes (value._getAttributes ());
        init (value);
    }

    public Servlet ()
    {
        // Builds an empty element with no attributes, to be filled through the setters and add
        // methods.
        _setAttributes (null);
    }

    public Servlet (Servlet value)
    {
        // Takes over only the child list of value; no attributes are set here.
        _setChildren (value._getChildren ());
    }

    /**
     * Must agree with the string in tagBytes and with the name init checks.
     */
    public String tag ()
    {
        return "servlet";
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
     * Reads an attribute literally named servlet on this element, which is separate from the
     * servlet-name child.
     */
    public String getServletAttribute () { return _getAttribute ("servlet"); }

    public void setServletAttribute (String value) { _setAttribute ("servlet", value); }

    public String getIdAttribute () { return _getAttribute ("id"); }

    public void setIdAttribute (String value) { _setAttribute ("id", value); }

    /**
     * ID and id are passed as different keys, each with its own accessor pair.
     */
    public String getIDAttribute () { return _getAttribute ("ID"); }

    public void setIDAttribute (String value) { _setAttribute ("ID", value); }

    public java.util.List getChildren ()
    {
        return _getChildren ();
    }

    /**
     * Filters children by element class through the base lookup; every list getter below relies on
     * it.
     */
    public java.util.List getChildren (Class withElementClass)
    {
        return _getChildren (withElementClass);
    }

    public void addIcon (Icon value)
    {
        addChild (value);
    }

    public java.util.List getIconList ()
    {
        return getChildren (Icon.class);
    }

    /**
     * Drops all Icon children, then adds the given objects through the list _getChildren returns.
     * addAll appends, so the new items follow whatever children remain, and their element type is
     * not checked.
     */
    public void setIconList (java.util.List value)
    {
        _removeChildren (Icon.class);
        _getChildren ().addAll (value);
    }

    public void setServletName (String value)
    {
        // Wraps the text in a new ServletName that has no attributes and passes it to setChild
        // under its tag name.
        setChild ("servlet-name",  new ServletName (value));
    }

    public ServletName getServletName ()
    {
        // Looks the child up by class, not by tag name; the cast assumes that whatever is found
        // for ServletName.class is a ServletName.
        return (ServletName) getChild (ServletName.class);
    }

    public void setServletName (ServletName value)
    { setChild ("servlet-name",  value); }

    public void addDisplayName (DisplayName value)
    {
        addChild (value);
    }

    public java.util.List getDisplayNameList ()
    {
        return getChildren (DisplayName.class);
    }

    public void setDisplayNameList (java.util.List value)
    {
        _removeChildren (DisplayName.class);
        _getChildren ().addAll (value);
    }

    public void addDescription (Description value)
    {
        addChild (value);
    }

    public java.util.List getDescriptionList ()
    {
        return getChildren (Description.class);
    }

    public void setDescriptionList (java.util.List value)
    {
        _removeChildren (Description.class);
        _getChildren ().addAll (value);
    }

    public void setServletClass (String value)
    {
        setChild ("servlet-class",  new ServletClass (value));
    }

    public ServletClass getServletClass ()
    {
        return (ServletClass) getChild (ServletClass.class);
    }

    public void setServletClass (ServletClass value)
    { setChild ("servlet-class",  value); }

    public void setJspFile (String value)
    {
        setChild ("jsp-file",  new JspFile (value));
    }

    public JspFile getJspFile ()
    {
        return (JspFile) getChild (JspFile.class);
    }

    public void setJspFile (JspFile value)
    { setChild ("jsp-file",  value); }

    public void setServletWrapperClass (String value)
    {
        setChild ("servlet-wrapper-class",  new ServletWrapperClass (value));
    }

    public ServletWrapperClass getServletWrapperClass ()
    {
        return (ServletWrapperClass) getChild (ServletWrapperClass.class);
    }

    public void setServletWrapperClass (ServletWrapperClass value)
    { setChild ("servlet-wrapper-class",  value); }

    public void addInitParam (InitParam value)
    {
        addChild (value);
    }

    public java.util.List getInitParamList ()
    {
        return getChildren (InitParam.class);
    }

    public void setInitParamList (java.util.List value)
    {
        _removeChildren (InitParam.class);
        _getChildren ().addAll (value);
    }

    /**
     * The text is kept exactly as given and is not parsed as a number here.
     */
    public void setLoadOnStartup (String value)
    {
        setChild ("load-on-startup",  new LoadOnStartup (value));
    }

    public LoadOnStartup getLoadOnStartup ()
    {
        return (LoadOnStartup) getChild (LoadOnStartup.class);
    }

    public void setLoadOnStartup (LoadOnStartup value)
    { setChild ("load-on-startup",  value); }

    /**
     * Run-as has only an element setter, because init builds it from the whole child element.
     */
    public RunAs getRunAs ()
    {
        return (RunAs) getChild (RunAs.class);
    }

    public void setRunAs (RunAs value)
    { setChild ("run-as",  value); }

    public void addSecurityRoleRef (SecurityRoleRef value)
    {
        addChild (value);
    }

    public java.util.List getSecurityRoleRefList ()
    {
        return getChildren (SecurityRoleRef.class);
    }

    public void setSecurityRoleRefList (java.util.List value)
    {
        _removeChildren (SecurityRoleRef.class);
        _getChildren ().addAll (value);
    }

    /**
     * Maps each allowed child tag to its case number in init's switch. A capacity of 22 keeps the
     * 11 entries under the default load factor, so the map never resizes. A new child tag needs
     * both an entry here and a matching case.
     */
    private static HashMap indexMap = new HashMap (22);
    static {
        indexMap.put ("icon", new Integer (0));
        indexMap.put ("servlet-name", new Integer (1));
        indexMap.put ("display-name", new Integer (2));
        indexMap.put ("description", new Integer (3));
        indexMap.put ("servlet-class", new Integer (4));
        indexMap.put ("jsp-file", new Integer (5));
        indexMap.put ("servlet-wrapper-class", new Integer (6));
        indexMap.put ("init-param", new Integer (7));
        indexMap.put ("load-on-startup", new Integer (8));
        indexMap.put ("run-as", new Integer (9));
        indexMap.put ("security-role-ref", new Integer (10));
    }

    public void init (XmlElement element) {
        // Rejects an element whose name is not servlet before any child is read.
        checkName ("servlet", element);
        java.util.Iterator iterator = element._getChildren ().iterator ();
        while (iterator.hasNext ()) {
            XmlElement child = (XmlElement) iterator.next ();
            String tagName = child._getName ();
            // The lookup gives null for a tag missing from indexMap, and checkIndex receives that
            // null before intValue unboxes it.
            Integer _index = (Integer) indexMap.get (tagName);
            checkIndex (_index, child, element);
            switch (_index.intValue ()) {
                case 0:
                    // Icon, InitParam, RunAs and SecurityRoleRef receive the whole child element
                    // because they have nested content. The text-only tags receive the normalized
                    // text plus the child's attributes.
                    addIcon (new Icon (child));
                    continue;
                case 1:
                    // Single-valued tags go through the set methods. Icon, display-name,
                    // description, init-param and security-role-ref go through the add methods.
                    setServletName (new ServletName (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 2:
                    addDisplayName (new DisplayName (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 3:
                    addDescription (new Description (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 4:
                    setServletClass (new ServletClass (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 5:
                    setJspFile (new JspFile (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 6:
                    setServletWrapperClass (new ServletWrapperClass (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 7:
                    addInitParam (new InitParam (child));
                    continue;
                case 8:
                    setLoadOnStartup (new LoadOnStartup (child._getTextNormalize (),
                        child._getAttributes ()));
                    continue;
                case 9:
                    setRunAs (new RunAs (child));
                    continue;
                case 10:
                    addSecurityRoleRef (new SecurityRoleRef (child));
                    continue;
                // Never reached, because indexMap holds only the values 0 to 10 and each one has a
                // case.
                default:
                    continue;
            } // switch
        }
        // Servlet-name is the only required child; servlet-class, jsp-file and the others may be
        // absent.
        checkPresent ("servlet-name", getServletName (), element);
    }

}
