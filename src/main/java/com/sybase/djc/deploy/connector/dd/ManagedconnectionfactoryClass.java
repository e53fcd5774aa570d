package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * The managedconnectionfactory-class element names the ManagedConnectionFactory
 * implementation of the resource adapter.
 * 
 * Use the method getText() to get the value for
 * managedconnectionfactory-class
 */
public class ManagedconnectionfactoryClass extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public ManagedconnectionfactoryClass(XmlElement rhs) {
        // Attributes are taken before init, which validates the name and copies only the text.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public ManagedconnectionfactoryClass() {
        _setAttributes(null);
        // New instances start with empty text rather than null.
        _setText("");
    }

    /** copy ctor */
    public ManagedconnectionfactoryClass(ManagedconnectionfactoryClass rhs) {
        _setAttributes(rhs._getAttributes());
        // The attribute map is shared with the source, not copied.
        _setText(rhs._getText());
    }

    public ManagedconnectionfactoryClass(String rhs) {
        _setAttributes(null);
        _setText(rhs);
    }

    /** only if the tag has attributes */
    public ManagedconnectionfactoryClass(String inText, TreeMap attr) {
        _setAttributes(attr);
        _setText(inText);
    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        // This must match the UTF-8 constant tagBytes and the name that init checks.
        return "managedconnectionfactory-class";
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

    /**
     * The bytes are computed once and shared by every instance, so callers must not change the
     * array.
     */
    private static final byte[] tagBytes = UTF8
            .fromString("managedconnectionfactory-class");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="managedconnectionfactory-class"
     */
    public String getManagedconnectionfactoryClassAttribute() {
        return _getAttribute("managedconnectionfactory-class");
    }

    /**
     * 
     * Set the attribute with name="managedconnectionfactory-class"
     */
    public void setManagedconnectionfactoryClassAttribute(String rhs) {
        _setAttribute("managedconnectionfactory-class", rhs);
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
        // checkName rejects an element with a different tag before its normalized text is stored.
        _setText(rhs._getTextNormalize());
    }

}
