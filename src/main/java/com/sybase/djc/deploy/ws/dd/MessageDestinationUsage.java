/*
 * Holds the text and attributes of a message-destination-usage element. MessageDestinationRef.init
 * creates it through the text-and-attributes constructor. When built from a generic XmlElement,
 * the constructor copies attributes first and init then checks the name and stores the normalized
 * text; tagBytes returns a UTF-8 copy of the tag computed once per class.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationUsage extends XmlElement {
    private static final byte[] TAG_BYTES
        = UTF8.fromString("message-destination-usage");

    public MessageDestinationUsage(final XmlElement from) {
        _setAttributes(from._getAttributes());
        init(from);
    }

    public MessageDestinationUsage() {
        _setAttributes(null);
        // Gives empty text and no attributes, so getText returns "" rather than an unset value.
        _setText("");
    }

    public MessageDestinationUsage(final MessageDestinationUsage from) {
        // Attributes and text come straight from the other instance; the text is not normalized
        // again.
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public MessageDestinationUsage(final String text) {
        _setAttributes(null);
        _setText(text);
    }

    public MessageDestinationUsage(final String text, final TreeMap attrs) {
        _setAttributes(attrs);
        _setText(text);
    }

    public String tag() {
        return "message-destination-usage";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    public String getMessageDestinationUsageAttribute() {
        return _getAttribute("message-destination-usage");
    }

    public void setMessageDestinationUsageAttribute(final String value) {
        _setAttribute("message-destination-usage", value);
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

    /**
     * Returns true for every instance; the text is the whole value.
     */
    public boolean isText() {
        return true;
    }

    public String getText() {
        return _getText();
    }

    public void setText(final String value) {
        _setText(value);
    } public void init(final XmlElement from) {
        // The name must equal tag(), which is message-destination-usage; init replaces only the
        // text, because attributes were copied beforehand.
        checkName(tag(), from);
        _setText(from._getTextNormalize());
    }
}
