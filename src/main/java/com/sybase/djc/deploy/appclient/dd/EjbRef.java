/*
 * Models one ejb-ref element of the client deployment descriptor, with up to six kinds of child
 * element held in fields. init walks the children of a generic XmlElement and maps each tag
 * through the static indexMap to a switch case. Each case builds the matching typed child from the
 * normalized text and attributes and stores it through a setter. Required children are checked
 * only after the whole loop. _getChildren rebuilds the output list from the fields on every call,
 * so the fields are the only state.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;

public class EjbRef extends XmlElement {

    private static final byte[] tagBytes = UTF8.fromString("ejb-ref");

    /**
     * Attributes are taken over before init runs, and init fills only the child fields, so the
     * element keeps its own attributes next to the parsed children.
     */
    public EjbRef(XmlElement e) {
        _setAttributes(e._getAttributes());
        init(e);
    }

    public EjbRef() {
        // Leaves every child field null; the description list is created lazily on first access.
        _setAttributes(null);
    }

    /**
     * Copies field references only, so the description list and each child element are shared with
     * d. Adding a description or calling setText on a child through one object shows in the other.
     * The attributes of d are not carried over.
     */
    public EjbRef(EjbRef d) {
        _descriptionList = d._descriptionList;
        _ejbRefName = d._ejbRefName;
        _ejbRefType = d._ejbRefType;
        _home = d._home;
        _remote = d._remote;
        _ejbLink = d._ejbLink;
    }

    public String tag() {
        return "ejb-ref";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
    }

    /**
     * Gets the "ejb-ref" attribute
     */
    public String getEjbRefAttribute() {
        return _getAttribute("ejb-ref");
    }

    /**
     * Sets the "ejb-ref" attribute
     */
    public void setEjbRefAttribute(String value) {
        _setAttribute("ejb-ref", value);
    }

    /**
     * Gets the "id" attribute
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * Sets the "id" attribute
     */
    public void setIdAttribute(String value) {
        _setAttribute("id", value);

    }

    /**
     * Gets the "ID" attribute
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * Sets the "ID" attribute
     */
    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    public java.util.List getChildren() {
        return _getChildren();
    }

    public java.util.List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * The order is fixed: all descriptions, then ejb-ref-name, ejb-ref-type, home, remote and
     * ejb-link, with null children skipped. Example: one description plus name, type, home and
     * remote gives a list of five.
     */
    public java.util.List _getChildren() {
        java.util.List l = new java.util.LinkedList();

        // getDescriptionList creates the list when it is null, so even this read leaves
        // _descriptionList non-null.
        l.addAll(getDescriptionList());
        EjbRefName e2 = getEjbRefName();
        if (e2 != null) {
            l.add(e2);
        }
        EjbRefType e3 = getEjbRefType();
        if (e3 != null) {
            l.add(e3);
        }
        Home e4 = getHome();
        if (e4 != null) {
            l.add(e4);
        }
        Remote e5 = getRemote();
        if (e5 != null) {
            l.add(e5);
        }
        EjbLink e6 = getEjbLink();
        if (e6 != null) {
            l.add(e6);
        }
        return l;
    }

    /**
     * Clears children only; attributes set through a constructor or the attribute setters stay.
     */
    public void reset() {
        _descriptionList = null;
        _ejbRefName = null;
        _ejbRefType = null;
        _home = null;
        _remote = null;
        _ejbLink = null;
    }

    public void addDescription(String str) {
        getDescriptionList().add(new Description(str));
    }

    public void addDescription(Description _e) {
        getDescriptionList().add(_e);
    }

    /**
     * Creates an empty list lazily, so callers never get null here, even after reset or
     * setDescriptionList(null).
     */
    public java.util.List getDescriptionList() {
        if (_descriptionList == null) {
            _descriptionList = new java.util.LinkedList();
        }
        return _descriptionList;
    }

    public void setDescriptionList(java.util.List newList) {
        _descriptionList = newList;
    }

    /**
     * Sets the <code>ejb-ref-name</code> element
     */
    public void setEjbRefName(java.lang.String str) {
        // Reuses an existing child so that its attributes survive and only its text changes; a
        // newly created child has no attributes.
        if (_ejbRefName == null) {
            _ejbRefName = new EjbRefName();
        }
        _ejbRefName.setText(str);
    }

    public EjbRefName getEjbRefName() {
        return _ejbRefName;
    }

    /**
     * Sets the <code>ejb-ref-name</code> element
     */
    public void setEjbRefName(EjbRefName value) {
        _ejbRefName = value;
    }

    /**
     * Sets the <code>ejb-ref-type</code> element
     */
    public void setEjbRefType(java.lang.String str) {
        if (_ejbRefType == null) {
            _ejbRefType = new EjbRefType();
        }
        _ejbRefType.setText(str);
    }

    public EjbRefType getEjbRefType() {
        return _ejbRefType;
    }

    /**
     * Sets the <code>ejb-ref-type</code> element
     */
    public void setEjbRefType(EjbRefType value) {
        _ejbRefType = value;
    }

    /**
     * Sets the <code>home</code> element
     */
    public void setHome(java.lang.String str) {
        if (_home == null) {
            _home = new Home();
        }
        _home.setText(str);
    }

    public Home getHome() {
        return _home;
    }

    /**
     * Sets the <code>home</code> element
     */
    public void setHome(Home value) {
        _home = value;
    }

    /**
     * Sets the <code>remote</code> element
     */
    public void setRemote(java.lang.String str) {
        if (_remote == null) {
            _remote = new Remote();
        }
        _remote.setText(str);
    }

    public Remote getRemote() {
        return _remote;
    }

    /**
     * Sets the <code>remote</code> element
     */
    public void setRemote(Remote value) {
        _remote = value;
    }

    /**
     * Sets the <code>ejb-link</code> element
     */
    public void setEjbLink(java.lang.String str) {
        if (_ejbLink == null) {
            _ejbLink = new EjbLink();
        }
        _ejbLink.setText(str);
    }

    public EjbLink getEjbLink() {
        return _ejbLink;
    }

    /**
     * Sets the <code>ejb-link</code> element
     */
    public void setEjbLink(EjbLink value) {
        _ejbLink = value;
    }

    /**
     * Maps each allowed child tag to its switch case in init; it is filled once in the static
     * block and shared by all instances.
     */
    private static HashMap indexMap = new HashMap(12);
    private java.util.List _descriptionList;
    private EjbRefName _ejbRefName;
    private EjbRefType _ejbRefType;
    private Home _home;
    private Remote _remote;
    private EjbLink _ejbLink;

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("ejb-ref-name", new Integer(1));
        indexMap.put("ejb-ref-type", new Integer(2));
        indexMap.put("home", new Integer(3));
        indexMap.put("remote", new Integer(4));
        indexMap.put("ejb-link", new Integer(5));
    }

    public void init(XmlElement e) {
        Iterator i;
        XmlElement e2;
        String tag;
        Integer _i;

        checkName("ejb-ref", e);

        i = e._getChildren().iterator();
        while (i.hasNext()) {
            e2 = (XmlElement) i.next();

            tag = e2._getName();

            // Any tag other than the six keys gives null here, which is why checkIndex runs before
            // the switch unboxes _i.
            _i = (Integer) indexMap.get(tag);
            checkIndex(_i, e2, e);

            switch (_i.intValue()) {
                case 0:
                    // Repeated description children all append, while the single-valued cases
                    // below overwrite: with two ejb-link children, the later one wins.
                    addDescription(new Description(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 1:
                    setEjbRefName(new EjbRefName(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 2:
                    setEjbRefType(new EjbRefType(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 3:
                    setHome(new Home(e2._getTextNormalize(), e2._getAttributes()));
                    break;
                case 4:
                    setRemote(new Remote(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
                case 5:
                    setEjbLink(new EjbLink(e2._getTextNormalize(), e2
                        ._getAttributes()));
                    break;
            }
        }
        // Presence is checked after the loop, so child order in the source does not matter, and
        // ejb-link and description are optional. Fields are not cleared first, so children left
        // over from an earlier fill also count as present.
        checkPresent("ejb-ref-name", getEjbRefName(), e);
        checkPresent("ejb-ref-type", getEjbRefType(), e);
        checkPresent("home", getHome(), e);
        checkPresent("remote", getRemote(), e);
    }

}
