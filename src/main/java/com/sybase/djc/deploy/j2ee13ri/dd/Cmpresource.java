/*
 * Holds one cmpresource element as two typed children. init maps each child name through indexMap
 * to case 0 or 1. Case 0 builds a DsJndiName from normalized text and attributes, and case 1
 * builds a DefaultResourcePrincipal from the whole child; then init requires ds-jndi-name.
 * _getChildren returns the stored children in that fixed order and skips the null ones.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Cmpresource extends XmlElement {
    private static final byte tagBytes[] = UTF8.fromString("cmpresource");

    public Cmpresource(XmlElement doc)

    {
        _setAttributes(doc._getAttributes());
        init(doc);
    }

    public Cmpresource() {
        _setAttributes(null);
    }

    /**
     * Shares both child objects with the source instead of copying them, so text set through
     * setDsJndiName(String) on one instance is seen by both.
     */
    public Cmpresource(Cmpresource copy) {
        _dsJndiName = copy._dsJndiName;

        _defaultResourcePrincipal = copy._defaultResourcePrincipal;
    }

    public String tag() {
        return "cmpresource";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    //
    // Xml Element interface
    //

    //------------- Element children

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * Returns a new list on each call, with ds-jndi-name before default-resource-principal
     * whatever their document order; an empty instance gives an empty list.
     */
    public List _getChildren() {
        List children = new LinkedList();
        DsJndiName child_0 = getDsJndiName();

        if (child_0 != null)
            children.add(child_0);

        DefaultResourcePrincipal child_1 = getDefaultResourcePrincipal();

        if (child_1 != null)
            children.add(child_1);

        return children;
    }

    public void reset() {
        _dsJndiName = null;
        _defaultResourcePrincipal = null;
    }

    //
    // ds-jndi-name
    //
    public void setDsJndiName(String ds_jndi_name) {
        // Reuses the existing child and changes only its text, so its attributes stay; the first
        // call creates one with no attributes.
        if (this._dsJndiName == null) {
            this._dsJndiName = new DsJndiName();
        }
        this._dsJndiName.setText(ds_jndi_name);
    }

    public DsJndiName getDsJndiName() {
        return this._dsJndiName;
    }

    public void setDsJndiName(DsJndiName ds_jndi_name) {
        this._dsJndiName = ds_jndi_name;
    }

    //
    // default-resource-principal
    //

    public DefaultResourcePrincipal getDefaultResourcePrincipal() {
        return this._defaultResourcePrincipal;
    }

    public void setDefaultResourcePrincipal(DefaultResourcePrincipal default_resource_principal) {
        this._defaultResourcePrincipal = default_resource_principal;
    }

    /**
     * Name-to-case table for init; "ds-jndi-name" gives 0 and "default-resource-principal" gives
     * 1, and any other name gives null.
     */
    private static java.util.HashMap indexMap = new java.util.HashMap(4);

    static {
        indexMap.put("ds-jndi-name", new Integer(0));
        indexMap.put("default-resource-principal", new Integer(1));
    }

    private DsJndiName _dsJndiName;
    private DefaultResourcePrincipal _defaultResourcePrincipal;

    /**
     * A repeated child replaces the earlier one, since both cases assign a single field; an
     * unlisted name maps to null and reaches checkIndex before the switch.
     */
    public void init(XmlElement doc) {
        checkName("cmpresource", doc);

        Iterator iter = doc._getChildren().iterator();

        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            Integer iin = (Integer) indexMap.get(name);
            checkIndex(iin, child, doc);

            switch (iin.intValue()) {
            case 0:
                this.setDsJndiName(new DsJndiName(child._getTextNormalize(), child._getAttributes()));

                break;

            case 1:
                this.setDefaultResourcePrincipal(new DefaultResourcePrincipal(child));

                break;
            }
        }

        // Only ds-jndi-name is required here; default-resource-principal may be absent.
        checkPresent("ds-jndi-name", this.getDsJndiName(), doc);
    }
}
