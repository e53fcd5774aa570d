/*
 * Models a handler element of a deployment descriptor as a typed object built from a generic
 * XmlElement tree. The constructor that takes an XmlElement copies its attributes and then calls
 * init. init looks up each child's tag name in INDEX_MAP and dispatches on the index to an add
 * method (repeatable children) or a set method (single children), wrapping the child in a typed
 * element such as Description, Icon or InitParam. After all children are read, init checks that
 * handler-name and handler-class are present. Each list setter replaces the children of one class
 * by removing them and appending the new list.
 */
package com.sybase.djc.deploy.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Handler extends XmlElement
{

    /**
     * Attributes are copied before init because init reads only the tag name and the children, so
     * without this step the parsed handler would lose the source element's attributes.
     */
    public Handler(XmlElement element)
    {
        _setAttributes(element._getAttributes());
        init(element);
    }

    /**
     * Starts with no attributes and no children; callers fill it through the add and set methods,
     * and nothing here enforces the handler-name and handler-class presence that init checks.
     */
    public Handler()
    {
        _setAttributes(null);
    }

    /**
     * Builds from the other handler's children only; this constructor sets no attributes.
     */
    public Handler(Handler xmlObject)
    {
        _setChildren(xmlObject._getChildren());
    }

    @Override
    public String tag()
    {
        return "handler";
    }

    @Override
    public byte[] docTypeBytes()
    {
        return $DocType.BYTES;
    }

    /**
     * TAG_BYTES holds the same name that tag() returns, encoded once when the class loads, so the
     * two must be changed together.
     */
    @Override
    public byte[] tagBytes()
    {
        return TAG_BYTES;
    }

    private final static byte[] TAG_BYTES = UTF8.fromString("handler");

    public String getHandlerAttribute()
    {
        return _getAttribute("handler");
    }

    public void setHandlerAttribute(String handler)
    {
        _setAttribute("handler", handler);
    }

    public String getIdAttribute()
    {
        return _getAttribute("id");
    }

    public void setIdAttribute(String id)
    {
        _setAttribute("id", id);
    }

    public String getIDAttribute()
    {
        return _getAttribute("ID");
    }

    /**
     * "ID" is a separate attribute key from the "id" used by setIdAttribute, so an element can
     * carry both.
     */
    public void setIDAttribute(String ID)
    {
        _setAttribute("ID", ID);
    }

    /*
     * GenericElementAccess
     */

    public List getChildren()
    {
        return _getChildren();
    }

    /**
     * Returns only the children of the given class; every typed list getter below goes through
     * this method.
     */
    public List getChildren(Class elementClass)
    {
        return _getChildren(elementClass);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, Description
     */
    public void addDescription(Description description)
    {
        addChild(description);
    }

    public List getDescriptionList()
    {
        return getChildren(Description.class);
    }

    public void setDescriptionList(List descriptionList)
    {
        // The old Description children are removed first so that they are not duplicated; addAll
        // then appends the new list at the end of the list _getChildren returns, after any
        // children of other classes.
        _removeChildren(Description.class);
        _getChildren().addAll(descriptionList);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, DisplayName
     */
    public void addDisplayName(DisplayName displayName)
    {
        addChild(displayName);
    }

    public List getDisplayNameList()
    {
        return getChildren(DisplayName.class);
    }

    public void setDisplayNameList(List displayNameList)
    {
        _removeChildren(DisplayName.class);
        _getChildren().addAll(displayNameList);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, Icon
     */
    public void addIcon(Icon icon)
    {
        addChild(icon);
    }

    public List getIconList()
    {
        return getChildren(Icon.class);
    }

    public void setIconList(List iconList)
    {
        _removeChildren(Icon.class);
        _getChildren().addAll(iconList);
    }

    /**
     * Wraps the string in a new HandlerName that has no attributes; the overload below stores a
     * caller-built HandlerName under the same tag, which keeps any attributes it has.
     */
    public void setHandlerName(String handlerName)
    {
        setChild("handler-name", new HandlerName(handlerName));
    }

    public HandlerName getHandlerName()
    {
        return (HandlerName) getChild(HandlerName.class);
    }

    public void setHandlerName(HandlerName handlerName)
    {
        setChild("handler-name", handlerName);
    }

    public void setHandlerClass(String handlerClass)
    {
        setChild("handler-class", new HandlerClass(handlerClass));
    }

    public HandlerClass getHandlerClass()
    {
        return (HandlerClass) getChild(HandlerClass.class);
    }

    public void setHandlerClass(HandlerClass handlerClass)
    {
        setChild("handler-class", handlerClass);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, InitParam
     */
    public void addInitParam(InitParam initParam)
    {
        addChild(initParam);
    }

    public List getInitParamList()
    {
        return getChildren(InitParam.class);
    }

    public void setInitParamList(List initParamList)
    {
        _removeChildren(InitParam.class);
        _getChildren().addAll(initParamList);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, SoapHeader
     */
    public void addSoapHeader(SoapHeader soapHeader)
    {
        addChild(soapHeader);
    }

    public List getSoapHeaderList()
    {
        return getChildren(SoapHeader.class);
    }

    public void setSoapHeaderList(List soapHeaderList)
    {
        _removeChildren(SoapHeader.class);
        _getChildren().addAll(soapHeaderList);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, SoapRole
     */
    public void addSoapRole(SoapRole soapRole)
    {
        addChild(soapRole);
    }

    public List getSoapRoleList()
    {
        return getChildren(SoapRole.class);
    }

    public void setSoapRoleList(List soapRoleList)
    {
        _removeChildren(SoapRole.class);
        _getChildren().addAll(soapRoleList);
    }

    /**
     * SingularIntermediateTypeIntermediateAccess, PortName
     */
    public void addPortName(PortName portName)
    {
        addChild(portName);
    }

    public List getPortNameList()
    {
        return getChildren(PortName.class);
    }

    public void setPortNameList(List portNameList)
    {
        _removeChildren(PortName.class);
        _getChildren().addAll(portNameList);
    }

    /**
     * Maps each child tag name to the index used by init's switch. With HashMap's default load
     * factor of 0.75, the initial capacity of 18 rounds up to a 32-slot table with a resize
     * threshold of 24, so the nine entries never trigger a rehash.
     */
    private static HashMap INDEX_MAP = new HashMap(18);
    /**
     * The switch in init uses the literals 0 to 8, not these fields, because non-final fields
     * cannot be case labels; changing a value here without changing the matching case sends that
     * tag to the wrong branch.
     */
    private static int DESCRIPTION_INDEX = 0;
    private static int DISPLAYNAME_INDEX = 1;
    private static int ICON_INDEX = 2;
    private static int HANDLERNAME_INDEX = 3;
    private static int HANDLERCLASS_INDEX = 4;
    private static int INITPARAM_INDEX = 5;
    private static int SOAPHEADER_INDEX = 6;
    private static int SOAPROLE_INDEX = 7;
    private static int PORTNAME_INDEX = 8;

    static
    {
        INDEX_MAP.put("description", new Integer(DESCRIPTION_INDEX));
        INDEX_MAP.put("display-name", new Integer(DISPLAYNAME_INDEX));
        INDEX_MAP.put("icon", new Integer(ICON_INDEX));
        INDEX_MAP.put("handler-name", new Integer(HANDLERNAME_INDEX));
        INDEX_MAP.put("handler-class", new Integer(HANDLERCLASS_INDEX));
        INDEX_MAP.put("init-param", new Integer(INITPARAM_INDEX));
        INDEX_MAP.put("soap-header", new Integer(SOAPHEADER_INDEX));
        INDEX_MAP.put("soap-role", new Integer(SOAPROLE_INDEX));
        INDEX_MAP.put("port-name", new Integer(PORTNAME_INDEX));
    }

    /**
     * Populate self from the uninterpreted XML tree passed in.
     */
    @Override
    public void init(XmlElement element)
    {

        checkName("handler", element);
        for (Iterator iter = element._getChildren().iterator(); iter.hasNext();)
        {
            XmlElement child = (XmlElement) iter.next();
            String name = child._getName();
            // A tag name that is not in the map gives null here, so checkIndex must run before
            // intValue, which would throw a NullPointerException on null.
            Integer indexKey = (Integer) INDEX_MAP.get(name);
            checkIndex(indexKey, child, element);
            int index = indexKey.intValue();
            switch (index)
            {
            case 0:
                // Text-only children are rebuilt from the child's normalized text together with
                // its own attribute map, so their attributes survive parsing.
                addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                break;
            case 1:
                addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 2:
                // Icon and InitParam have nested children, so the whole child element is passed to
                // them and their own init parses it.
                addIcon(new Icon(child));
                break;
            case 3:
                // handler-name and handler-class are single children, so they go through the set
                // methods instead of the add methods used for the repeatable children.
                setHandlerName(new HandlerName(child._getTextNormalize(), child._getAttributes()));
                break;
            case 4:
                setHandlerClass(new HandlerClass(child._getTextNormalize(), child._getAttributes()));
                break;
            case 5:
                addInitParam(new InitParam(child));
                break;
            case 6:
                addSoapHeader(new SoapHeader(child._getTextNormalize(), child._getAttributes()));
                break;
            case 7:
                addSoapRole(new SoapRole(child._getTextNormalize(), child._getAttributes()));
                break;
            case 8:
                addPortName(new PortName(child._getTextNormalize(), child._getAttributes()));
                break;
            }
        }
        // These checks run only after the loop because the two required children can appear at any
        // position among the others; the list-valued children are optional and are not checked.
        checkPresent("handler-name", this.getHandlerName(), element);
        checkPresent("handler-class", this.getHandlerClass(), element);
    }

}
