/*
 * Models a "message-destination-link" element holding one text value and attributes such as id.
 * From a parsed XmlElement, the attributes are copied before init checks the element name and
 * keeps the normalized text. The other constructors set the text and attribute map directly, with
 * no name check.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

public class MessageDestinationLink extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("message-destination-link");

    public MessageDestinationLink(XmlElement xmlElement) {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    public MessageDestinationLink() {
        _setAttributes(null);
        // Begins with empty text rather than an unset value.
        _setText("");
    }

    /**
     * Takes both the attribute map and the text from the given instance.
     */
    public MessageDestinationLink(MessageDestinationLink
                                  from) {
        _setAttributes(from._getAttributes());
        _setText(from._getText());
    }

    public MessageDestinationLink(String s) {
        _setAttributes(null);
        _setText(s);
    }

    /**
     * Used when a parent element has already extracted the text and attribute map of this child.
     */
    public MessageDestinationLink(String s, TreeMap attributes) {
        _setAttributes(attributes);
        _setText(s);
    }

    public String tag() {
        return "message-destination-link";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    public String getMessageDestinationLinkAttribute() {
        return _getAttribute("message-destination-link");
    }

    public void setMessageDestinationLinkAttribute(String value) {
        _setAttribute("message-destination-link", value);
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
     * Always true, so this element is treated as text-valued.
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
        // The name is compared via tag(), keeping the literal in one place. Only the normalized
        // text of the source is stored, not its children.
        checkName(tag(), element);
        _setText(element._getTextNormalize());
    }

}
