package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 This is the class to represent the ejb-ref element in the deployment
 descriptor of a J2EE web application WAR.

 The DTD definition for this element is

 <pre>
    <!ELEMENT ejb-ref (description?, ejb-ref-name, ejb-ref-type,
                       home, remote, ejb-link?)>
 </pre>
 
 */
public class EjbRef extends XmlElement {

    /**
     The constructor that loads an existing XML element.

     @param element the XML element to load
     */
    public EjbRef(XmlElement element) {
        // The attributes are taken before init runs, so init reads only child elements.
        _setAttributes (element._getAttributes ());
        init (element);
    }

    /**
     The constructor that creates an empty element.
     */
    public EjbRef() {
        _setAttributes (null);
    }

    /**
     The copy constructor.

     @param from the instance from which to copy
     */
    public EjbRef(EjbRef from) {
        // Shallow copy: the description list and child objects are shared with the source, and
        // attributes are not copied.
        _descriptionList = from._descriptionList;
        _ejbRefName = from._ejbRefName;
        _ejbRefType = from._ejbRefType;
        _home = from._home;
        _remote = from._remote;
        _ejbLink = from._ejbLink;
    }

    /**
     Get the XML tag.

     @return the XML tag
     */
    public String tag() {
        return "ejb-ref";
    }

    /**
     Get the XML document type.

     @return the XML document type
     */
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    /**
     Get the XML tag in UTF8 bytes.

     @return the XML tag in UTF8 bytes
     */
    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**
     * Get the ejb-ref attribute from this element
     *
     * @see #setEjbRefAttribute
     */
    public String getEjbRefAttribute() {
        return _getAttribute("ejb-ref");
    }

    /**
     * Set the ejb-ref attribute
     *
     * @see #getEjbRefAttribute
     */
    public void setEjbRefAttribute(String value) {
        _setAttribute ("ejb-ref", value);
    }

    /**
     * Get the id attribute from this element
     *
     * @see #setIdAttribute
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * Set the id attribute
     *
     * @see #getIdAttribute
     */
    public void setIdAttribute(String value) {
        _setAttribute ("id", value);
    }

    /**
     * Get the ID attribute from this element
     *
     * @see #setIDAttribute
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * Set the ID attribute
     *
     * @see #getIDAttribute
     */
    public void setIDAttribute(String value) {
        _setAttribute ("ID", value);
    }

    /**
     Get all the child element objects.

     @return a list of child element objects
     */
    public List getChildren() {
        return _getChildren();
    }

    /**
     Get all the child element objects of the specified class.

     @param withElementClass the class of child objects to select
     @return a list of child objects of the given class
     */
    public List getChildren(Class withElementClass) {
        return _getChildren (withElementClass);
    }

    /**
     Get all the child element objects.

     @return a list of child element objects
     */
    public List _getChildren() {
        List children = new LinkedList();
        // Output follows DTD order description, ejb-ref-name, ejb-ref-type, home, remote,
        // ejb-link, and skips null children. This call also creates the description list if it is
        // missing.
        children.addAll(getDescriptionList());
        EjbRefName ejbRefName = getEjbRefName();
        if (ejbRefName != null) {
            children.add(ejbRefName);
        }
        EjbRefType ejbRefType = getEjbRefType();
        if (ejbRefType != null) {
            children.add(ejbRefType);
        }
        Home home = getHome();
        if (home != null) {
            children.add(home);
        }
        Remote remote = getRemote();
        if (remote != null) {
            children.add(remote);
        }
        EjbLink ejbLink = getEjbLink();
        if (ejbLink != null) {
            children.add(ejbLink);
        }
        return children;
    }

    /**
     Reset the state of this element instance by resetting all fields.
     The default field value is <code>null</code>.
     */
    public void reset() {
        // Attributes are kept; only child fields are cleared.
        _descriptionList = null;
        _ejbRefName = null;
        _ejbRefType = null;
        _home = null;
        _remote = null;
        _ejbLink = null;
    }

    /**
     * Add an element to the description list
     *
     * @see #getDescriptionList
     * @see #setDescriptionList
     */
    public void addDescription(String value) {
        getDescriptionList().add(new Description(value));
    }

    /**
     * Add an element to the description list
     *
     * @see #getDescriptionList
     * @see #setDescriptionList
     */
    public void addDescription(Description value) {
        getDescriptionList().add(value);
    }

    /**
     * Get the description list of element objects.
     * <p>
     The list may be empty if the corresponding element is missing
     or unspecified.
     *
     * @see #setDescriptionList
     * @see #addDescription(String)
     * @see #addDescription(Description)
     */
    public List getDescriptionList() {
        // Lazy creation means callers never see null, even after reset or
        // setDescriptionList(null).
        if (_descriptionList == null) {
            _descriptionList = new LinkedList();
        }
        return _descriptionList;
    }

    /**
     * Set the description list to the given list of element objects.
     *
     * @see #getDescriptionList
     */
    public void setDescriptionList(List value) {
        _descriptionList = value;
    }

    /**
     * Set the ejb-ref-name element
     * <p>
     The ejb-ref-name element is required and has no default value.
     *
     * @see #getEjbRefName
     */
    public void setEjbRefName(String value) {
        // Reuses an existing child object, keeping its attributes and changing only its text.
        if (_ejbRefName == null) {
            _ejbRefName = new EjbRefName ();
        }
        _ejbRefName.setText(value);
    }

