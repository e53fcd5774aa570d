/*
 * Represents a jaxrpc-mapping-file element made of text and optional attributes, both stored by
 * the XmlElement base. It is built either from a parsed element, whose name is handed to checkName
 * together with tag() before _getTextNormalize supplies its text, or directly from a text and an
 * attribute map. isText returns true, and docTypeBytes returns the shared $DocType.BYTES.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class JaxrpcMappingFile extends XmlElement {

    /**
     * Created once as UTF-8 bytes and returned by tagBytes(); it must match the tag() string.
     */
    private final static byte[] tagBytes = UTF8.fromString("jaxrpc-mapping-file");

    public JaxrpcMappingFile(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public JaxrpcMappingFile() {
        _setAttributes(null);
        _setText("");
    }

    public JaxrpcMappingFile(JaxrpcMappingFile copy) {
        _setAttributes(copy._getAttributes());
        _setText(copy._getText());
    }

    /**
     * The given text is stored as it is, without going through _getTextNormalize, and no
     * attributes are set.
     */
    public JaxrpcMappingFile(String text) {
        _setAttributes(null);
        _setText(text);
    }

    public JaxrpcMappingFile(String text, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(text);
    }

    public String tag() {
        return "jaxrpc-mapping-file";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return tagBytes;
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

    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(String value) {
        _setText(value);
    }

    public void init(XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
