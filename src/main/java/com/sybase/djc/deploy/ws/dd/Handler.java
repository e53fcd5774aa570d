/*
 * Represents a "handler" element whose children form a single ordered list. The list holds
 * repeatable description, display-name, icon, init-param, soap-header, soap-role and port-name
 * entries, plus single handler-name and handler-class entries. init visits a parsed element's
 * children in order, maps each tag to a case through $indexMap, and builds the typed child. Text
 * children get the normalized text and attributes, while Icon and InitParam are built from the
 * whole child element. After the loop it checks that handler-name and handler-class were found.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Handler extends XmlElement {
    private static final byte[] $tagBytes = UTF8.fromString("handler");

    //
    // IMPL: XmlElement methods
    //

    public Handler(XmlElement copy) {
        // Attributes are taken from the source before init, which deals only with children.
        _setAttributes(copy._getAttributes());
        init(copy);
    }

    public Handler() {
        _setAttributes(null);
    }

    public Handler(Handler copy) {
        _setChildren(copy._getChildren());
    }

    public String tag() {
        return "handler";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return $tagBytes;
    }

    //
    // Attribute: handler
    //

    public String getHandlerAttribute() {
        return this._getAttribute("handler");
    }

    public void setHandlerAttribute(String s) {
        this._setAttribute("handler", s);
    }

    //
    // Attribute: id
    //

    public String getIdAttribute() {
        return this._getAttribute("id");
    }

    public void setIdAttribute(String s) {
        this._setAttribute("id", s);
    }

    //
    // Attribute: ID
    //

    public String getIDAttribute() {
        return this._getAttribute("ID");
    }

    public void setIDAttribute(String s) {
        this._setAttribute("ID", s);
    }

    //
    // ChildList: children
    //

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class clazz) {
        return _getChildren(clazz);
    }

    public void addDescription(Description obj) {
        addChild(obj);
    }

    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    public void setDescriptionList(List list) {
        // Removes every Description child, then appends the new list at the end of the children. A
        // replaced list therefore moves after other kinds of children, such as handler-name.
        _removeChildren(Description.class);
        _getChildren().addAll(list);
    }

    public void addDisplayName(DisplayName obj) {
        addChild(obj);
    }

    public List getDisplayNameList() {
        return getChildren(DisplayName.class);
    }

    public void setDisplayNameList(List list) {
        _removeChildren(DisplayName.class);
        _getChildren().addAll(list);
    }

    public void addIcon(Icon obj) {
        addChild(obj);
    }

    public List getIconList() {
        return getChildren(Icon.class);
    }

    public void setIconList(List list) {
        _removeChildren(Icon.class);
        _getChildren().addAll(list);
    }

    public void setHandlerName(String s) {
        // Builds a HandlerName with null attributes through its String constructor; the key given
        // to setChild matches the tag used in $indexMap.
        setChild("handler-name", new HandlerName(s));
    }

    public HandlerName getHandlerName() {
        return (HandlerName) getChild(HandlerName.class);
    }

    public void setHandlerName(HandlerName obj) {
        setChild("handler-name", obj);
    }

    public void setHandlerClass(String s) {
        setChild("handler-class", new HandlerClass(s));
    }

    public HandlerClass getHandlerClass() {
        return (HandlerClass) getChild(HandlerClass.class);
    }

    public void setHandlerClass(HandlerClass obj) {
        setChild("handler-class", obj);
    }

    public void addInitParam(InitParam obj) {
        addChild(obj);
    }

    /**
     * Init params share one child list with every other kind, so this filters that list by class
     * and keeps insertion order.
     */
    public List getInitParamList() {
        return getChildren(InitParam.class);
    }

    public void setInitParamList(List list) {
        _removeChildren(InitParam.class);
        _getChildren().addAll(list);
    }

    public void addSoapHeader(SoapHeader obj) {
        addChild(obj);
    }

    public List getSoapHeaderList() {
        return getChildren(SoapHeader.class);
    }

    public void setSoapHeaderList(List list) {
        _removeChildren(SoapHeader.class);
        _getChildren().addAll(list);
    }

    public void addSoapRole(SoapRole obj) {
        addChild(obj);
    }

    public List getSoapRoleList() {
        return getChildren(SoapRole.class);
    }

    public void setSoapRoleList(List list) {
        _removeChildren(SoapRole.class);
        _getChildren().addAll(list);
    }

    public void addPortName(PortName obj) {
        addChild(obj);
    }

    public List getPortNameList() {
        return getChildren(PortName.class);
    }

    public void setPortNameList(List list) {
        _removeChildren(PortName.class);
        _getChildren().addAll(list);
    }

    /**
     * Nine tags map to cases 0 to 8 in init; a capacity of 18 holds all nine without a resize at
     * the default load factor.
     */
    private static HashMap $indexMap = new HashMap(18);

    static {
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

    public void init(XmlElement _elem) {
        checkName("handler", _elem);
        for (Iterator $i = _elem._getChildren().iterator(); $i.hasNext();) {
            XmlElement _child = (XmlElement) $i.next();
            String _name = _child._getName();
            // An unknown tag leaves _i null; checkIndex is handed it before the switch unboxes it.
            Integer _i = (Integer) $indexMap.get(_name);
            checkIndex(_i, _child, _elem);
            switch (_i.intValue()) {
            case 0:
                addDescription(new Description(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 1:
                addDisplayName(new DisplayName(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 2:
                // Icon here, and InitParam below, receive the whole child element instead of its
                // text and attributes, so their own constructors decide how to read it.
                addIcon(new Icon(_child));
                continue;
            case 3:
                // handler-name and handler-class go through setters rather than add methods, so
                // init stores them by tag as single children.
                setHandlerName(new HandlerName(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 4:
                setHandlerClass(new HandlerClass(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 5:
                addInitParam(new InitParam(_child));
                continue;
            case 6:
                addSoapHeader(new SoapHeader(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 7:
                // Example: a child tagged soap-role maps to 7, and its normalized text and
                // attributes become a SoapRole appended to the child list.
                addSoapRole(new SoapRole(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            case 8:
                addPortName(new PortName(_child._getTextNormalize(),
                        _child._getAttributes()));
                continue;
            }
        }
        // Only these two single children are required; every list-valued child may be absent.
        checkPresent("handler-name", getHandlerName(), _elem);
        checkPresent("handler-class", getHandlerClass(), _elem);
    }
}
