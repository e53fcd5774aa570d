package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * LargeIcon element
 * <p/>
 * A large icon image<br>
 * Icon images are useful for graphical environments such as an Application
 * Server management tool or an Application Assembly tool. <br>
 * 
 * Use the method getText() to get the value for large-icon
 */
public class LargeIcon extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public LargeIcon(XmlElement rhs) {
        // Attributes are taken before init runs, because init copies only the normalized text and
        // checks the tag name.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public LargeIcon() {
        _setAttributes(null);
        // The empty text is used so a new element never holds null text until setText is called.
        _setText("");
    }

    /** copy ctor */
    public LargeIcon(LargeIcon rhs) {
        _setAttributes(rhs._getAttributes());
        // The attribute map is shared with the source rather than copied, so changing attributes
        // on one copy can show through the other.
        _setText(rhs._getText());
    }

    public LargeIcon(String rhs) {
        _setAttributes(null);
        _setText(rhs);
    }

    /** only if the tag has attributes */
    public LargeIcon(String inText, TreeMap attr) {
        _setAttributes(attr);
        _setText(inText);
    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        // This tag name must match tagBytes and the name that init checks with checkName.
        return "large-icon";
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
     * This holds the UTF-8 bytes of the same name that tag() returns, and both must be changed
     * together.
     */
    private static final byte[] tagBytes = UTF8.fromString("large-icon");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="large-icon"
     */
    public String getLargeIconAttribute() {
        return _getAttribute("large-icon");
    }

    /**
     * 
     * Set the attribute with name="large-icon"
     */
    public void setLargeIconAttribute(String rhs) {
        _setAttribute("large-icon", rhs);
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
        // The incoming element must be named large-icon, or checkName rejects it before any text
        // is read.
        _setText(rhs._getTextNormalize());
    }

}
