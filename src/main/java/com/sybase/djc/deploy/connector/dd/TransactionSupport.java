/*
 * Holds a transaction-support element of the connector descriptor as a text-only XmlElement,
 * keeping only its text and the inherited attribute map. A parsed XmlElement is turned into an
 * instance by copying its attributes and then calling init, which checks the element name and
 * stores the normalized text. The other constructors set text and attributes directly without any
 * name check. tagBytes is derived from the same "transaction-support" string that tag() returns.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class TransactionSupport extends XmlElement {
	/**
	 * Order matters: attributes are set first, then init runs the name check and reads the text.
	 */
	public TransactionSupport(XmlElement elem) {
		_setAttributes(elem._getAttributes());
		init(elem);
	}

	// ----------------------------------------------------------------------
	// Construction
	// ----------------------------------------------------------------------

	public TransactionSupport() {
		// Empty text instead of null, so getText never returns null on a default-built instance.
		_setAttributes(null);
		_setText("");
	}

	public TransactionSupport(TransactionSupport from) {
		super();
		_setAttributes(from._getAttributes());
		_setText(from._getText());
	}

	public TransactionSupport(String text) {
		_setAttributes(null);
		_setText(text);
	}

	/**
	 * attrs may be null, as the other constructors pass null to the same setter.
	 */
	public TransactionSupport(String text, TreeMap attrs) {
		_setAttributes(attrs);
		_setText(text);
	}

	public String tag() {
		return "transaction-support";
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
	static private final byte[] tagBytes = UTF8.fromString("transaction-support");

	public String getTransactionSupportAttribute() {
		return _getAttribute("transaction-support");
	}

	public void setTransactionSupportAttribute(String value) {
		_setAttribute("transaction-support", value);
	}

	public String getIdAttribute() {
		return _getAttribute("id");
	}

	public void setIdAttribute(String value) {
		_setAttribute("id", value);
	}

	/**
	 * Both "id" and "ID" have accessor pairs; the differing case gives two separate keys for the
	 * attribute map.
	 */
	public String getIDAttribute() {
		return _getAttribute("ID");
	}

	public void setIDAttribute(String value) {
		_setAttribute("ID", value);
	}

	// ----------------------------------------------------------------------
	// Structural Navigation
	// ----------------------------------------------------------------------

	public boolean isText() {
		return true;
	}

	public String getText() {
		return _getText();
	}

	public void setText(String text) {
		_setText(text);
	}

	// ----------------------------------------------------------------------
	// Initialization
	// ----------------------------------------------------------------------

	/**
	 * Parse content of the element.
	 */
	public void init(XmlElement elem) {
		// Text comes from _getTextNormalize of the source rather than its raw text, so the stored
		// value is the normalized form.
		checkName(tag(), elem);
		_setText(elem._getTextNormalize());
	}

}
