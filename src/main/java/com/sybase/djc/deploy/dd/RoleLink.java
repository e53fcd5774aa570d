/*
 * Holds a role-link element as text only: its normalized character content plus attributes, with
 * accessors for the "role-link", "id" and "ID" attributes. Building from a parsed XmlElement
 * copies the attributes, and then init checks the name and keeps the normalized text. The other
 * constructors set text and attributes directly, with an empty string as the default text.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class RoleLink extends XmlElement {
    private static final byte[] tagBytes
	= UTF8.fromString("role-link");

    public RoleLink(XmlElement mdd) {
	_setAttributes(mdd._getAttributes());
	init(mdd);
    }

    public RoleLink()
    {
	_setAttributes(null);
	_setText("");
    }

    public RoleLink(RoleLink other) {
	_setAttributes(other._getAttributes());
	_setText(other._getText());
    }

    public RoleLink(String text) {
	_setAttributes(null);
	_setText(text);
    }

    public RoleLink(String text, TreeMap attr) {
	_setAttributes(attr);
	_setText(text);
    }

    public String tag()
    {
	return "role-link";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }
    
    public byte[] tagBytes() {
	return tagBytes;
    }
    
    public String getRoleLinkAttribute()
    {
	return _getAttribute("role-link");
    }

    public void setRoleLinkAttribute(String val)
    {
	_setAttribute("role-link", val);
    }

    public String getIdAttribute()
    {
	return _getAttribute("id");
    }

    public void setIdAttribute(String val)
    {
	_setAttribute("id", val);
    }

    public String getIDAttribute()
    {
	return _getAttribute("ID");
    }

    public void setIDAttribute(String val)
    {
	_setAttribute("ID", val);
    }

    /**
     * Returns true for every instance, marking the element as carrying text rather than typed
     * children.
     */
    public boolean isText() {
	return true;
    }

    public String getText() {
	return _getText();
    }

    public void setText(String text) {
	_setText(text);
    }

    /**
     * checkName uses tag(), so the expected name follows the "role-link" string.
     */
    public void init(XmlElement mdd) {
	checkName(tag(), mdd);
	_setText(mdd._getTextNormalize());
    }
} // end RoleLink
