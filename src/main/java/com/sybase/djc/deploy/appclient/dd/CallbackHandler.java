package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Java representation of an element of type: {http://java.sun.com/xml/ns/j2ee}callback-handlerType.
 * It represents the general structure of a complex deployment descriptor element.
 * <p>
 * Element Schema Type Description: callback-handlerType<br>
 * <br>
 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
 * This type specifies the callback handler class for an application.
 * </p>
 * 
 */
public class CallbackHandler extends XmlElement {
	/**
	 * Takes the attribute map from the parsed element, then its text with whitespace normalized.
	 */
	public CallbackHandler(XmlElement element) {
		this._setAttributes(element._getAttributes());
		this.init(element);
	} // CallbackHandler

	/**
	 * Text starts empty, not null.
	 */
	public CallbackHandler() {
		this._setAttributes(null);
		this._setText("");
	} // CallbackHandler

	/**
	 * Copies attributes and text from the source; whether the attribute map is shared depends on
	 * _getAttributes.
	 */
	public CallbackHandler(CallbackHandler from) { // copy constructor
		this._setAttributes(from._getAttributes());
		this._setText(from._getText());
	} // CallbackHandler

	/**
	 * No attributes; the text is stored as given, without normalization.
	 */
	public CallbackHandler(String value) {
		this._setAttributes(null);
		this._setText(value);
	} // CallbackHandler

	public CallbackHandler(String value, TreeMap attributes) {
		this._setAttributes(attributes);
		this._setText(value);
	} // CallbackHandler

	public String tag() {
		return "callback-handler";
	} // tag

	public byte[] docTypeBytes() {
		return $DocType.BYTES;
	} // docTypeBytes

	public byte[] tagBytes() {
		return tagBytes;
	} // tagBytes

	/**
	 * Java representation of an attribute for this element of type: normalizedString. It represents
	 * the general structure of a complex type attribute.
	 * <p>
	 * Element Schema Type Description: normalizedString<br>
	 * <br>
	 * This document was generated from deployment descriptor schema: application-client_1_4.xsd<br>
	 * normalizedString represents white space normalized strings. normalizedStrings do not allow
	 * carriage returns, tabs, or line feeds.
	 * </p>
	 * 
	 */
	public String getCallbackHandlerAttribute() {
		return this._getAttribute("callback-handler");
	} // getCallbackHandlerAttribute

	public void setCallbackHandlerAttribute(String value) {
		this._setAttribute("callback-handler", value);
	} // setCallbackHandlerAttribute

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
	 * Throws or rejects through checkName if the tag is not callback-handler; the text is stored
	 * normalized.
	 */
	public void init(XmlElement element) {
		this.checkName(this.tag(), element);
		this._setText(element._getTextNormalize());
	} // init

	/**
	 * Encoded once and shared by every instance.
	 */
	private static final byte[] tagBytes = UTF8.fromString("callback-handler");
} // CallbackHandler
