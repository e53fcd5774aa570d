/*
 * Holds the text of a message-destination-type element and its attributes, as a leaf with no
 * children. MessageDestinationRef.init creates it through the (text, attributes) constructor,
 * while the XmlElement constructor and init parse a standalone element. setText replaces the text
 * in place, which is how the String setter on MessageDestinationRef updates an existing child.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationType extends XmlElement {
    public MessageDestinationType(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * A fresh instance reports empty text, not null, and is given a null attribute map.
     */
    public MessageDestinationType() {
        _setAttributes(null);
        _setText("");
    }

    /**
     * Text and attribute map come straight from the source, so the two instances may share one
     * map.
     */
    public MessageDestinationType(MessageDestinationType from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public  MessageDestinationType(String value) {
        _setAttributes(null);
        _setText(value);
    }

    public MessageDestinationType(String value,TreeMap attributes) {
        _setAttributes(attributes);
        _setText(value);
    }

    public String tag() {
        return "message-destination-type";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-type");

    public String getMessageDestinationTypeAttribute() {
        return _getAttribute("message-destination-type");
    }

    public void setMessageDestinationTypeAttribute(final String value) {
        _setAttribute("message-destination-type", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value) {
        _setAttribute("ID", value);
    }

    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(final String text) {
        _setText(text);
    }

    /**
     * Checks the tag name, then overwrites any earlier text with the normalized text of the source
     * element.
     */
    public void init(final XmlElement element) {
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }
}