    /**
     * Get the ejb-ref-name element object
     *
     * @see #setEjbRefName(String)
     */
    public EjbRefName getEjbRefName() {
        return _ejbRefName;
    }

    /**
     * Set the ejb-ref-name element
     * <p>
     The ejb-ref-name element is required and has no default value.
     *
     * @see #getEjbRefName
     */
    public void setEjbRefName(EjbRefName value) {
        _ejbRefName = value;
    }

    /**
     * Set the ejb-ref-type element
     * <p>
     The ejb-ref-type element is required and has no default value.
     *
     * @see #getEjbRefType
     */
    public void setEjbRefType(String value) {
        if (_ejbRefType == null) {
            _ejbRefType = new EjbRefType ();
        }
        _ejbRefType.setText(value);
    }

    /**
     * Get the ejb-ref-type element object
     *
     * @see #setEjbRefType(String)
     */
    public EjbRefType getEjbRefType() {
        return _ejbRefType;
    }

    /**
     * Set the ejb-ref-type element
     * <p>
     The ejb-ref-type element is required and has no default value.
     *
     * @see #getEjbRefType
     */
    public void setEjbRefType(EjbRefType value) {
        _ejbRefType = value;
    }

    /**
     * Set the home element
     * <p>
     The home element is required and has no default value.
     *
     * @see #getHome
     */
    public void setHome(String value) {
        if (_home == null) {
            _home = new Home ();
        }
        _home.setText(value);
    }

    /**
     * Get the home element object
     *
     * @see #setHome(String)
     */
    public Home getHome() {
        return _home;
    }

    /**
     * Set the home element
     * <p>
     The home element is required and has no default value.
     *
     * @see #getHome
     */
    public void setHome(Home value) {
        _home = value;
    }

    /**
     * Set the remote element
     * <p>
     The remote element is required and has no default value.
     *
     * @see #getRemote
     */
    public void setRemote(String value) {
        if (_remote == null) {
            _remote = new Remote ();
        }
        _remote.setText(value);
    }

    /**
     * Get the remote element object
     *
     * @see #setRemote(String)
     */
    public Remote getRemote() {
        return _remote;
    }

    /**
     * Set the remote element
     * <p>
     The remote element is required and has no default value.
     *
     * @see #getRemote
     */
    public void setRemote(Remote value) {
        _remote = value;
    }

    /**
     * Set the ejb-link element
     * <p>
     The ejb-link element is not required and has no default value.
     *
     * @see #getEjbLink
     */
    public void setEjbLink(String value) {
        if (_ejbLink == null) {
            _ejbLink = new EjbLink ();
        }
        _ejbLink.setText(value);
    }

    /**
     * Get the ejb-link element object
     *
     * @see #setEjbLink(String)
     */
    public EjbLink getEjbLink() {
        return _ejbLink;
    }

    /**
     * Set the ejb-link element
     * <p>
     The ejb-link element is not required and has no default value.
     *
     * @see #getEjbLink
     */
    public void setEjbLink(EjbLink value) {
        _ejbLink = value;
    }

    private static final byte[] TAG_BYTES = UTF8.fromString("ejb-ref");

    /**
     * Tag to case number for the switch in init; both must change together. Unlisted tags are
     * rejected by checkIndex.
     */
    private static HashMap<String,Integer> INDEX_MAP =
        new HashMap<String,Integer> (12);
    static {
        INDEX_MAP.put ("description", new Integer (0)); // index 0
        INDEX_MAP.put ("ejb-ref-name", new Integer (1)); // index 1
        INDEX_MAP.put ("ejb-ref-type", new Integer (2)); // index 2
        INDEX_MAP.put ("home", new Integer (3)); // index 3
        INDEX_MAP.put ("remote", new Integer (4)); // index 4
        INDEX_MAP.put ("ejb-link", new Integer (5)); // index 5
    }

    private List _descriptionList;

    private EjbRefName _ejbRefName;

    private EjbRefType _ejbRefType;

    private Home _home;

    private Remote _remote;

    private EjbLink _ejbLink;

    /**
     Initialize from an XmlElement

     @param element the element to read
     */
    public void init(XmlElement element) {

        checkName ("ejb-ref", element);

        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName ();
            Integer mapped = (Integer) INDEX_MAP.get (tag);

            // Must run before intValue below, since mapped is null for an unknown tag.
            checkIndex (mapped, child, element);

            int index = mapped.intValue ();

            switch (index) {
                case 0:
                    // Descriptions accumulate; the other children overwrite, so for a repeated tag
                    // the last one wins.
                    addDescription
                            (new Description (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 1:
                    setEjbRefName
                            (new EjbRefName (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 2:
                    setEjbRefType
                            (new EjbRefType (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 3:
                    setHome
                            (new Home (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 4:
                    setRemote
                            (new Remote (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 5:
                    setEjbLink
                            (new EjbLink (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

            }
        }

        // Required children are checked after the loop, so missing home or remote is reported even
        // if the other children are valid. ejb-link is optional.
        checkPresent("ejb-ref-name", getEjbRefName(), element);
        checkPresent("ejb-ref-type", getEjbRefType(), element);
        checkPresent("home", getHome(), element);
        checkPresent("remote", getRemote(), element);
    }

}
