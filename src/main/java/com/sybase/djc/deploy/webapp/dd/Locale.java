/*
 * Models a text-only XML element tagged "locale" that holds only text content, built from a parsed
 * XmlElement through init or from text and an optional TreeMap. Unlike the other text elements
 * here, it has no typed attribute accessors, though its constructors still pass along an attribute
 * map.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class Locale extends XmlElement {

    public Locale(XmlElement e) {
	_setAttributes(e._getAttributes());
	init(e);
    }

    public Locale() {
	_setAttributes(null);
	_setText("");
    }

    public Locale(Locale _other) {
	_setAttributes(_other._getAttributes());
	_setText(_other._getText());
    }

    public Locale(String _Text) {
	_setAttributes(null);
	_setText(_Text);
    }

    public Locale(String _Text, TreeMap _attributes) {
	_setAttributes(_attributes);
	_setText(_Text);
    }

    public String tag() {
	return "locale";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }

    /**
     * Computed once and shared by all instances.
     */
    private static final byte[] tagBytes = UTF8.fromString("locale");

    public byte[] tagBytes() {
	return tagBytes;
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
