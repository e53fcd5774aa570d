package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Java representation of an element of type: {http://java.sun.com/xml/ns/j2ee}ejb-linkType. It
 * represents the general structure of a complex deployment descriptor element.
 * <p>
 * Element Schema Type Description: ejb-linkType<br>
 * <br>
 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
 * The ejb-link type is used by ejb-link elements in the ejb-ref or ejb-local-ref elements to
 * specify that an EJB reference is linked to an enterprise bean. The value of the ejb-link element
 * is the ejb- name of an enterprise bean in an ejb-jar file in the J2EE application unit.
 * </p>
 * 
 */
public class EjbLink extends XmlElement {
	/**
	 * Takes the attribute map from the parsed element, then its text with whitespace normalized.
	 */
	public EjbLink(XmlElement element) {
		this._setAttributes(element._getAttributes());
		this.init(element);
	} // EjbLink

	/**
	 * Text starts empty, not null.
	 */
	public EjbLink() {
		this._setAttributes(null);
		this._setText("");
	} // EjbLink

	/**
	 * Copies attributes and text from the source; whether the attribute map is shared depends on
	 * _getAttributes.
	 */
	public EjbLink(EjbLink from) { // copy constructor
		this._setAttributes(from._getAttributes());
		this._setText(from._getText());
	} // EjbLink

	/**
	 * No attributes; the text is stored as given, without normalization.
	 */
	public EjbLink(String value) {
		this._setAttributes(null);
		this._setText(value);
	} // EjbLink

	public EjbLink(String value, TreeMap attributes) {
		this._setAttributes(attributes);
		this._setText(value);
	} // EjbLink

	public String tag() {
		return "ejb-link";
	} // tag

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	} // docTypeBytes

	public byte[] tagBytes() {
		return tagBytes;
	} // tagBytes

	/**
	 * Java representation of an attribute for this element of type: string. It represents the
	 * general structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: string<br>
	 * <br>
	 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
	 * string is the default type for Schema union types.
	 * </p>
	 * 
	 */
	public String getEjbLinkAttribute() {
		return this._getAttribute("ejb-link");
	} // getEjbLinkAttribute

	public void setEjbLinkAttribute(String value) {
		this._setAttribute("ejb-link", value);
	} // setEjbLinkAttribute

	/**
	 * Java representation of an attribute for this element of type: ID. It represents the general
	 * structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: ID<br>
	 * The ID attribute defines a unique identifier for element
	 * </p>
	 * 
	 */
	public String getIdAttribute() {
		return this._getAttribute("id");
	} // getIdAttribute

	public void setIdAttribute(String value) {
		this._setAttribute("id", value);
	} // setIdAttribute

	/**
	 * Java representation of an attribute for this element of type: ID. It represents the general
	 * structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: ID<br>
	 * The ID attribute defines a unique identifier for element
	 * </p>
	 * 
	 */
	public String getIDAttribute() {
		return this._getAttribute("ID");
	} // getIDAttribute

	public void setIDAttribute(String value) {
		this._setAttribute("ID", value);
	} // setIDAttribute

	/**
	 * Marks this as a text-only element with no child elements.
	 */
	public boolean isText() {
		return true;
	} // isText

	public String getText() {
		return this._getText();
	} // getText

	public void setText(String text) {
		this._setText(text);
	} // setText

	/**
	 * Rejects an element whose tag is not ejb-link; only whitespace-normalized text is kept.
	 */
	public void init(XmlElement element) {
		this.checkName(this.tag(), element);
		this._setText(element._getTextNormalize());
	} // init

	/**
	 * Encoded once and shared by every instance.
	 */
	private static final byte[] tagBytes = UTF8.fromString("ejb-link");
} // EjbLink
