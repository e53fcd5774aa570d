package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A wrapper holding at most one messageadapter child; init does not require it, so an empty
 * element is accepted.
 */
public class InboundResourceadapter extends XmlElement
{
	// --------------------------------------------------------------------
	// $Element class
	// --------------------------------------------------------------------

	private static final byte[] TAG_BYTES =
		UTF8.fromString("inbound-resourceadapter");

	// constructor from a raw element
	public InboundResourceadapter(XmlElement element) {
		_setAttributes(element._getAttributes());
		init(element);
	}

	// default constructor
	public InboundResourceadapter() {
		// Leaves messageadapter unset, so _getChildren returns an empty list.
		_setAttributes(null);
	}

	// copy constructor; shares the child object of the source
	public InboundResourceadapter(InboundResourceadapter from) {
		// The child is shared, not copied, so changes through either instance show in both;
		// attributes are not copied.
		_messageadapter = from._messageadapter;
	}

	// return the tag name of this XML element
	public String tag() { return "inbound-resourceadapter"; }

	// return the DocType byte array
	public byte[] docTypeBytes() { return $DocType.BYTES; }

	// return a byte array encoding of the XML tag
	public byte[] tagBytes() { return TAG_BYTES; }

	// --------------------------------------------------------------------
	// Common XmlElement methods
	// --------------------------------------------------------------------

	// get the value of the inbound-resourceadapter attribute
	public String getInboundResourceadapterAttribute() {
		// Reads an attribute named "inbound-resourceadapter" on this element, not a child.
		return _getAttribute("inbound-resourceadapter");
	}

	// set the value of the inbound-resourceadapter attribute
	public void setInboundResourceadapterAttribute(String value) {
		_setAttribute("inbound-resourceadapter",value);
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
		// Returns a new list on every call, so changes to it do not affect this element.
		List list = new LinkedList();
		Messageadapter messageadapter = getMessageadapter();
		if (messageadapter != null) {
			list.add(messageadapter);
		}
		return list;
	}

	// set this element to a default state, losing other state
	public void reset() {
		// Attributes are kept; only the child is dropped.
		_messageadapter = null;
	}

	// --------------------------------------------------------------------
	// Index lookup map
	// --------------------------------------------------------------------

	private static HashMap INDEX_MAP = new HashMap(2);
	static {
		// The index must match case 0 in init; any other child name fails checkIndex.
		INDEX_MAP.put("messageadapter", new Integer(0));
	}

	// --------------------------------------------------------------------
	// Child element accessors
	// --------------------------------------------------------------------

	// get the element; or null if unset
	public Messageadapter getMessageadapter() {
		return _messageadapter;
	}

	// set the element object
	public void setMessageadapter(Messageadapter value) {
		// Null unsets the child, which then drops out of _getChildren.
		_messageadapter = value;
	}

	// --------------------------------------------------------------------
	// Element fields
	// --------------------------------------------------------------------

	private Messageadapter _messageadapter;

	// --------------------------------------------------------------------
	// $Init method
	// --------------------------------------------------------------------

	// Populate this element from a raw element, checking the tag names.
	public void init(XmlElement element) {
		checkName("inbound-resourceadapter",element);
		// Only children are handled here; the attributes were already set by the constructor.
		Iterator iterator = element._getChildren().iterator();
		while (iterator.hasNext()) {
			XmlElement child = (XmlElement) iterator.next();
			String name = child._getName();
			Integer index = (Integer) INDEX_MAP.get(name);
			// Must run before intValue, since an unknown name gives a null index.
			checkIndex(index,child,element);
			switch (index.intValue()) {
			case 0: // messageadapter
				// A second messageadapter replaces the first, since the setter overwrites.
				setMessageadapter(new Messageadapter(child));
				break;
			default: // not possible, the map holds only the index above
				break;
			}
		}
	}

}
