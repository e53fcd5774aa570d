/*
 * Represents the empty wrapped-element marker of a deployment descriptor, carrying only
 * attributes. The parsing constructor copies the source attributes, and init only checks the tag
 * name. isEmpty always reports true, so the element holds no children or text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class WrappedElement extends XmlElement {
	private static final byte[] TAG_BYTES = UTF8.fromString("wrapped-element");

	public WrappedElement(XmlElement original) {
		_setAttributes(original._getAttributes());
		init(original);
	}

	public WrappedElement() {
		_setAttributes(null);
	}

	public WrappedElement(WrappedElement original) {
		_setAttributes(original._getAttributes());
	}

	public String tag() {
		return "wrapped-element";
	}

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	}

	public byte[] tagBytes() {
		return TAG_BYTES;
	}

	public String getWrappedElementAttribute() {
		return _getAttribute("wrapped-element");
	}

	public void setWrappedElementAttribute(String value) {
		_setAttribute("wrapped-element", value);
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


	/**
	 * Only the name is verified; any children or text of original are not read.
	 */
	public void init(XmlElement original) {
		checkName(tag(), original);
	}

	public boolean isEmpty() {
		return true;
	}
}
