package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Maps a "handler" element; single-valued children use setChild and repeatable ones use addChild,
 * all in one inherited list.
 */
public class Handler
    extends XmlElement
{
    private static final byte[] $tagBytes = UTF8.fromString("handler");

    /**
     * Construct from its corresponding XmlElement.
     */
    public Handler(XmlElement xmlElement)
    {
        _setAttributes(xmlElement._getAttributes());
        init(xmlElement);
    }

    /**
     * Constructor
     */
    public Handler()
    {
        _setAttributes(null);
    }

    /**
     * Copying Constructor
     */
    public Handler(Handler that)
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
        return "handler";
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
     * Get the 'handler' attribute.
     *
     *
     * @return The value of the attribute; null if unspecified.
     */
    public String getHandlerAttribute()
    {
            return _getAttribute("handler");
    }

    /**
     * Set the 'handler' attribute
     *
     * @param value The value of the attribute; null to remove.
     */
    public void setHandlerAttribute(String value)
    {
            _setAttribute("handler", value);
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
     * The "description" expression child of this element
     * Add a 'Description' element
     *
     * @param elementProxy A 'Description' element
     */
    public void addDescription(Description elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "description" expression children of this element
     * Get the 'Description' elements
     *
     * @return The list of Description elements.
     */
    public List getDescriptionList()
    {
        return getChildren(Description.class);
    }

    /**
     * The "description" expression children of this element
     * Replace the 'Description' elements
     *
     * @param list The new 'Description' elements
     */
    public void setDescriptionList(List list)
    {
        // Each set...List method removes every child of that class and then appends the new list
        // at the end, so repeated calls can change the relative order of the groups.
        _removeChildren(Description.class);
        // This relies on _getChildren returning the live backing list; otherwise the addAll that
        // follows would have no effect.
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * The "display-name" expression child of this element
     * Add a 'DisplayName' element
     *
     * @param elementProxy A 'DisplayName' element
     */
    public void addDisplayName(DisplayName elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "display-name" expression children of this element
     * Get the 'DisplayName' elements
     *
     * @return The list of DisplayName elements.
     */
    public List getDisplayNameList()
    {
        return getChildren(DisplayName.class);
    }

    /**
     * The "display-name" expression children of this element
     * Replace the 'DisplayName' elements
     *
     * @param list The new 'DisplayName' elements
     */
    public void setDisplayNameList(List list)
    {
        _removeChildren(DisplayName.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * The "icon" expression child of this element
     * Add a 'Icon' element
     *
     * @param elementProxy A 'Icon' element
     */
    public void addIcon(Icon elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "icon" expression children of this element
     * Get the 'Icon' elements
     *
     * @return The list of Icon elements.
     */
    public List getIconList()
    {
        return getChildren(Icon.class);
    }

    /**
     * The "icon" expression children of this element
     * Replace the 'Icon' elements
     *
     * @param list The new 'Icon' elements
     */
    public void setIconList(List list)
    {
        _removeChildren(Icon.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * The "handler-name" expression child of this element
     * Set a 'HandlerName' element
     *
     * @param value The text for the handler-name
     */
    public void setHandlerName(String value)
    {
        // Uses setChild with the tag name, so there is at most one handler-name and a second call
        // replaces the first.
        setChild("handler-name", new HandlerName(value));
    }

    /**
     * The "handler-name" expression child of this element
     * Get a 'HandlerName' element
     *
     * @return The HandlerName, or null if there is none.
     */
    public HandlerName getHandlerName()
    {
        return (HandlerName) getChild(HandlerName.class);
    }

    /**
     * The "handler-name" expression child of this element
     * Set a 'HandlerName' element
     *
     * @param elementProxy A 'HandlerName' element
     */
    public void setHandlerName(HandlerName elementProxy)
    {
        setChild("handler-name", elementProxy);
    }

    /**
     * The "handler-class" expression child of this element
     * Set a 'HandlerClass' element
     *
     * @param value The text for the handler-class
     */
    public void setHandlerClass(String value)
    {
        // Uses setChild with the tag name, so there is at most one handler-class and a second call
        // replaces the first.
        setChild("handler-class", new HandlerClass(value));
    }

    /**
     * The "handler-class" expression child of this element
     * Get a 'HandlerClass' element
     *
     * @return The HandlerClass, or null if there is none.
     */
    public HandlerClass getHandlerClass()
    {
        return (HandlerClass) getChild(HandlerClass.class);
    }

    /**
     * The "handler-class" expression child of this element
     * Set a 'HandlerClass' element
     *
     * @param elementProxy A 'HandlerClass' element
     */
    public void setHandlerClass(HandlerClass elementProxy)
    {
        setChild("handler-class", elementProxy);
    }

    /**
     * The "init-param" expression child of this element
     * Add a 'InitParam' element
     *
     * @param elementProxy A 'InitParam' element
     */
    public void addInitParam(InitParam elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "init-param" expression children of this element
     * Get the 'InitParam' elements
     *
     * @return The list of InitParam elements.
     */
    public List getInitParamList()
    {
        return getChildren(InitParam.class);
    }

    /**
     * The "init-param" expression children of this element
     * Replace the 'InitParam' elements
     *
     * @param list The new 'InitParam' elements
     */
    public void setInitParamList(List list)
    {
        _removeChildren(InitParam.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * The "soap-header" expression child of this element
     * Add a 'SoapHeader' element
     *
     * @param elementProxy A 'SoapHeader' element
     */
    public void addSoapHeader(SoapHeader elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "soap-header" expression children of this element
     * Get the 'SoapHeader' elements
     *
     * @return The list of SoapHeader elements.
     */
    public List getSoapHeaderList()
    {
        return getChildren(SoapHeader.class);
    }

    /**
     * The "soap-header" expression children of this element
     * Replace the 'SoapHeader' elements
     *
     * @param list The new 'SoapHeader' elements
     */
    public void setSoapHeaderList(List list)
    {
        _removeChildren(SoapHeader.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * The "soap-role" expression child of this element
     * Add a 'SoapRole' element
     *
     * @param elementProxy A 'SoapRole' element
     */
    public void addSoapRole(SoapRole elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "soap-role" expression children of this element
     * Get the 'SoapRole' elements
     *
     * @return The list of SoapRole elements.
     */
    public List getSoapRoleList()
    {
        return getChildren(SoapRole.class);
    }

    /**
     * The "soap-role" expression children of this element
     * Replace the 'SoapRole' elements
     *
     * @param list The new 'SoapRole' elements
     */
    public void setSoapRoleList(List list)
    {
        _removeChildren(SoapRole.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * The "port-name" expression child of this element
     * Add a 'PortName' element
     *
     * @param elementProxy A 'PortName' element
     */
    public void addPortName(PortName elementProxy)
    {
        addChild(elementProxy);
    }

    /**
     * The "port-name" expression children of this element
     * Get the 'PortName' elements
     *
     * @return The list of PortName elements.
     */
    public List getPortNameList()
    {
        return getChildren(PortName.class);
    }

    /**
     * The "port-name" expression children of this element
     * Replace the 'PortName' elements
     *
     * @param list The new 'PortName' elements
     */
    public void setPortNameList(List list)
    {
        _removeChildren(PortName.class);
        List all = _getChildren();
        all.addAll(list);
    }

    /**
     * Has one entry per case in the switch in init, numbered 0 to 8; a new child tag needs both an
     * entry here and a matching case.
     */
    private static final HashMap $indexMap = new HashMap(18);

    static
    {
        $indexMap.put("description", new Integer(0));
        $indexMap.put("display-name", new Integer(1));
        $indexMap.put("icon", new Integer(2));
        $indexMap.put("handler-name", new Integer(3));
        $indexMap.put("handler-class", new Integer(4));
        $indexMap.put("init-param", new Integer(5));
        $indexMap.put("soap-header", new Integer(6));
        $indexMap.put("soap-role", new Integer(7));
        $indexMap.put("port-name", new Integer(8));
    }

    public void init(XmlElement xmlElement)
    {
       checkName("handler", xmlElement);

        Iterator iter = xmlElement._getChildren().iterator();
        while (iter.hasNext()) {
            XmlElement child = (XmlElement) iter.next();
            String childName = child._getName();

            // An unknown tag gives null here, and checkIndex must reject it before the switch
            // calls intValue.
            Integer childIndex = (Integer) $indexMap.get(childName);
            checkIndex(childIndex, child, xmlElement);

            switch (childIndex.intValue()) {
            case 0:             // description
                addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:             // display-name
                addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 2:             // icon
                // Icon and init-param have nested content, so they are built from the whole child
                // element rather than from its text.
                addIcon(new Icon(child));
                break;
            case 3:             // handler-name
                // A repeated handler-name or handler-class overwrites the earlier one instead of
                // being reported.
                setHandlerName(new HandlerName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 4:             // handler-class
                setHandlerClass(new HandlerClass(child._getTextNormalize(), child._getAttributes()));
                break;
            case 5:             // init-param
                addInitParam(new InitParam(child));
                break;
            case 6:             // soap-header
                addSoapHeader(new SoapHeader(child._getTextNormalize(), child._getAttributes()));
                break;
            case 7:             // soap-role
                addSoapRole(new SoapRole(child._getTextNormalize(), child._getAttributes()));
                break;
            case 8:             // port-name
                addPortName(new PortName(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }

        // Handler-name and handler-class are required; everything else may be absent or repeated
        // any number of times.
        checkPresent("handler-name", getHandlerName(), xmlElement);
        checkPresent("handler-class", getHandlerClass(), xmlElement);
    }
}
