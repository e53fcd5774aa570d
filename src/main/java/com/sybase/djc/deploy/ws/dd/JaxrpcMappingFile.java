/*
 * Holds a "jaxrpc-mapping-file" element whose content is one text value plus attributes such as
 * id. Instances come from a parsed XmlElement, from a string with or without an attribute map, or
 * from another instance. Parsing checks the element name against tag() and keeps the normalized
 * text.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JaxrpcMappingFile extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("jaxrpc-mapping-file");

    public JaxrpcMappingFile(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public JaxrpcMappingFile() {
        _setAttributes(null);
        // Starts with empty text rather than leaving the text unset.
        _setText("");
    }

    /**
     * Passes the source's attribute map and text to the base-class setters.
     */
    public JaxrpcMappingFile(JaxrpcMappingFile from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public JaxrpcMappingFile(String s) {
        _setAttributes(null);
        _setText(s);
    }

    /**
     * Used by parent elements during init, which pass the child's normalized text together with
     * its attribute map.
     */
    public JaxrpcMappingFile(String s, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(s);
    }

    public String tag() {
        return "jaxrpc-mapping-file";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getJaxrpcMappingFileAttribute() {
        return _getAttribute("jaxrpc-mapping-file");
    }

    public void setJaxrpcMappingFileAttribute(String value) {
        _setAttribute("jaxrpc-mapping-file", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String value) {
        _setAttribute("ID", value);
    }

    /**
     * Always true, marking this element type as text-valued.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String s) {
        _setText(s);
    }

    public void init(XmlElement element) {
        // Compares against tag(), so the name lives in one place. Only the source's normalized
        // text is kept; its children are not read.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
