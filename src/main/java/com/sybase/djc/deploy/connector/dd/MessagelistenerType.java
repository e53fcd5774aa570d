package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * messagelistener-type is used to specify a message listener interface
 * 
 * Use the method getText() to get the value for messagelistener-type
 */
public class MessagelistenerType extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public MessagelistenerType(XmlElement rhs) {
        // Attributes are taken before init, which sets only the normalized text.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public MessagelistenerType() {
        _setAttributes(null);
        // New instances start with empty text rather than null.
        _setText("");
    }

    /** copy ctor */
    public MessagelistenerType(MessagelistenerType rhs) {
        _setAttributes(rhs._getAttributes());
        // The attribute map is shared with the source, not copied.
        _setText(rhs._getText());
    }

    public MessagelistenerType(String rhs) {
        _setAttributes(null);
        _setText(rhs);
    }

    /** only if the tag has attributes */
    public MessagelistenerType(String inText, TreeMap attr) {
        _setAttributes(attr);
        _setText(inText);
    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        // This name must stay the same as tagBytes and as the key used in
        // Messagelistener.indexMap.
        return "messagelistener-type";
    }

    /**
     * @return the DocType string
     */
    @Override
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    /**
     * @return the tag in bytes
     */
    @Override
    public byte[] tagBytes() {
        return tagBytes;
    }

    private static final byte[] tagBytes = UTF8.fromString("messagelistener-type");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="messagelistener-type"
     */
    public String getMessagelistenerTypeAttribute() {
        return _getAttribute("messagelistener-type");
    }

    /**
     * 
     * Set the attribute with name="messagelistener-type"
     */
    public void setMessagelistenerTypeAttribute(String rhs) {
        _setAttribute("messagelistener-type", rhs);
    }

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="id"
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * 
     * Set the attribute with name="id"
     */
    public void setIdAttribute(String rhs) {
        _setAttribute("id", rhs);
    }

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="ID"
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * 
     * Set the attribute with name="ID"
     */
    public void setIDAttribute(String rhs) {
        _setAttribute("ID", rhs);
    }

    @Override
    public boolean isText() {
        return true;
    }

    /** get the text */
    public String getText() {
        return _getText();
    }

    /** set the text */
    public void setText(String rhs) {
        _setText(rhs);
    }

    /** set the text */
    @Override
    public void init(XmlElement rhs) {
        checkName(tag(), rhs);
        // The incoming element must be named messagelistener-type. Its text is normalized before
        // it is stored.
        _setText(rhs._getTextNormalize());
    }

}
