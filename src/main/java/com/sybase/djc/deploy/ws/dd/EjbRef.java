package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * class for element "ejb-ref"
 *     The ejb-ref element declares a reference to an
 *     enterprise bean's home. The declaration consists of:
 * 
 *         - optional descriptions
 *         - the EJB reference name
 *         - the expected type of the referenced enterprise bean
 *         - the expected home and remote interfaces of the
 *           referenced enterprise bean
 *         - optional ejb-link information, used to specify the
 *           referenced enterprise bean
 */
public class EjbRef extends XmlElement
{
	static private final byte [] tagBytes = UTF8.fromString("ejb-ref");

	/**
     * create an element from the specified XMLElement
     * takes over its attributes and reads its children; the element name is checked
     */
	public EjbRef(XmlElement other)
	{
		// Attributes are set first; init then fills the children and rejects a source with a
		// different element name.
		_setAttributes(other._getAttributes());
		init(other);
	}
	
	/**
	 * create an empty element without attributes
	 */
	public EjbRef() {
		_setAttributes(null);
	}

	/**
     * create an element as a copy of the specified element
     * the children of the specified element are taken over
     */
	public EjbRef(EjbRef other)
	{
		// The attributes and the children are taken over.
		this._setAttributes(other._getAttributes());
		this._setChildren(other._getChildren());
	}

	public String tag()
	{
		return "ejb-ref";
	}

	public byte [] docTypeBytes()
	{
		return $DocType.BYTES;
	}

	public byte [] tagBytes()
	{
		return tagBytes;
	}

	/*
     * method for attribute "ejb-ref"
     * Legal Values = String
     */
	public String getEjbRefAttribute() {
		return _getAttribute("ejb-ref");
	}

	public void setEjbRefAttribute(String value) {
		_setAttribute("ejb-ref", value);
	}
	

