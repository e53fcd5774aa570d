package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * An icon element with optional small-icon and large-icon children; neither is required, so an
 * empty icon passes init.
 */
public class Icon extends XmlElement
{
	// --------------------------------------------------------------------
	// $Element class
	// --------------------------------------------------------------------

	private static final byte[] TAG_BYTES =
		UTF8.fromString("icon");

	// constructor from a raw element
	public Icon(XmlElement element) {
		_setAttributes(element._getAttributes());
		init(element);
	}

	// default constructor
	public Icon() {
		_setAttributes(null);
	}

	// copy constructor; shares the child objects of the source
	public Icon(Icon from) {
		// The children are shared, not copied, and attributes are not carried over.
		_smallIcon = from._smallIcon;
		_largeIcon = from._largeIcon;
	}

	// return the tag name of this XML element
	public String tag() { return "icon"; }

	// return the DocType byte array
	public byte[] docTypeBytes() { return $DocType.BYTES; }

	// return a byte array encoding of the XML tag
	public byte[] tagBytes() { return TAG_BYTES; }

	// --------------------------------------------------------------------
	// Common XmlElement methods
	// --------------------------------------------------------------------

	// get the value of the icon attribute
	public String getIconAttribute() {
		return _getAttribute("icon");
	}

	// set the value of the icon attribute
	public void setIconAttribute(String value) {
		_setAttribute("icon",value);
	}

	// get the value of the lang attribute
	public String getLangAttribute() {
		return _getAttribute("lang");
	}

	// set the value of the lang attribute
	public void setLangAttribute(String value) {
		_setAttribute("lang",value);
	}

	// get the value of the id attribute
	public String getIdAttribute() {
		return _getAttribute("id");
	}

	// set the value of the id attribute
	public void setIdAttribute(String value) {
		_setAttribute("id",value);
	}

	// get the value of the ID attribute
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	// set the value of the ID attribute
	public void setIDAttribute(String value) {
		_setAttribute("ID",value);
	}

	// get this element's list of children
	public List getChildren() {
		return _getChildren();
	}

	// get this element's list of children with the designated type
	public List getChildren(Class withElementClass) {
		return _getChildren(withElementClass);
	}

	// lowest level method to get this element's list of children
	// see corresponding methods for users of this XmlElement class
	public List _getChildren() {
		// Small comes before large regardless of the order in the document; unset children are
		// left out.
		List list = new LinkedList();
		SmallIcon smallIcon = getSmallIcon();
		if (smallIcon != null) {
			list.add(smallIcon);
		}
		LargeIcon largeIcon = getLargeIcon();
		if (largeIcon != null) {
			list.add(largeIcon);
		}
		return list;
	}

	// set this element to a default state, losing other state
	public void reset() {
		// Attributes are kept; only the two children are cleared.
		_smallIcon = null;
		_largeIcon = null;
	}

	// --------------------------------------------------------------------
	// Index lookup map
	// --------------------------------------------------------------------

	private static HashMap INDEX_MAP = new HashMap(4);
	static {
		// Each index must match a case in init's switch.
		INDEX_MAP.put("small-icon", new Integer(0));
		INDEX_MAP.put("large-icon", new Integer(1));
	}

	// --------------------------------------------------------------------
	// Child element accessors
	// --------------------------------------------------------------------

	// set the element with a string-ish value
	public void setSmallIcon(String value) {
		// Reuses an existing element, so its attributes survive and only the text changes.
		if (_smallIcon == null) {
			_smallIcon = new SmallIcon();
		}
		_smallIcon.setText(value);
	}

	// get the element; or null if unset
	public SmallIcon getSmallIcon() {
		return _smallIcon;
	}

	// set the element object
	public void setSmallIcon(SmallIcon value) {
		_smallIcon = value;
	}

	// set the element with a string-ish value
	public void setLargeIcon(String value) {
		if (_largeIcon == null) {
			_largeIcon = new LargeIcon();
		}
		_largeIcon.setText(value);
	}

	// get the element; or null if unset
	public LargeIcon getLargeIcon() {
		return _largeIcon;
	}

	// set the element object
	public void setLargeIcon(LargeIcon value) {
		_largeIcon = value;
	}

	// --------------------------------------------------------------------
	// Element fields
	// --------------------------------------------------------------------

	private SmallIcon _smallIcon;

	private LargeIcon _largeIcon;

	// --------------------------------------------------------------------
	// $Init method
	// --------------------------------------------------------------------

	// Populate this element from a raw element, checking the tag names.
	public void init(XmlElement element) {
		// A repeated small-icon or large-icon child overwrites the earlier one, so the last one
		// wins.
		checkName("icon",element);
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext()) {
			XmlElement child = (XmlElement) iterator.next();
			String name = child._getName();
			Integer index = (Integer) INDEX_MAP.get(name);
			// Must run before intValue, since an unknown child name gives a null index.
			checkIndex(index,child,element);
			switch (index.intValue()) {
			case 0: // small-icon
				setSmallIcon(new SmallIcon(child._getTextNormalize(),child._getAttributes()));
				break;
			case 1: // large-icon
				setLargeIcon(new LargeIcon(child._getTextNormalize(),child._getAttributes()));
				break;
			default: // not possible, the map holds only the indices above
				break;
			}
		}
	}

}
