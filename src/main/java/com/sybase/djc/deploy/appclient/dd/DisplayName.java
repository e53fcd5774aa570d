package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Java representation of an element of type: {http://java.sun.com/xml/ns/j2ee}displayNameType. It
 * represents the general structure of a complex deployment descriptor element.
 * <p>
 * Element Schema Type Description: displayNameType<br>
 * <br>
 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
 * The display-name type contains a short name that is intended to be displayed by tools. The
 * display name need not be unique. Example... <display-name xml:lang="en">Employee
 * Self-Service</display-name> The value of the xml:lang attribute is the language in which the
 * display name text is specified. If the xml:lang attribute is not specified, its determined by the
 * language of the surrounding text.
 * </p>
 * 
 */
public class DisplayName extends XmlElement {
	/**
	 * Takes the attribute map from the parsed element, then its text with whitespace normalized.
	 */
	public DisplayName(XmlElement element) {
		this._setAttributes(element._getAttributes());
		this.init(element);
	} // DisplayName

	/**
	 * Text starts empty, not null.
	 */
	public DisplayName() {
		this._setAttributes(null);
		this._setText("");
	} // DisplayName

	/**
	 * Copies attributes and text from the source; whether the attribute map is shared depends on
	 * _getAttributes.
	 */
	public DisplayName(DisplayName from) { // copy constructor
		this._setAttributes(from._getAttributes());
		this._setText(from._getText());
	} // DisplayName

	/**
	 * No attributes; the text is stored as given, without normalization.
	 */
	public DisplayName(String value) {
		this._setAttributes(null);
		this._setText(value);
	} // DisplayName

	public DisplayName(String value, TreeMap attributes) {
		this._setAttributes(attributes);
		this._setText(value);
	} // DisplayName

	public String tag() {
		return "display-name";
	} // tag

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	} // docTypeBytes

	public byte[] tagBytes() {
		return tagBytes;
	} // tagBytes

	/**
	 * Java representation of an attribute for this element of type: token. It represents the
	 * general structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: token<br>
	 * <br>
	 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
	 * token represents white space normalized strings.
	 * </p>
	 * 
	 */
	public String getDisplayNameAttribute() {
		return this._getAttribute("display-name");
	} // getDisplayNameAttribute

	public void setDisplayNameAttribute(String value) {
		this._setAttribute("display-name", value);
	} // setDisplayNameAttribute

	/**
	 * Java representation of an attribute for this element of type: language. It represents the
	 * general structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: language<br>
	 * <br>
	 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
	 * language represents natural or formal languages.
	 * </p>
	 * 
	 */
	public String getLangAttribute() {
		// Reads the attribute named "lang" exactly as stored; whether an xml:lang attribute
		// arrives under that name depends on the parser's attribute keys.
		return this._getAttribute("lang");
	} // getLangAttribute

	public void setLangAttribute(String value) {
		this._setAttribute("lang", value);
	} // setLangAttribute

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
	 * Rejects an element whose tag is not display-name; only whitespace-normalized text is kept.
	 */
	public void init(XmlElement element) {
		this.checkName(this.tag(), element);
		this._setText(element._getTextNormalize());
	} // init

	/**
	 * Encoded once and shared by every instance.
	 */
	private static final byte[] tagBytes = UTF8.fromString("display-name");
} // DisplayName