	/*
     * method for attribute "id"
     * Unique id for this element within the document.
     * Legal Values = ID
     */
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}
	

	/*
     * method for attribute "ID"
     * Unique id for this element within the document.
     * Legal Values = ID
     */
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}
	

	public List getChildren()
	{
		return _getChildren();
	}

	public List getChildren(Class withElementClass)
	{
		return _getChildren(withElementClass);
	}

	/** 
     * method for repeating child element "description"
     * Adds the given Description element to the children
     * @param value element to be added
     */
	public void addDescription(Description value) {
		// Descriptions are appended in call order and may repeat, unlike the single-valued
		// children set by setChild.
		this.addChild(value);
	}
	
	/**
     * method for repeating child element "description"
     * Returns the list of repeating children of type Description
     */
	public List getDescriptionList() {
		return getChildren(Description.class);
	}
	
	/** 
     * method for repeating child element "description"
     * Removes all children of type 'Description'
     * and adds the given list to the children instead.
     * @param value list of children that will be used as new value
     */
	public void setDescriptionList(List value) {
		_removeChildren(Description.class);
		// The new descriptions are appended after the remaining children, so their position
		// relative to other children may change.
		_getChildren().addAll(value);
	}
	

	/** 
     * method for Element "ejb-ref-name"
     * The child element "ejb-ref-name" is set with a new value
     * @param value text of the element
     */
	public void setEjbRefName(String value) {
		// setChild keys by tag name, so a second call replaces the earlier ejb-ref-name instead of
		// adding one.
		setChild("ejb-ref-name", new EjbRefName(value));
	}
	
	/** 
     * method for Element "ejb-ref-name"
     * Used to get object of child element "ejb-ref-name"
     */
	public EjbRefName getEjbRefName() {
		return (EjbRefName) getChild(EjbRefName.class);
	}
	
	/** 
     * method for Element "ejb-ref-name"
     * The child element "ejb-ref-name" is set with a new value
     * @param value element that is set as child
     */
	public void setEjbRefName(EjbRefName value) {
		setChild("ejb-ref-name", value);
	}
	

	/** 
     * method for Element "ejb-ref-type"
     * The child element "ejb-ref-type" is set with a new value
     * @param value text of the element
     */
	public void setEjbRefType(String value) {
		setChild("ejb-ref-type", new EjbRefType(value));
	}
	
	/** 
     * method for Element "ejb-ref-type"
     * Used to get object of child element "ejb-ref-type"
     */
	public EjbRefType getEjbRefType() {
		return (EjbRefType) getChild(EjbRefType.class);
	}
	
	/** 
     * method for Element "ejb-ref-type"
     * The child element "ejb-ref-type" is set with a new value
     * @param value element that is set as child
     */
	public void setEjbRefType(EjbRefType value) {
		setChild("ejb-ref-type", value);
	}
	

	/** 
     * method for Element "home"
     * The child element "home" is set with a new value
     * @param value text of the element
     */
	public void setHome(String value) {
		setChild("home", new Home(value));
	}
	
	/** 
     * method for Element "home"
     * Used to get object of child element "home"
     */
	public Home getHome() {
		return (Home) getChild(Home.class);
	}
	
	/** 
     * method for Element "home"
     * The child element "home" is set with a new value
     * @param value element that is set as child
     */
	public void setHome(Home value) {
		setChild("home", value);
	}
	

	/** 
     * method for Element "remote"
     * The child element "remote" is set with a new value
     * @param value text of the element
     */
	public void setRemote(String value) {
		setChild("remote", new Remote(value));
	}
	
	/** 
     * method for Element "remote"
     * Used to get object of child element "remote"
     */
	public Remote getRemote() {
		return (Remote) getChild(Remote.class);
	}
	
	/** 
     * method for Element "remote"
     * The child element "remote" is set with a new value
     * @param value element that is set as child
     */
	public void setRemote(Remote value) {
		setChild("remote", value);
	}
	

	/** 
     * method for Element "ejb-link"
     * The child element "ejb-link" is set with a new value
     * @param value text of the element
     */
	public void setEjbLink(String value) {
		setChild("ejb-link", new EjbLink(value));
	}
	
	/** 
     * method for Element "ejb-link"
     * Used to get object of child element "ejb-link"
     */
	public EjbLink getEjbLink() {
		return (EjbLink) getChild(EjbLink.class);
	}
	
	/** 
     * method for Element "ejb-link"
     * The child element "ejb-link" is set with a new value
     * @param value element that is set as child
     */
	public void setEjbLink(EjbLink value) {
		setChild("ejb-link", value);
	}
	
	/**
	 * Tag to case number for init; the numbers must match the switch cases there.
	 */
	private static HashMap indexMap = new HashMap(12);

	static {
		indexMap.put("description", new Integer(0));
		indexMap.put("ejb-ref-name", new Integer(1));
		indexMap.put("ejb-ref-type", new Integer(2));
		indexMap.put("home", new Integer(3));
		indexMap.put("remote", new Integer(4));
		indexMap.put("ejb-link", new Integer(5));
	}

	public void init(XmlElement e) {
		String tag;
		checkName("ejb-ref", e);
		Iterator i = e._getChildren().iterator();
		while (i.hasNext()) {
			XmlElement aChild = (XmlElement)i.next();
			tag = aChild._getName();
			Integer indexObj = (Integer)indexMap.get(tag);
			// checkIndex must reject an unknown tag, otherwise the null index would throw on
			// intValue below.
			checkIndex(indexObj, aChild, e);
			switch (indexObj.intValue()) {
				case 0:
					// repeating element "description"
					addDescription(new Description(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
				case 1:
					// element "ejb-ref-name"
					setEjbRefName(new EjbRefName(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
				case 2:
					// element "ejb-ref-type"
					setEjbRefType(new EjbRefType(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
				case 3:
					// element "home"
					setHome(new Home(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
				case 4:
					// element "remote"
					setRemote(new Remote(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
				case 5:
					// element "ejb-link"
					setEjbLink(new EjbLink(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
			}
		}

		// check presence of required sub elements
		checkPresent("ejb-ref-name", getEjbRefName(), e);
		checkPresent("ejb-ref-type", getEjbRefType(), e);
		checkPresent("home", getHome(), e);
		checkPresent("remote", getRemote(), e);
	}

}
