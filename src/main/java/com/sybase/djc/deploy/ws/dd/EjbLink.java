package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * class for element "ejb-link"
 *     The ejb-link element is used in the ejb-ref or ejb-local-ref
 *     elements to specify that an EJB reference is linked to an
 *     enterprise bean.
 */
public class EjbLink extends XmlElement
{
	static private final byte [] tagBytes = UTF8.fromString("ejb-link");

	/**
     * create an element from the specified XMLElement
     * takes over its attributes and normalized text; the element name is checked
     */
	public EjbLink(XmlElement other)
	{
		// Attributes are set first because init only checks the name and sets the normalized text.
		_setAttributes(other._getAttributes());
		init(other);
	}
	
	/**
	 * create an element with empty text and no attributes
	 */
	public EjbLink() {
		_setAttributes(null);
		_setText("");
	}

	/**
     * create an element as a copy of the specified element
     * the attributes are shared with the specified element
     */
	public EjbLink(EjbLink other)
	{
		// Attributes map is shared, not copied, so attribute changes on one element show on the
		// other.
		this._setAttributes(other._getAttributes());
		this._setText(other._getText());
	}

	/**
     * create an element with specified text and specified attributes
     * creates a new element taking ownership of the specified attributes and text
     */
	public EjbLink(String text, TreeMap attributes)
	{
		// The map is stored without copying; callers should not reuse it for another element.
		this._setAttributes(attributes);
		this._setText(text);
	}

	/**
     * create an element with given text and no attributes
     * creates a new element with given text
     */
	public EjbLink(String text)
	{
		this._setAttributes(null);
		this._setText(text);
	}

	public String tag()
	{
		return "ejb-link";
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
     * method for attribute "ejb-link"
     * Legal Values = String
     */
	public String getEjbLinkAttribute() {
		return _getAttribute("ejb-link");
	}

	public void setEjbLinkAttribute(String value) {
		_setAttribute("ejb-link", value);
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
	

	public boolean isText()
	{
		return true;
	}

	/** 
     * returns the inner text of the EjbLink
     * <BR>Legal values = String</BR>
     */
	public String getText() {
		return _getText();
	}

	public void setText(String text)
	{
		_setText(text);
	}
	

	public void init(XmlElement e) {
		checkName(tag(), e);
		// Text is whitespace normalized on read, so the stored text may differ from the raw source
		// text.
		_setText(e._getTextNormalize());
	}

}
