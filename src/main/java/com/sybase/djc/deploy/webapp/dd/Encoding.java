package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 This is the class to represent the encoding element in the deployment
 descriptor of a J2EE web application WAR.

 The DTD definition for this element is

 <pre>
    <!ELEMENT encoding (#PCDATA)>
 </pre>
 
 */
public class Encoding extends XmlElement {

    /**
     The constructor that loads an existing XML element.

     @param element the XML element to load
     */
    public Encoding(XmlElement element) {
        _setAttributes (element._getAttributes ());
        init (element);
    }

    /**
     The constructor that creates an empty element.
     */
    public Encoding() {
        _setAttributes (null);
        // Text starts as an empty string rather than null.
        _setText("");
    }

    /**
     The copy constructor.

     @param from the instance from which to copy
     */
    public Encoding(Encoding from) {
        _setAttributes (from._getAttributes ());
        _setText (from._getText());
    }

    /**
     The constructor that sets the text value.

     @param value the text value to set
     */
    public Encoding(String value) {
        _setAttributes (null);
        _setText (value);
    }

    /**
     The constructor that sets the text value.

     @param value the text value to set
     @param attributes the attributes to set
     */
    public Encoding(String value, TreeMap attributes) {
        _setAttributes (attributes);
        _setText (value);
    }

    /**
     Get the XML tag.

     @return the XML tag
     */
    public String tag() {
        return "encoding";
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
     * Unlike its siblings, this element exposes no id or ID attribute accessors.
     */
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

        checkName (tag(), element);

        // Whitespace is normalized on load; the encoding name is not validated here.
        _setText(element._getTextNormalize());
    }


    private static final byte[] TAG_BYTES = UTF8.fromString("encoding");
}
