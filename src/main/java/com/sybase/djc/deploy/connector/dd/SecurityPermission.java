/*
 * Models one security-permission element of a connector deployment descriptor, read from a generic
 * XmlElement tree. Parsing goes through init: it walks the source element's children and maps each
 * child's name to a case through indexMap. Description children are appended to the description
 * list, and a SecurityPermissionSpec child is stored in its own field; checkPresent is then called
 * for the spec. _getChildren rebuilds the child sequence from these two fields, descriptions first
 * and the spec last. The description list is created lazily on first access, and reset clears both
 * fields.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class SecurityPermission extends XmlElement {
	/**
	 * Attributes are set from the source before init runs, because init itself only reads the
	 * source's children.
	 */
	public SecurityPermission(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}
	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public SecurityPermission() {
		_setAttributes(null);
	}

	/**
	 * Only references are copied, so the new element shares the same description list and spec
	 * object with from, and a description added through one shows up in the other. No call here
	 * takes attributes from from.
	 */
	public SecurityPermission(SecurityPermission from) {
		super();
		_descriptionList = from._descriptionList;
		_securityPermissionSpec = from._securityPermissionSpec;
	}

	public String tag() {
		return "security-permission";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return tagBytes;
	}

	// ----------------------------------------------------------------------
	// Interface
	// ----------------------------------------------------------------------
	static private final byte[] tagBytes = UTF8
			.fromString("security-permission");

	public String getSecurityPermissionAttribute() {
		return _getAttribute("security-permission");
	}

	public void setSecurityPermissionAttribute(String value) {
		_setAttribute("security-permission", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------------------------------------
	// Structural Navigation
	// ----------------------------------------------------------------------

	public List getChildren() {
		return _getChildren();
	}

	/**
	 * Get a list of all children of the specified class
	 */
	public List getChildren(Class withElementClass) {
		return _getChildren(withElementClass);
	}

	/**
	 * Calling this creates the description list if it was null, as a side effect of
	 * getDescriptionList. With two descriptions and a spec the result is [d1, d2, spec]; with no
	 * spec, only the descriptions are returned.
	 */
	public List _getChildren() {
		LinkedList children = new LinkedList();
		children.addAll(getDescriptionList());
		{
			SecurityPermissionSpec _one = getSecurityPermissionSpec();
			if (_one != null)
				children.add(_one);
		}
		return children;
	}

	/**
	 * After reset, getDescriptionList hands back a fresh empty list, and getSecurityPermissionSpec
	 * returns null until a spec is set again.
	 */
	public void reset() {
		_descriptionList = null;
		_securityPermissionSpec = null;
	}

	// ----------------------------------------------------------------------
	// Field Access
	// ----------------------------------------------------------------------

	/**
	 * Add a description
	 */
	public void addDescription(String field) {
		getDescriptionList().add(new Description(field));
	}

	/**
	 * Add a description
	 */
	public void addDescription(Description field) {
		getDescriptionList().add(field);
	}

	/**
	 * Return the list of description.
	 * 
	 * @return the list of description.
	 */
	public List getDescriptionList() {
		// Lazy creation means callers never get null here, even after reset or after
		// setDescriptionList(null).
		if (_descriptionList == null) {
			_descriptionList = new LinkedList();
		}
		return _descriptionList;
	}

	/**
	 * Set the value of descriptionList.
	 * 
	 * @param v
	 *            Value to assign to descriptionList.
	 */
	public void setDescriptionList(List v) {
		this._descriptionList = v;
	}

	/**
	 * Set the text of securityPermissionSpec, creating it if absent.
	 * 
	 * @param field
	 *            Text to assign to securityPermissionSpec.
	 */
	public void setSecurityPermissionSpec(String field) {
		// An existing spec object keeps its identity and attributes and only its text changes, so
		// any code holding that object sees the new text.
		if (_securityPermissionSpec == null) {
			_securityPermissionSpec = new SecurityPermissionSpec();
		}
		_securityPermissionSpec.setText(field);
	}

	/**
	 * Return the value of securityPermissionSpec.
	 * 
	 * @return the value of securityPermissionSpec.
	 */
	public SecurityPermissionSpec getSecurityPermissionSpec() {
		return _securityPermissionSpec;
	}

	/**
	 * Set the value of securityPermissionSpec.
	 * 
	 * @param field
	 *            Value to assign to securityPermissionSpec.
	 */
	public void setSecurityPermissionSpec(SecurityPermissionSpec field) {
		this._securityPermissionSpec = field;
	}

	// ----------------------------------------------------------------------
	// Initialization
	// ----------------------------------------------------------------------

	private static HashMap indexMap;

	static {
		// Maps each child element name that init accepts to its switch case; the initial capacity
		// of 4 holds the two entries.
		indexMap = new HashMap(4);
		indexMap.put("description", new Integer(0));
		indexMap.put("security-permission-spec", new Integer(1));
	}

	/**
	 * Parse content of the element.
	 */
	public void init(XmlElement elem) {
		checkName("security-permission", elem);

		Iterator iter = elem._getChildren().iterator();
		while (iter.hasNext()) {
			XmlElement child = (XmlElement) iter.next();
			String name = child._getName();

			// A name not in the map yields a null index, which is handed to checkIndex together
			// with the child and its parent before the switch dereferences it.
			Integer index = (Integer) indexMap.get(name);
			checkIndex(index, child, elem);
			switch (index.intValue()) {
			case 0:
				addDescription(new Description(child._getTextNormalize(), child
						._getAttributes()));
				break;
			// A later security-permission-spec child replaces an earlier one because the setter
			// overwrites the field, while description children accumulate in document order.
			case 1:
				setSecurityPermissionSpec(new SecurityPermissionSpec(child
						._getTextNormalize(), child._getAttributes()));
				break;
			}
		}

		// This runs after every child has been handled, so it sees the final spec; an element with
		// no security-permission-spec child reaches this call with null.
		checkPresent("security-permission-spec", getSecurityPermissionSpec(),
				elem);
	}

	/**
	 * Null until the first getDescriptionList or setDescriptionList call; a list given to
	 * setDescriptionList is held as-is, not copied.
	 */
	private List _descriptionList;
	private SecurityPermissionSpec _securityPermissionSpec;
}
