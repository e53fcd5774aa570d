package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Maps a "filter-mapping" element; its children sit in the inherited child list and are found by
 * their class.
 */
public class FilterMapping
    extends XmlElement
{
    private static final byte[] $tagBytes = UTF8.fromString("filter-mapping");

    /**
     * Construct from its corresponding XmlElement.
     */
    public FilterMapping(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public FilterMapping()
    {
        _setAttributes(null);
    }

    /**
     * Copying Constructor
     */
    public FilterMapping(FilterMapping that)
    {
        // The copy takes only the children; the attributes of the source element are not carried
        // over.
        _setChildren(that._getChildren());
    }

    /**
     * (defined by XmlElement)
     */
    public String tag()
    {
        return "filter-mapping";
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
     * Get the 'filter-mapping' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getFilterMappingAttribute()
    {
            return _getAttribute("filter-mapping");
    }

    /**
     * Set the 'filter-mapping' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setFilterMappingAttribute(String value)
    {
            _setAttribute("filter-mapping", value);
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
     * The "filter-name" expression child of this element
     * Set a 'FilterName' element
     *
     * @param value The text for the filter-name
     */
    public void setFilterName(String value)
    {
        // Goes through setChild with the tag name, so a later call replaces the single filter-name
        // child rather than adding a second one.
        setChild("filter-name", new FilterName(value));
    }

    /**
     * The "filter-name" expression child of this element
     * Get a 'FilterName' element
     *
     * @return The FilterName, or null if there is none.
     */
    public FilterName getFilterName()
    {
        return (FilterName) getChild(FilterName.class);
    }

    /**
     * The "filter-name" expression child of this element
     * Set a 'FilterName' element
     *
     * @param elementProxy A 'FilterName' element
     */
    public void setFilterName(FilterName elementProxy)
    {
        setChild("filter-name", elementProxy);
    }

    /**
     * The "url-pattern" expression child of this element
     * Set a 'UrlPattern' element
     *
     * @param value The text for the url-pattern
     */
    public void setUrlPattern(String value)
    {
        setChild("url-pattern", new UrlPattern(value));
    }

    /**
     * The "url-pattern" expression child of this element
     * Get a 'UrlPattern' element
     *
     * @return The UrlPattern, or null if there is none.
     */
    public UrlPattern getUrlPattern()
    {
        return (UrlPattern) getChild(UrlPattern.class);
    }

    /**
     * The "url-pattern" expression child of this element
     * Set a 'UrlPattern' element
     *
     * @param elementProxy A 'UrlPattern' element
     */
    public void setUrlPattern(UrlPattern elementProxy)
    {
        setChild("url-pattern", elementProxy);
    }

    /**
     * The "servlet-name" expression child of this element
     * Set a 'ServletName' element
     *
     * @param value The text for the servlet-name
     */
    public void setServletName(String value)
    {
        setChild("servlet-name", new ServletName(value));
    }

    /**
     * The "servlet-name" expression child of this element
     * Get a 'ServletName' element
     *
     * @return The ServletName, or null if there is none.
     */
    public ServletName getServletName()
    {
        return (ServletName) getChild(ServletName.class);
    }

    /**
     * The "servlet-name" expression child of this element
     * Set a 'ServletName' element
     *
     * @param elementProxy A 'ServletName' element
     */
    public void setServletName(ServletName elementProxy)
    {
        setChild("servlet-name", elementProxy);
    }

    /**
     * The "dispatcher" expression child of this element
     * Add a 'Dispatcher' element
     *
     * @param elementProxy A 'Dispatcher' element
     */
    public void addDispatcher(Dispatcher elementProxy)
    {
        // Dispatchers are appended, so any number of them can exist, unlike the single-valued
        // children above.
        addChild(elementProxy);
    }

    /**
     * The "dispatcher" expression children of this element
     * Get the 'Dispatcher' elements
     *
     * @return The list of Dispatcher elements.
     */
    public List getDispatcherList()
    {
        return getChildren(Dispatcher.class);
    }

    /**
     * The "dispatcher" expression children of this element
     * Replace the 'Dispatcher' elements
     *
     * @param list The new 'Dispatcher' elements
     */
    public void setDispatcherList(List list)
    {
        // Removes the old dispatchers first, then appends the new list to the end of the live
        // child list, so the dispatchers end up after the other children.
        _removeChildren(Dispatcher.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * Maps each permitted child tag to its case in the switch in init; a tag that is not listed
     * gives null, which checkIndex has to handle before intValue runs.
     */
    private static final HashMap $indexMap = new HashMap(8);

    static
    {
        $indexMap.put("filter-name", new Integer(0));
        $indexMap.put("url-pattern", new Integer(1));
        $indexMap.put("servlet-name", new Integer(2));
        $indexMap.put("dispatcher", new Integer(3));
    }

    public void init(XmlElement xmlElement)
    {
       checkName("filter-mapping", xmlElement);

        Iterator iter = xmlElement._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String childName = child._getName();

            // An unknown child name makes this lookup return null; the check on the next line has
            // to run before the switch unboxes the value.
            Integer childIndex = (Integer) $indexMap.get(childName);
            checkIndex(childIndex, child, xmlElement);

            switch (childIndex.intValue()) {
            case 0:             // filter-name
                // Each setter keeps only the last one seen, so a repeated filter-name element
                // silently overwrites the earlier one.
                setFilterName(new FilterName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:             // url-pattern
                setUrlPattern(new UrlPattern(child._getTextNormalize(), child._getAttributes()));
                break;
            case 2:             // servlet-name
                setServletName(new ServletName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 3:             // dispatcher
                addDispatcher(new Dispatcher(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }

        // The check runs after the loop, so filter-name may appear anywhere among the children but
        // must be present.
        checkPresent("filter-name", getFilterName(), xmlElement);
    }
}
