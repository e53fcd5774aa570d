/*
 * Models a package-mapping element with one package-type child and one namespaceURI child, held in
 * two typed fields rather than in the inherited child list. init walks a parsed element's children
 * and maps each tag name through INDEX_MAP to a switch case. Each case builds the typed text child
 * from the child's normalized text and attributes. After the loop, init checks that both children
 * are present. _getChildren rebuilds the list from the two fields on every call, so the setters
 * and reset decide what the element lists as children.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class PackageMapping extends XmlElement {
    private static final byte[] TAG_BYTES = UTF8.fromString("package-mapping");
    /**
     * Attributes are copied before init because init reads only the child elements and never sets
     * attributes itself.
     */
    public PackageMapping(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }
    public PackageMapping() {
        _setAttributes(null);
    }
    /**
     * Copies the two child references, not the child objects, so a later setPackageType(String) or
     * setNamespaceURI(String) on either mapping changes the text that both mappings see.
     */
    public PackageMapping(PackageMapping from) {
        _packageType = from._packageType;
        _namespaceURI = from._namespaceURI;
    }
    public String tag() { return "package-mapping"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return TAG_BYTES; }
    public String getPackageMappingAttribute() { return _getAttribute("package-mapping"); }
    public void setPackageMappingAttribute(String value) { _setAttribute("package-mapping", value); }
    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { _setAttribute("id", value); }
    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { _setAttribute("ID", value); }
    public List getChildren() { return _getChildren(); }
    public List getChildren(Class withElementClass) { return _getChildren(withElementClass); }
    /**
     * Builds a fresh list on every call in the fixed order package-type then namespaceURI,
     * skipping a null field; editing the returned list does not change this element.
     */
    public List _getChildren() {
        LinkedList list = new LinkedList();
        PackageType packageType = getPackageType();
        if (packageType != null) {
            list.add(packageType);
        }
        NamespaceURI namespaceURI = getNamespaceURI();
        if (namespaceURI != null) {
            list.add(namespaceURI);
        }
        return list;
    }
    /**
     * Clears both children, so _getChildren returns an empty list until a setter runs again.
     */
    public void reset() {
        _packageType = null;
        _namespaceURI = null;
    }
    /**
     * Reuses an existing PackageType and only replaces its text, so attributes read into that
     * child are kept; only when the field is null does a new child with null attributes get
     * created.
     */
    public void setPackageType(String value) {
        if (_packageType == null) {
            _packageType = new PackageType();
        }
        _packageType.setText(value);
    }
    public PackageType getPackageType() { return _packageType; }
    public void setPackageType(PackageType value) { _packageType = value; }
    public void setNamespaceURI(String value) {
        if (_namespaceURI == null) {
            _namespaceURI = new NamespaceURI();
        }
        _namespaceURI.setText(value);
    }
    public NamespaceURI getNamespaceURI() { return _namespaceURI; }
    public void setNamespaceURI(NamespaceURI value) { _namespaceURI = value; }
    /**
     * Maps each accepted child tag to its case in init; a key must match a tag handled there, and
     * each number must match its case label.
     */
    private static HashMap INDEX_MAP = new HashMap(4);
    static {
        INDEX_MAP.put("package-type", new Integer(0));
        INDEX_MAP.put("namespaceURI", new Integer(1));
    }
    private PackageType _packageType;
    private NamespaceURI _namespaceURI;
    public void init(XmlElement element) {
        checkName("package-mapping", element);
        Iterator iter = element._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String tagName = child._getName();
            // An unknown tag gives a null index, so checkIndex must run before index.intValue() is
            // called in the switch.
            Integer index = (Integer) INDEX_MAP.get(tagName);
            checkIndex(index, child, element);
            switch (index.intValue()) {
                case 0:
                // A repeated package-type child replaces the earlier one, because
                // setPackageType(PackageType) overwrites the field.
                setPackageType(new PackageType(
                child._getTextNormalize(), child._getAttributes()));
                break;

                case 1:
                setNamespaceURI(new NamespaceURI(
                child._getTextNormalize(), child._getAttributes()));
                break;

            }
        }
        // The presence checks run after the loop, so the two children may appear in either order.
        checkPresent("package-type", getPackageType(), element);
        checkPresent("namespaceURI", getNamespaceURI(), element);
    }
}
