/*
 * Holds a wsdl-service-name XML element as a text node with optional attributes such as id and ID.
 * An instance is built either from a parsed generic element or straight from a string, with or
 * without an attribute map. From a parsed element, the attributes are copied first and init then
 * stores the normalized text. getText and setText read or replace that text afterwards.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class WsdlServiceName extends XmlElement {

    private static final byte[] tagBytes 
        = com.sybase.djc.util.UTF8.fromString("wsdl-service-name");

    public WsdlServiceName(XmlElement _elem) {
        _setAttributes(_elem._getAttributes());
        init(_elem);
    }

    public WsdlServiceName() { 
        // Starts with empty text rather than null.
        _setAttributes(null);
        _setText(""); 
    }

    public WsdlServiceName(WsdlServiceName _orig) {
        _setAttributes(_orig._getAttributes());
        _setText(_orig._getText());
    }

    public WsdlServiceName(String text) { 
        _setAttributes(null);
        _setText(text); 
    }
    public WsdlServiceName(String text, TreeMap _attributes) { 
        _setAttributes(_attributes);
        _setText(text); 
    }

    public String tag() { return "wsdl-service-name"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }


    //-----
    // Attributes.

    public String getWsdlServiceNameAttribute() { 
        return _getAttribute("wsdl-service-name"); 
    }
    public void setWsdlServiceNameAttribute(String value) {
        _setAttribute("wsdl-service-name", value); 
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
        checkName(tag(), _elem);
        // Stores the normalized text of the parsed element, not its raw text.
        _setText(_elem._getTextNormalize());
        
    }

	
}
