/*
 * Models a text-only XML element tagged "load-on-startup", which keeps its value as text rather
 * than as a parsed number, plus an attribute map. Instances come from a parsed XmlElement through
 * init, which checks the tag and stores normalized text, or from text and an optional TreeMap.
 * Accessors cover the element's own tag key, "id", "ID" and the text.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class LoadOnStartup extends XmlElement {

    public LoadOnStartup(XmlElement e) {
	_setAttributes(e._getAttributes());
	init(e);
    }

    /**
     * Starts with empty text and null passed as the attribute map.
     */
    public LoadOnStartup() {
	_setAttributes(null);
	_setText("");
    }

    public LoadOnStartup(LoadOnStartup _other) {
	_setAttributes(_other._getAttributes());
	_setText(_other._getText());
    }

    public LoadOnStartup(String _Text) {
	_setAttributes(null);
	_setText(_Text);
    }

    public LoadOnStartup(String _Text, TreeMap _attributes) {
	_setAttributes(_attributes);
	_setText(_Text);
    }

    public String tag() {
	return "load-on-startup";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }

    /**
     * Encoded once and shared; tagBytes() returns this array itself.
     */
    private static final byte[] tagBytes = UTF8.fromString("load-on-startup");

    public byte[] tagBytes() {
	return tagBytes;
    }

    // attributes Of load-on-startup
    public String getLoadOnStartupAttribute() {
	return _getAttribute("load-on-startup");
    }

    public void setLoadOnStartupAttribute(String _attributeValue) {
	_setAttribute("load-on-startup", _attributeValue);
    }

    // attributes Of load-on-startup
    public String getIdAttribute() {
	return _getAttribute("id");
    }

    public void setIdAttribute(String _attributeValue) {
	_setAttribute("id", _attributeValue);
    }

    // attributes Of load-on-startup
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

    /**
     * Text is stored as _getTextNormalize returns it; no numeric check happens here.
     */
    public void init(XmlElement e) {
	checkName(tag(), e);
	_setText(e._getTextNormalize());
    }

}
