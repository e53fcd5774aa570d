package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * class for element "welcome-file-list"
 *     Defines a list of welcome files.
 */
public class WelcomeFileList extends XmlElement
{
	static private final byte [] tagBytes = UTF8.fromString("welcome-file-list");

	/**
     * create an element from the specified XMLElement
     * takes over its attributes and reads its children; the element name is checked
     */
	public WelcomeFileList(XmlElement other)
	{
		// Attributes are set before init so that init, which only reads children, does not lose
		// them; a wrong element name makes checkName reject the source.
		_setAttributes(other._getAttributes());
		init(other);
	}
	
	/**
	 * create an empty element without attributes
	 */
	public WelcomeFileList() {
		_setAttributes(null);
	}

	/**
     * create an element as a copy of the specified element
     * the list of welcome files is shared with the specified element
     */
	public WelcomeFileList(WelcomeFileList other)
	{
		// Only the list reference is copied, so adding to or removing from either element changes
		// both; attributes are not copied.
		this._welcomeFileList = other._welcomeFileList;
	}

	public String tag()
	{
		return "welcome-file-list";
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
     * method for attribute "welcome-file-list"
     * Legal Values = String
     */
	public String getWelcomeFileListAttribute() {
		return _getAttribute("welcome-file-list");
	}

	public void setWelcomeFileListAttribute(String value) {
		_setAttribute("welcome-file-list", value);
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
	 * Returns a fresh list on each call, so adding to it does not add children; use addWelcomeFile
	 * or getWelcomeFileList instead.
	 */
	public List _getChildren()
	{
		LinkedList list = new LinkedList();
		list.addAll(getWelcomeFileList());
		return list;
	}

	/**
	 * After reset the next getWelcomeFileList call creates a new empty list, so callers holding
	 * the old list no longer see changes.
	 */
	public void reset() {
		this._welcomeFileList = null;
	}
	
	/** 
     * method for repeating child element "welcome-file"
     * A child element is created with the given value
     * @param value inner text of the created element.
     */
	public void addWelcomeFile(String value) {
		
		getWelcomeFileList().add(new WelcomeFile(value));
	}
	
	/** 
     * method for repeating child element "welcome-file"
     * The specified element is added to the list
     * @param value element to be added
     */
	public void addWelcomeFile(WelcomeFile value) {
		
		getWelcomeFileList().add(value);
	}
	
	/** 
     * method for repeating child element "welcome-file"
     * Returns the list of repeating children of type WelcomeFile
     */
	public List getWelcomeFileList() {
		// The list is created lazily, so this never returns null, even after reset or
		// setWelcomeFileList(null).
		if (_welcomeFileList == null) _welcomeFileList = new LinkedList();
		return _welcomeFileList;
	}
	
	/** 
     * method for repeating child element "welcome-file"
     * @param value list of children that will be used as new value
     */
	public void setWelcomeFileList(List value) {
		// The given list is stored as is, not copied; later changes to it show up in this element.
		_welcomeFileList = value;
	}
	
	private static HashMap indexMap = new HashMap(2);
	private List _welcomeFileList;

	static {
		// Maps each allowed child tag to its case in init; a tag missing here is passed to
		// checkIndex as null.
		indexMap.put("welcome-file", new Integer(0));
	}

	public void init(XmlElement e) {
		String tag;
		// The name is checked before any child is read, so a wrong element adds nothing to the
		// list.
		checkName("welcome-file-list", e);
		Iterator i = e._getChildren().iterator();
		while (i.hasNext()) {
			XmlElement aChild = (XmlElement)i.next();
			tag = aChild._getName();
			Integer indexObj = (Integer)indexMap.get(tag);
			// checkIndex must reject a null index, otherwise the following intValue call would
			// throw.
			checkIndex(indexObj, aChild, e);
			switch (indexObj.intValue()) {
				case 0:
					// repeating element "welcome-file"
					addWelcomeFile(new WelcomeFile(aChild._getTextNormalize(), aChild._getAttributes()));
					break;
			}
		}

		// check presence of required sub elements
		checkPresent("welcome-file", getWelcomeFileList(), e);
	}

}
