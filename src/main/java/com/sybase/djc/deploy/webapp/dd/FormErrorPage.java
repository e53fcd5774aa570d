package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.TreeMap;

/**
 * Wraps the text-only "form-error-page" element used inside a form-login-config.
 */
public class FormErrorPage
    extends XmlElement
{
    /**
     * Encoded once for the class and returned by tagBytes.
     */
    private static final byte[] $tagBytes = UTF8.fromString("form-error-page");

    /**
     * Construct from its corresponding XmlElement.
     */
    public FormErrorPage(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        // Attributes are copied first; init then checks the tag name and stores the normalized
        // text.
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public FormErrorPage()
    {
        _setAttributes(null);
        // The no-argument form starts with empty text rather than null.
        _setText("");
    }

    /**
     * Copying Constructor
     */
    public FormErrorPage(FormErrorPage that)
    {
        _setAttributes(that._getAttributes());
        _setText(that._getText());
    }

    /**
     * Text Constructor
     */
    public FormErrorPage(String text)
    {
        _setAttributes(null);
        _setText(text);
    }

    /**
     * Text and Attributes Constructor
     */
    public FormErrorPage(String text, TreeMap attributes)
    {
        _setAttributes(attributes);
        _setText(text);
    }

    /**
     * (defined by XmlElement)
     */
    public String tag()
    {
        return "form-error-page";
    }

    /**
     * (defined by XmlElement)
     */
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    /**
     * (defined by XmlElement)
     */
    public byte[] tagBytes()
    {
        return $tagBytes;
    }

    /**
     * Get the 'form-error-page' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getFormErrorPageAttribute()
    {
            return _getAttribute("form-error-page");
    }

    /**
     * Set the 'form-error-page' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setFormErrorPageAttribute(String value)
    {
            _setAttribute("form-error-page", value);
    }

    /**
     * Get the 'id' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getIdAttribute()
    {
            return _getAttribute("id");
    }

    /**
     * Set the 'id' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setIdAttribute(String value)
    {
            _setAttribute("id", value);
    }

    /**
     * Get the 'ID' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getIDAttribute()
    {
            return _getAttribute("ID");
    }

    /**
     * Set the 'ID' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setIDAttribute(String value)
    {
            _setAttribute("ID", value);
    }

    /* (defined by XmlElement) 
     */
    public boolean isText()
    {
        return true;
    }

    /**
     * Get the element's text value.
     *
     *
     * @return The text value.
     */
    public String getText()
    {
        return _getText();
    }

    /**
     * Set the element's text value
     *
     * @param text The text value
     */
    public void setText(String text)
    {
        _setText(text);
    }

    /* (defined by XmlElement) 
     */
    public void init(XmlElement xmlElement)
    {
        checkName(tag(), xmlElement);

        // A mismatched tag is reported by checkName before the text is stored.
        _setText(xmlElement._getTextNormalize());
    }
}
