/*
 * Models one text-only XML element tagged "jsp-file", holding a text value and an attribute map.
 * It is built either from a parsed XmlElement or directly from text and an optional TreeMap of
 * attributes. When built from an XmlElement, init checks the name against tag() and stores the
 * normalized text. Typed getters and setters then read and write the "jsp-file", "id" and "ID"
 * attribute keys and the text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JspFile extends XmlElement {

    /**
     * Attributes are set before init runs, because init only sets the text and leaves the
     * attributes as given here.
     */
    public JspFile(XmlElement e) {
	_setAttributes(e._getAttributes());
	init(e);
    }

    public JspFile() {
	_setAttributes(null);
	_setText("");
    }

    public JspFile(JspFile _other) {
	_setAttributes(_other._getAttributes());
	_setText(_other._getText());
    }

    public JspFile(String _Text) {
	_setAttributes(null);
	_setText(_Text);
    }

    public JspFile(String _Text, TreeMap _attributes) {
	_setAttributes(_attributes);
	_setText(_Text);
    }

    public String tag() {
	return "jsp-file";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }

    /**
     * Encoded once per class, and tagBytes() returns this same array to every caller, so writing
     * into it would change it for all instances.
     */
    private static final byte[] tagBytes = UTF8.fromString("jsp-file");

    public byte[] tagBytes() {
	return tagBytes;
    }

    // attributes Of jsp-file
    public String getJspFileAttribute() {
	return _getAttribute("jsp-file");
    }

    public void setJspFileAttribute(String _attributeValue) {
	_setAttribute("jsp-file", _attributeValue);
    }

    // attributes Of jsp-file
    public String getIdAttribute() {
	return _getAttribute("id");
    }

    public void setIdAttribute(String _attributeValue) {
	_setAttribute("id", _attributeValue);
    }

    // attributes Of jsp-file
    public String getIDAttribute() {
	return _getAttribute("ID");
    }

    public void setIDAttribute(String _attributeValue) {
	_setAttribute("ID", _attributeValue);
    }

    // element text() content
    public boolean isText() {
	return true;
    }

    public String getText() {
	return _getText();
    }

    public void setText(String _textValue) {
	_setText(_textValue);
    }

    public void init(XmlElement e) {
	checkName(tag(), e);
	_setText(e._getTextNormalize());
    }

}
