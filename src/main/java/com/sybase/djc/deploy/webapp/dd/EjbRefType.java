package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 This is the class to represent the ejb-ref-type element in the deployment
 descriptor of a J2EE web application WAR.

 The DTD definition for this element is

 <pre>
    <!ELEMENT ejb-ref-type (#PCDATA)>
 </pre>
 
 */
public class EjbRefType extends XmlElement {

    /**
     The constructor that loads an existing XML element.

     @param element the XML element to load
     */
    public EjbRefType(XmlElement element) {
        _setAttributes (element._getAttributes ());
        init (element);
    }

    /**
     The constructor that creates an empty element.
     */
    public EjbRefType() {
        _setAttributes (null);
        // Text starts as an empty string rather than null.
        _setText("");
    }

    /**
     The copy constructor.

     @param from the instance from which to copy
     */
    public EjbRefType(EjbRefType from) {
        // Takes the same attribute map object and text as the source; no deep copy is made here.
        _setAttributes (from._getAttributes ());
        _setText (from._getText());
    }

    /**
     The constructor that sets the text value.

     @param value the text value to set
     */
    public EjbRefType(String value) {
        _setAttributes (null);
        _setText (value);
    }

    /**
     The constructor that sets the text value.

     @param value the text value to set
     @param attributes the attributes to set
     */
    public EjbRefType(String value, TreeMap attributes) {
        _setAttributes (attributes);
        _setText (value);
    }

    /**
     Get the XML tag.

     @return the XML tag
     */
    public String tag() {
        return "ejb-ref-type";
    }

    /**
     Get the XML document type.

     @return the XML document type
     */
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    /**
     Get the XML tag in UTF8 bytes.

     @return the XML tag in UTF8 bytes
     */
    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**
     * Get the ejb-ref-type attribute from this element
     *
     * @see #setEjbRefTypeAttribute
     */
    public String getEjbRefTypeAttribute() {
        return _getAttribute("ejb-ref-type");
    }

    /**
     * Set the ejb-ref-type attribute
     *
     * @see #getEjbRefTypeAttribute
     */
    public void setEjbRefTypeAttribute(String value) {
        _setAttribute ("ejb-ref-type", value);
    }

    /**
     * Get the id attribute from this element
     *
     * @see #setIdAttribute
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * Set the id attribute
     *
     * @see #getIdAttribute
     */
    public void setIdAttribute(String value) {
        _setAttribute ("id", value);
    }

    /**
     * Get the ID attribute from this element
     *
     * @see #setIDAttribute
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * Set the ID attribute
     *
     * @see #getIDAttribute
     */
    public void setIDAttribute(String value) {
        _setAttribute ("ID", value);
    }

    public boolean isText() {
        return true;
    }

    /**
     * Get the text of this object
     */
    public String getText() {
        return _getText();
    }

    /**
     * Set the text of this object
     *
     * @see #getText
     */
    public void setText(String text) {
        _setText (text);
    }

    /**
     Initialize from an XmlElement

     @param element the element to read
     */
    public void init(XmlElement element) {

        // Uses tag() so the name check always agrees with the serialized tag.
        checkName (tag(), element);

        // Whitespace is normalized on load; the value is stored as text and is not checked against
        // any set of allowed types.
        _setText(element._getTextNormalize());
    }


    private static final byte[] TAG_BYTES = UTF8.fromString("ejb-ref-type");
}
