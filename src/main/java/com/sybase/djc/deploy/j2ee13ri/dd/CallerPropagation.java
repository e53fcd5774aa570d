/*
 * Models the caller-propagation descriptor element as text with optional attributes, built the
 * same way as AuthMethod.
 */
package com.sybase.djc.deploy.j2ee13ri.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class CallerPropagation extends XmlElement {
    private static final byte [] tagBytes = 
    	UTF8.fromString("caller-propagation");

    public CallerPropagation(XmlElement el) {
    	this._setAttributes(el._getAttributes());
        init(el);
    }
    
    public CallerPropagation() {
        this._setAttributes(null);
        this._setText("");
    }
    
    /**
     * Takes both the attributes and the text of the other element.
     */
    public CallerPropagation(CallerPropagation other) {
    	this._setAttributes(other._getAttributes());
    	this._setText(other._getText());
    }
    
    public CallerPropagation(String initText) {
    	this._setAttributes(null);
    	this._setText(initText);
    }
    
    /**
     * Sets the attributes and the text together, in the form a parsed child element supplies them.
     */
    public CallerPropagation(String initText, TreeMap attributes) {
    	this._setAttributes(attributes);
    	this._setText(initText);
    }
    
    public String tag() { return "caller-propagation"; }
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
    * <!ELEMENT caller-propagation (#PCDATA)>
    */

    public void init(XmlElement dom) {
		// Checks the element name against tag() before storing the normalized text of the element.
		checkName(tag(), dom);
		this._setText(dom._getTextNormalize());
    }
}
