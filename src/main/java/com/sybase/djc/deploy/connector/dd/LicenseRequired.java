package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Indicates whether a license is required to deploy and use this resource
 * adapter.
 * 
 * Use the method getText() to get the value for license-required
 */
public class LicenseRequired extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public LicenseRequired(XmlElement rhs) {
        // Attributes are taken before init, which sets only the normalized text.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public LicenseRequired() {
        _setAttributes(null);
        _setText("");
    }

    /** copy ctor */
    public LicenseRequired(LicenseRequired rhs) {
        _setAttributes(rhs._getAttributes());
        // The attribute map is shared with the source, not copied.
        _setText(rhs._getText());
    }

    public LicenseRequired(String rhs) {
        _setAttributes(null);
        _setText(rhs);
    }

    /** only if the tag has attributes */
    public LicenseRequired(String inText, TreeMap attr) {
        _setAttributes(attr);
        _setText(inText);
    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        // This name must stay the same as tagBytes and as the key used in License.indexMap.
        return "license-required";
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

    private static final byte[] tagBytes = UTF8.fromString("license-required");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="license-required"
     */
    public String getLicenseRequiredAttribute() {
        return _getAttribute("license-required");
    }

    /**
     * 
     * Set the attribute with name="license-required"
     */
    public void setLicenseRequiredAttribute(String rhs) {
        _setAttribute("license-required", rhs);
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
        // The incoming element must be named license-required. Its text is normalized before it is
        // stored.
        _setText(rhs._getTextNormalize());
    }

}
