/*
 * Holds an xml-attribute-name XML element as a text node with optional id and ID attributes. It is
 * built from a parsed element or from a string, optionally with an attribute map. From a parsed
 * element, the constructor copies the attributes first and then lets init check the tag and keep
 * the normalized text. After construction, the text is read and replaced through getText and
 * setText.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class XmlAttributeName extends XmlElement {

    private static final byte[] tagBytes 
        = com.sybase.djc.util.UTF8.fromString("xml-attribute-name");

    public XmlAttributeName(XmlElement _elem) {
        _setAttributes(_elem._getAttributes());
        init(_elem);
    }

    public XmlAttributeName() { 
        // The text begins as an empty string, not null.
        _setAttributes(null);
        _setText(""); 
    }

    public XmlAttributeName(XmlAttributeName _orig) {
        _setAttributes(_orig._getAttributes());
        _setText(_orig._getText());
    }

    public XmlAttributeName(String text) { 
        _setAttributes(null);
        _setText(text); 
    }
    public XmlAttributeName(String text, TreeMap _attributes) { 
        _setAttributes(_attributes);
        _setText(text); 
    }

    public String tag() { return "xml-attribute-name"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }


    //-----
    // Attributes.

    public String getXmlAttributeNameAttribute() { 
        return _getAttribute("xml-attribute-name"); 
    }
    public void setXmlAttributeNameAttribute(String value) {
        _setAttribute("xml-attribute-name", value); 
    }


    public String getIdAttribute() { return _getAttribute("id"); }
    public void setIdAttribute(String value) { 
        _setAttribute("id", value); 
    }

    public String getIDAttribute() { return _getAttribute("ID"); }
    public void setIDAttribute(String value) { 
        _setAttribute("ID", value); 
    }

    //-----
    // Children.

    public boolean isText() { return true; }
    public String getText() { return _getText(); }
    public void setText(String text) { _setText(text); }

    //-----

    public void init(XmlElement _elem) {
        // checkName gets tag(), so the expected element name is defined in one place for this
        // class.
        checkName(tag(), _elem);
        _setText(_elem._getTextNormalize());
        
    }

	
}
