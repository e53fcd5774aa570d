package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Unlike the list-based elements, this class keeps its two children in fields and builds the child
 * list from those fields when asked.
 */
public class FormLoginConfig
    extends XmlElement
{
    private static final byte[] $tagBytes = UTF8.fromString("form-login-config");

    /**
     * Construct from its corresponding XmlElement.
     */
    public FormLoginConfig(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public FormLoginConfig()
    {
        // Both page fields start as null until they are set or parsed.
        _setAttributes(null);
    }

    /**
     * Copying Constructor
     */
    public FormLoginConfig(FormLoginConfig that)
    {
        // The copy shares the same page objects with the source, so any change to one page is seen
        // through both configs.
        this._formLoginPage = that._formLoginPage;
        this._formErrorPage = that._formErrorPage;
    }

    /**
     * (defined by XmlElement)
     */
    public String tag()
    {
        return "form-login-config";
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
     * Get the 'form-login-config' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getFormLoginConfigAttribute()
    {
            return _getAttribute("form-login-config");
    }

    /**
     * Set the 'form-login-config' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setFormLoginConfigAttribute(String value)
    {
            _setAttribute("form-login-config", value);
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

    /**
     * Get all child elements.
     */
    public List getChildren()
    {
        return _getChildren();
    }

    /**
     * Get the child elements of the given class.
     */
    public List getChildren(Class withElementClass)
    {
        return _getChildren(withElementClass);
    }

    
    /**
     * (non-Javadoc)
     * 
     * @see com.sybase.djc.xml.XmlElement#_getChildren()
     */
    public List _getChildren()
    {
        // Builds a new list on each call in the order login page, then error page, so changes made
        // to the returned list are not stored.
        LinkedList list = new LinkedList();

        FormLoginPage formLoginPageElement = getFormLoginPage();
        if (formLoginPageElement != null)
        {
            list.add(formLoginPageElement);
        }

        FormErrorPage formErrorPageElement = getFormErrorPage();
        if (formErrorPageElement != null)
        {
            list.add(formErrorPageElement);
        }

        return list;
    }

    /**
     * (non-Javadoc)
     * 
     * @see com.sybase.djc.xml.XmlElement#reset()
     */
    public void reset()
    {
        // Clearing the fields is all that is needed, because the child list is derived from them.
        this._formLoginPage = null;
        this._formErrorPage = null;
    }

    /**
     * The "form-login-page" child of this element
     * Set a 'FormLoginPage' element
     *
     * @param text The text for the form-login-page
     */
    public void setFormLoginPage(String text)
    {
        // Reuses an existing page, so any attributes already on it are kept and only its text
        // changes.
        if (this._formLoginPage == null)
        {
            this._formLoginPage = new FormLoginPage();
        }

        this._formLoginPage.setText(text);
    }

    /**
     * The "form-login-page" expression child of this element
     * Get a 'FormLoginPage' element
     *
     * @return The FormLoginPage, or null if there is none.
     */
    public FormLoginPage getFormLoginPage()
    {
        return this._formLoginPage;
    }

    /**
     * The "form-login-page" expression child of this element
     * Set a 'FormLoginPage' element
     *
     * @param elementProxy A 'FormLoginPage' element
     */
    public void setFormLoginPage(FormLoginPage elementProxy)
    {
        this._formLoginPage = elementProxy;
    }

    /**
     * The "form-error-page" child of this element
     * Set a 'FormErrorPage' element
     *
     * @param text The text for the form-error-page
     */
    public void setFormErrorPage(String text)
    {
        if (this._formErrorPage == null)
        {
            this._formErrorPage = new FormErrorPage();
        }

        this._formErrorPage.setText(text);
    }

    /**
     * The "form-error-page" expression child of this element
     * Get a 'FormErrorPage' element
     *
     * @return The FormErrorPage, or null if there is none.
     */
    public FormErrorPage getFormErrorPage()
    {
        return this._formErrorPage;
    }

    /**
     * The "form-error-page" expression child of this element
     * Set a 'FormErrorPage' element
     *
     * @param elementProxy A 'FormErrorPage' element
     */
    public void setFormErrorPage(FormErrorPage elementProxy)
    {
        this._formErrorPage = elementProxy;
    }

    private static final HashMap $indexMap = new HashMap(4);

    static
    {
        $indexMap.put("form-login-page", new Integer(0));
        $indexMap.put("form-error-page", new Integer(1));
    }

    /**
     * Null means the page is absent; it is then left out of the list from _getChildren.
     */
    private FormLoginPage _formLoginPage;

    private FormErrorPage _formErrorPage;

    /* (non-Javadoc)
     * @see com.sybase.djc.xml.XmlElement#init(com.sybase.djc.xml.XmlElement)
     */
    public void init(XmlElement xmlElement)
    {
       checkName("form-login-config", xmlElement);

        Iterator iter = xmlElement._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String childName = child._getName();

            Integer childIndex = (Integer) $indexMap.get(childName);
            checkIndex(childIndex, child, xmlElement);

            // Any child whose tag is not in the map has to be stopped by checkIndex before this
            // unboxing.
            switch (childIndex.intValue()) {
            case 0:             // form-login-page
                // A repeated form-login-page replaces the earlier one, because the setter keeps
                // only one.
                setFormLoginPage(new FormLoginPage(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:             // form-error-page
                setFormErrorPage(new FormErrorPage(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }

        // Both pages are required, and the check happens only after every child has been
        // processed.
        checkPresent("form-login-page", getFormLoginPage(), xmlElement);
        checkPresent("form-error-page", getFormErrorPage(), xmlElement);
    }
}
