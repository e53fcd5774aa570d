/*
 * Represents the xml-wildcard element, which carries attributes but no text or children. isEmpty
 * returns true, and init only checks the element name without reading any content of the parsed
 * element.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

public class XmlWildcard extends XmlElement {

    private static final byte[] tagBytes 
        = com.sybase.djc.util.UTF8.fromString("xml-wildcard");

    public XmlWildcard(XmlElement _elem) {
        // Only attributes are taken from the parsed element; init adds nothing beyond the name
        // check.
        _setAttributes(_elem._getAttributes());
        init(_elem);
    }

    public XmlWildcard() { _setAttributes(null); }

    public XmlWildcard(XmlWildcard _orig) {
        _setAttributes(_orig._getAttributes());
    }


    public String tag() { return "xml-wildcard"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }


    //-----
    // Attributes.

    public String getXmlWildcardAttribute() { 
        return _getAttribute("xml-wildcard"); 
    }
    public void setXmlWildcardAttribute(String value) {
        _setAttribute("xml-wildcard", value); 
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

    public void init(XmlElement _elem) {
        checkName(tag(), _elem);
        
    }

    /**
     * Marks the element as having no content, unlike the text elements in this package, which
     * return true from isText.
     */
    public boolean isEmpty() { return true; }
	
}
