package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 This is the class to represent the ejb-local-ref element in the deployment
 descriptor of a J2EE web application WAR.

 The DTD definition for this element is

 <pre>
    <!ELEMENT ejb-local-ref (description?, ejb-ref-name, ejb-ref-type,
                             local-home, local, ejb-link?)>
 </pre>
 
 */
public class EjbLocalRef extends XmlElement {

    /**
     The constructor that loads an existing XML element.

     @param element the XML element to load
     */
    public EjbLocalRef(XmlElement element) {
        // The attributes are taken before init runs, so init reads only child elements and never
        // touches the attribute map.
        _setAttributes (element._getAttributes ());
        init (element);
    }

    /**
     The constructor that creates an empty element.
     */
    public EjbLocalRef() {
        // Starts with no attributes; every child field stays null until set, so getChildren on a
        // fresh instance returns an empty list.
        _setAttributes (null);
    }

    /**
     The copy constructor.

     @param from the instance from which to copy
     */
    public EjbLocalRef(EjbLocalRef from) {
        // Shallow copy: the description list and each child object are shared with the source, so
        // a change through one instance shows in the other. Attributes are not copied.
        _descriptionList = from._descriptionList;
        _ejbRefName = from._ejbRefName;
        _ejbRefType = from._ejbRefType;
        _localHome = from._localHome;
        _local = from._local;
        _ejbLink = from._ejbLink;
    }

    /**
     Get the XML tag.

     @return the XML tag
     */
    public String tag() {
        return "ejb-local-ref";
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
     * Get the ejb-local-ref attribute from this element
     *
     * @see #setEjbLocalRefAttribute
     */
    public String getEjbLocalRefAttribute() {
        return _getAttribute("ejb-local-ref");
    }

    /**
     * Set the ejb-local-ref attribute
     *
     * @see #getEjbLocalRefAttribute
     */
    public void setEjbLocalRefAttribute(String value) {
        _setAttribute ("ejb-local-ref", value);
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
        // Children are returned in the DTD order description, ejb-ref-name, ejb-ref-type,
        // local-home, local, ejb-link, whatever order the setters were called in. Absent optional
        // children are skipped rather than added as null.
        children.addAll(getDescriptionList());
        EjbRefName ejbRefName = getEjbRefName();
        if (ejbRefName != null) {
            children.add(ejbRefName);
        }
        EjbRefType ejbRefType = getEjbRefType();
        if (ejbRefType != null) {
            children.add(ejbRefType);
        }
        LocalHome localHome = getLocalHome();
        if (localHome != null) {
            children.add(localHome);
        }
        Local local = getLocal();
        if (local != null) {
            children.add(local);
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
        // Attributes are left as they are; only the child fields are cleared.
        _descriptionList = null;
        _ejbRefName = null;
        _ejbRefType = null;
        _localHome = null;
        _local = null;
        _ejbLink = null;
    }

    /**
     * Add an element to the description list
     *
     * @see #getDescriptionList
     * @see #setDescriptionList
     */
    public void addDescription(String value) {
        // Goes through getDescriptionList so the first add creates the list instead of failing on
        // null.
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
        // Reuses an existing child object, so its attributes survive and only its text changes.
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
        // Replaces the whole child, including its attributes; passing null removes it from
        // getChildren.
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
     * Set the local-home element
     * <p>
     The local-home element is required and has no default value.
     *
     * @see #getLocalHome
     */
    public void setLocalHome(String value) {
        if (_localHome == null) {
            _localHome = new LocalHome ();
        }
        _localHome.setText(value);
    }

    /**
     * Get the local-home element object
     *
     * @see #setLocalHome(String)
     */
    public LocalHome getLocalHome() {
        return _localHome;
    }

    /**
     * Set the local-home element
     * <p>
     The local-home element is required and has no default value.
     *
     * @see #getLocalHome
     */
    public void setLocalHome(LocalHome value) {
        _localHome = value;
    }

    /**
     * Set the local element
     * <p>
     The local element is required and has no default value.
     *
     * @see #getLocal
     */
    public void setLocal(String value) {
        if (_local == null) {
            _local = new Local ();
        }
        _local.setText(value);
    }

    /**
     * Get the local element object
     *
     * @see #setLocal(String)
     */
    public Local getLocal() {
        return _local;
    }

    /**
     * Set the local element
     * <p>
     The local element is required and has no default value.
     *
     * @see #getLocal
     */
    public void setLocal(Local value) {
        _local = value;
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

    private static final byte[] TAG_BYTES = UTF8.fromString("ejb-local-ref");

    /**
     * Maps each allowed child tag to its switch case in init; the numbers must match the case
     * labels there. A tag missing from this map is rejected by checkIndex.
     */
    private static HashMap<String,Integer> INDEX_MAP =
        new HashMap<String,Integer> (12);
    static {
        INDEX_MAP.put ("description", new Integer (0)); // index 0
        INDEX_MAP.put ("ejb-ref-name", new Integer (1)); // index 1
        INDEX_MAP.put ("ejb-ref-type", new Integer (2)); // index 2
        INDEX_MAP.put ("local-home", new Integer (3)); // index 3
        INDEX_MAP.put ("local", new Integer (4)); // index 4
        INDEX_MAP.put ("ejb-link", new Integer (5)); // index 5
    }

    private List _descriptionList;

    private EjbRefName _ejbRefName;

    private EjbRefType _ejbRefType;

    private LocalHome _localHome;

    private Local _local;

    private EjbLink _ejbLink;

    /**
     Initialize from an XmlElement

     @param element the element to read
     */
    public void init(XmlElement element) {

        // Fails early when handed an element whose name is not ejb-local-ref.
        checkName ("ejb-local-ref", element);

        Iterator iterator = element._getChildren().iterator();
        while (iterator.hasNext()) {
            XmlElement child = (XmlElement) iterator.next();
            String tag = child._getName ();
            // Lookup is by exact tag text, so case or namespace differences are not matched.
            Integer mapped = (Integer) INDEX_MAP.get (tag);

            // Must run before intValue below, since mapped is null for an unknown tag.
            checkIndex (mapped, child, element);

            int index = mapped.intValue ();

            switch (index) {
                case 0:
                    // Descriptions accumulate, so several description children are all kept in
                    // document order.
                    addDescription
                            (new Description (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 1:
                    // Single-valued children are overwritten, so when a tag repeats the last one
                    // wins. Text is whitespace-normalized before storing.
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
                    setLocalHome
                            (new LocalHome (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 4:
                    setLocal
                            (new Local (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

                case 5:
                    setEjbLink
                            (new EjbLink (child._getTextNormalize (),
                                              child._getAttributes ()));
                    break;

            }
        }

        // Required children are checked only after all children are read, so their order in the
        // input does not matter here. ejb-link is optional and is not checked.
        checkPresent("ejb-ref-name", getEjbRefName(), element);
        checkPresent("ejb-ref-type", getEjbRefType(), element);
        checkPresent("local-home", getLocalHome(), element);
        checkPresent("local", getLocal(), element);
    }

}
