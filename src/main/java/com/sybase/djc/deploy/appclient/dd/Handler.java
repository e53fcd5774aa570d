/*
 * Models a handler element of the deployment descriptor as a tree of typed child objects, built by
 * hand or filled from a generic parsed XmlElement. Parsing runs through init, which maps each
 * child tag name to a small index via indexMap and dispatches to the matching add or set method,
 * then requires handler-name and handler-class to be present. List-valued children are created
 * lazily by their getters, so callers never get a null list, while single-valued children stay
 * null until set. _getChildren reassembles the children in a fixed order for output.
 */
package com.sybase.djc.deploy.appclient.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class Handler extends XmlElement {

    // [ CONSTRUCTORS ]***********************************************************************************************************************

    public Handler() {
        // A handler built from scratch starts with no attributes; its child lists stay null until
        // a getter or add method creates them.
        _setAttributes(null);
    }

    /**
     * Assigns other's list and child references directly, so both handlers share the same lists
     * and a description added to either one shows up in the other.
     */
    public Handler(Handler other) {
        _descriptionList = other._descriptionList;
        _displayNameList = other._displayNameList;
        _iconList = other._iconList;
        _handlerName = other._handlerName;
        _handlerClass = other._handlerClass;
        _initParamList = other._initParamList;
        _soapHeaderList = other._soapHeaderList;
        _soapRoleList = other._soapRoleList;
        _portNameList = other._portNameList;
    }

    public Handler(XmlElement elem) {
        // Attributes are taken before init runs, so init only has to handle child elements.
        _setAttributes(elem._getAttributes());
        init(elem);
    }

    // [ XmlElement ]************************************************************************************************************************

    public String tag() {
        return "handler";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("handler");

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getHandlerAttribute() {
        return _getAttribute("handler");
    }

    public void setHandlerAttribute(String value) {
        _setAttribute("handler", value);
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

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class klass) {
        return _getChildren(klass);
    }

    /**
     * Builds a fresh list in a fixed order: all descriptions, display names and icons, then
     * handler-name and handler-class if set, then init params, SOAP headers, SOAP roles and port
     * names. For example, two descriptions, a handler-name and one port-name give [description,
     * description, handler-name, port-name]. Calling the list getters here creates empty lists for
     * unset fields as a side effect.
     */
    public List _getChildren() {
        List list = new LinkedList();
        list.addAll(getDescriptionList());
        list.addAll(getDisplayNameList());
        list.addAll(getIconList());
        if (getHandlerName() != null) list.add(getHandlerName());
        if (getHandlerClass() != null) list.add(getHandlerClass());
        list.addAll(getInitParamList());
        list.addAll(getSoapHeaderList());
        list.addAll(getSoapRoleList());
        list.addAll(getPortNameList());
        return list;
    }

    /**
     * Drops every child, so later list getters start from new empty lists and the single children
     * read as null; attributes held by the base class are not touched.
     */
    public void reset() {
        _descriptionList = null;
        _displayNameList = null;
        _iconList = null;
        _handlerName = null;
        _handlerClass = null;
        _initParamList = null;
        _soapHeaderList = null;
        _soapRoleList = null;
        _portNameList = null;
    }

    public void addDescription(String text) {
        // Wraps plain text in a new Description with no attributes.
        getDescriptionList().add(new Description(text));
    }

    public void addDescription(Description elem) {
        getDescriptionList().add(elem);
    }

    public List getDescriptionList() {
        // Lazy creation means callers can add to the returned list directly and the change is kept
        // in this handler.
        if (_descriptionList == null) _descriptionList = new LinkedList();
        return _descriptionList;
    }

    /**
     * Storing null here is allowed; the next getDescriptionList call replaces it with a new empty
     * list.
     */
    public void setDescriptionList(List value) {
        _descriptionList = value;
    }

    private List _descriptionList;

    public void addDisplayName(String text) {
        getDisplayNameList().add(new DisplayName(text));
    }

    public void addDisplayName(DisplayName elem) {
        getDisplayNameList().add(elem);
    }

    public List getDisplayNameList() {
        if (_displayNameList == null) _displayNameList = new LinkedList();
        return _displayNameList;
    }

    public void setDisplayNameList(List value) {
        _displayNameList = value;
    }

    private List _displayNameList;

    public void addIcon(Icon elem) {
        getIconList().add(elem);
    }

    public List getIconList() {
        if (_iconList == null) _iconList = new LinkedList();
        return _iconList;
    }

    public void setIconList(List value) {
        _iconList = value;
    }

    private List _iconList;

    public void setHandlerName(String text) {
        // Reuses an existing HandlerName so its attributes survive and only its text changes; a
        // new one is created only when none is set.
        if (_handlerName == null) _handlerName = new HandlerName();
        _handlerName.setText(text);
    }

    public HandlerName getHandlerName() {
        return _handlerName;
    }

    /**
     * Replaces the whole element, attributes included; passing null clears it, and _getChildren
     * then leaves it out.
     */
    public void setHandlerName(HandlerName elem) {
        _handlerName = elem;
    }

    private HandlerName _handlerName;

    public void setHandlerClass(String text) {
        if (_handlerClass == null) _handlerClass = new HandlerClass();
        _handlerClass.setText(text);
    }

    public HandlerClass getHandlerClass() {
        return _handlerClass;
    }

    public void setHandlerClass(HandlerClass elem) {
        _handlerClass = elem;
    }

    private HandlerClass _handlerClass;

    public void addInitParam(InitParam elem) {
        getInitParamList().add(elem);
    }

    public List getInitParamList() {
        if (_initParamList == null) _initParamList = new LinkedList();
        return _initParamList;
    }

    public void setInitParamList(List value) {
        _initParamList = value;
    }

    private List _initParamList;

    public void addSoapHeader(String text) {
        getSoapHeaderList().add(new SoapHeader(text));
    }

    public void addSoapHeader(SoapHeader elem) {
        getSoapHeaderList().add(elem);
    }

    public List getSoapHeaderList() {
        if (_soapHeaderList == null) _soapHeaderList = new LinkedList();
        return _soapHeaderList;
    }

    public void setSoapHeaderList(List value) {
        _soapHeaderList = value;
    }

    private List _soapHeaderList;

    public void addSoapRole(String text) {
        getSoapRoleList().add(new SoapRole(text));
    }

    public void addSoapRole(SoapRole elem) {
        getSoapRoleList().add(elem);
    }

    public List getSoapRoleList() {
        if (_soapRoleList == null) _soapRoleList = new LinkedList();
        return _soapRoleList;
    }

    public void setSoapRoleList(List value) {
        _soapRoleList = value;
    }

    private List _soapRoleList;

    public void addPortName(String text) {
        getPortNameList().add(new PortName(text));
    }

    public void addPortName(PortName elem) {
        getPortNameList().add(elem);
    }

    public List getPortNameList() {
        if (_portNameList == null) _portNameList = new LinkedList();
        return _portNameList;
    }

    public void setPortNameList(List value) {
        _portNameList = value;
    }

    private List _portNameList;

    /**
     * Maps each allowed child tag to its case in init's switch; a tag absent from the map yields a
     * null index.
     */
    private static HashMap indexMap = new HashMap(18);

    static {

        indexMap.put("description", new Integer(0));
        indexMap.put("display-name", new Integer(1));
        indexMap.put("icon", new Integer(2));
        indexMap.put("handler-name", new Integer(3));
        indexMap.put("handler-class", new Integer(4));
        indexMap.put("init-param", new Integer(5));
        indexMap.put("soap-header", new Integer(6));
        indexMap.put("soap-role", new Integer(7));
        indexMap.put("port-name", new Integer(8));
    }

    public void init(XmlElement elem) {
        // Confirms the element is named handler before its children are read.
        checkName("handler", elem);
        List list = elem._getChildren();
        for (Iterator el = list.iterator(); el.hasNext(); ) {
            XmlElement child = (XmlElement) el.next();
            String name = child._getName();
            // An unknown tag gives null here; checkIndex receives that null before the switch
            // calls intValue on it.
            Integer index = (Integer) indexMap.get(name);
            checkIndex(index, child, elem);
            switch (index.intValue()) {

                // Repeated description, display-name, icon, init-param, soap-header, soap-role and
                // port-name children are appended in document order, while a repeated handler-name
                // or handler-class replaces the earlier one, so the last occurrence wins.
                case 0:
                    // Text children are built from the normalized text plus the child's own
                    // attributes; icon and init-param children are instead parsed recursively by
                    // their own constructors.
                    addDescription(new Description(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 1:
                    addDisplayName(new DisplayName(child._getTextNormalize(), child._getAttributes()));
                    break;
                case 2:
                    addIcon(new Icon(child));
                    break;
                case 3:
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
        // The two required children are checked only after the loop, because they may appear
        // anywhere among the other children.
        checkPresent("handler-name", getHandlerName(), elem);
        checkPresent("handler-class", getHandlerClass(), elem);
    }

}
