/*
 * Models the auth-method descriptor element as text with optional attributes, which is read from
 * or written to XML through XmlElement.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class AuthMethod extends XmlElement {
    private static final byte [] tagBytes = 
    	UTF8.fromString("auth-method");

    public AuthMethod(XmlElement el) {
    	this._setAttributes(el._getAttributes());
        init(el);
    }
    
    /**
     * Starts with empty text rather than null, and with no attributes.
     */
    public AuthMethod() {
        this._setAttributes(null);
        this._setText("");
    }
    
    public AuthMethod(AuthMethod other) {
    	this._setAttributes(other._getAttributes());
    	this._setText(other._getText());
    }
    
    public AuthMethod(String initText) {
    	this._setAttributes(null);
    	this._setText(initText);
    }
    
    /**
     * Used by AsContext.init to carry over the normalized text and the attributes of a parsed
     * child.
     */
    public AuthMethod(String initText, TreeMap attributes) {
    	this._setAttributes(attributes);
    	this._setText(initText);
    }
    
    public String tag() { return "auth-method"; }
    public byte[] docTypeBytes() { return $DocType.BYTES; }
    public byte[] tagBytes() { return tagBytes; }

	public boolean isText() { return true;}
    public String getText() {
    	return _getText();
    }
    
    public void setText(String text) {
    	_setText(text);
    }

   /**
    * <!ELEMENT auth-method (#PCDATA)>
    */

    public void init(XmlElement dom) {
		checkName(tag(), dom);
		// Stores the normalized text of the parsed element, so getText returns the result of
		// _getTextNormalize rather than the raw text.
		this._setText(dom._getTextNormalize());
    }
}
