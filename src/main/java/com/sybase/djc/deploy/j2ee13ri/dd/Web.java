/*
 * Models the web element. display-name and context-root are single children, while servlet,
 * resource-ref, ejb-ref and resource-env-ref may repeat and are kept in lists. init dispatches
 * each parsed child through indexMap: text children are built from normalized text and attributes,
 * and list entries receive the whole child element. It then passes display-name and context-root
 * to checkPresent. The list getters create an empty LinkedList whenever the field is null, so they
 * never return null, even after reset or a null passed to a list setter.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

public class Web
    extends XmlElement
{

    //--------------------------------------------------------------------------
    // Public Constructors

    public
    Web(
        XmlElement element
    ) {
        this._setAttributes(element._getAttributes());
        init(element);
    }

    public
    Web() {
        this._setAttributes(null);
    }

    public
    Web(
        Web from
    ) {
        // Copies references only: when the source lists exist, the copy shares those list
        // instances and child objects, so a servlet added through either object shows up in both.
        this._displayName = from._displayName;
        this._servletList = from._servletList;
        this._contextRoot = from._contextRoot;
        this._resourceRefList = from._resourceRefList;
        this._ejbRefList = from._ejbRefList;
        this._resourceEnvRefList = from._resourceEnvRefList;
    }

    //--------------------------------------------------------------------------
    // XmlElement Interface Methods

    public String
    tag() {
        return "web";
    }

    public byte[]
    docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[]
    tagBytes() {
        return tagBytes;
    }

    public java.util.List
    getChildren() {
        return this._getChildren();
    }

    public java.util.List
    getChildren(
        java.lang.Class withElementClass
    ) {
        return this._getChildren(withElementClass);
    }

    public java.util.List
    _getChildren() {
        // Order is display-name, all servlets, context-root, then the resource-ref, ejb-ref and
        // resource-env-ref entries. For example, two servlets and one ejb-ref give display-name,
        // servlet, servlet, context-root, ejb-ref. Calling the list getters here also allocates
        // empty lists as a side effect.
        LinkedList list = new LinkedList();
        DisplayName displayName = this.getDisplayName();
        if (displayName != null)
            list.add(displayName);
        java.util.List servletList = this.getServletList();
        // No null check is needed, because getServletList creates the list when it is absent.
        list.addAll(servletList);
        ContextRoot contextRoot = this.getContextRoot();
        if (contextRoot != null)
            list.add(contextRoot);
        java.util.List resourceRefList = this.getResourceRefList();
        list.addAll(resourceRefList);
        java.util.List ejbRefList = this.getEjbRefList();
        list.addAll(ejbRefList);
        java.util.List resourceEnvRefList = this.getResourceEnvRefList();
        list.addAll(resourceEnvRefList);
        return list;
    }

    public void
    reset() {
        this._displayName = null;
        // The getters make new empty lists on next use, so lists handed out before reset no longer
        // belong to this element.
        this._servletList = null;
        this._contextRoot = null;
        this._resourceRefList = null;
        this._ejbRefList = null;
        this._resourceEnvRefList = null;
    }

    //--------------------------------------------------------------------------
    // Property Access Methods

    public void
    setDisplayName(
        java.lang.String value
    ) {
        if (this._displayName == null)
            this._displayName = new DisplayName();
        this._displayName.setText(value);
    }

    public DisplayName
    getDisplayName() {
        return this._displayName;
    }

    public void
    setDisplayName(
        DisplayName value
    ) {
        this._displayName = value;
    }

    public void
    addServlet(
        Servlet value
    ) {
        // Goes through the getter, so the first add creates the list.
        this.getServletList().add(value);
    }

    public java.util.List
    getServletList() {
        if (this._servletList == null)
            this._servletList = new LinkedList();
        return this._servletList;
    }

    public void
    setServletList(
        java.util.List value
    ) {
        // Stores the caller's list itself, so later changes to it appear in this element; a null
        // is replaced by a new empty list on the next get.
        this._servletList = value;
    }

    public void
    setContextRoot(
        java.lang.String value
    ) {
        if (this._contextRoot == null)
            this._contextRoot = new ContextRoot();
        this._contextRoot.setText(value);
    }

    public ContextRoot
    getContextRoot() {
        return this._contextRoot;
    }

    public void
    setContextRoot(
        ContextRoot value
    ) {
        this._contextRoot = value;
    }

    public void
    addResourceRef(
        ResourceRef value
    ) {
        this.getResourceRefList().add(value);
    }

    public java.util.List
    getResourceRefList() {
        if (this._resourceRefList == null)
            this._resourceRefList = new LinkedList();
        return this._resourceRefList;
    }

    public void
    setResourceRefList(
        java.util.List value
    ) {
        this._resourceRefList = value;
    }

    public void
    addEjbRef(
        EjbRef value
    ) {
        this.getEjbRefList().add(value);
    }

    public java.util.List
    getEjbRefList() {
        if (this._ejbRefList == null)
            this._ejbRefList = new LinkedList();
        return this._ejbRefList;
    }

    public void
    setEjbRefList(
        java.util.List value
    ) {
        this._ejbRefList = value;
    }

    public void
    addResourceEnvRef(
        ResourceEnvRef value
    ) {
        this.getResourceEnvRefList().add(value);
    }

    public java.util.List
    getResourceEnvRefList() {
        if (this._resourceEnvRefList == null)
            this._resourceEnvRefList = new LinkedList();
        return this._resourceEnvRefList;
    }

    public void
    setResourceEnvRefList(
        java.util.List value
    ) {
        this._resourceEnvRefList = value;
    }

    //--------------------------------------------------------------------------

    private static final byte[] tagBytes = UTF8.fromString("web");

    /**
     * Tag-to-case table for init, filled once in the static block; its six entries must stay in
     * step with the case labels.
     */
    private static java.util.HashMap indexMap = new HashMap(12);

    private DisplayName _displayName;
    private java.util.List _servletList;
    private ContextRoot _contextRoot;
    private java.util.List _resourceRefList;
    private java.util.List _ejbRefList;
    private java.util.List _resourceEnvRefList;

    public void
    init(
        XmlElement element
    ) {
        checkName("web", element);
        // Parsing appends to existing lists and overwrites single children without clearing
        // earlier state, so a repeated display-name keeps the last one.
        Iterator iter = element._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement)iter.next();
            String tag = child._getName();
            // For a tag not in the map this is null, and checkIndex is given it before intValue()
            // would be called.
            Integer indexInt = (Integer)indexMap.get(tag);
            checkIndex(indexInt, child, element);
            int index = indexInt.intValue();
            switch (index) {
            case 0:
                setDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:
                // Repeating children receive the whole element, so their own constructors read its
                // nested content.
                addServlet(new Servlet(child));
                break;
            case 2:
                setContextRoot(new ContextRoot(child._getTextNormalize(), child._getAttributes()));
                break;
            case 3:
                addResourceRef(new ResourceRef(child));
                break;
            case 4:
                addEjbRef(new EjbRef(child));
                break;
            case 5:
                addResourceEnvRef(new ResourceEnvRef(child));
                break;
            }
        }
        // Only the two single-valued children are checked; the four lists may stay empty.
        checkPresent("display-name", this.getDisplayName(), element);
        checkPresent("context-root", this.getContextRoot(), element);
    }

    static {
        // For example "servlet" maps to 1, which routes to addServlet, and "ejb-ref" maps to 4,
        // which routes to addEjbRef.
        indexMap.put("display-name", new Integer(0));
        indexMap.put("servlet", new Integer(1));
        indexMap.put("context-root", new Integer(2));
        indexMap.put("resource-ref", new Integer(3));
        indexMap.put("ejb-ref", new Integer(4));
        indexMap.put("resource-env-ref", new Integer(5));
    }

}
