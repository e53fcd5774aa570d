/*
 * Models a "listener" XML element holding optional description, display-name and icon children
 * plus one listener-class child. init walks the source children in order and maps each tag name
 * through indexMap to a switch case. Repeatable kinds are appended with addChild, while
 * listener-class is stored through setChild under its tag name. Once all children are read, init
 * checks that a listener-class was found; the typed list getters filter the single shared child
 * list by class.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class Listener extends XmlElement {

    public Listener(XmlElement e) {
	_setAttributes(e._getAttributes());
	init(e);
    }

    public Listener() {
	_setAttributes(null);
    }

    /**
     * Takes only the other listener's children; no attributes are set.
     */
    public Listener(Listener _other) {
	_setChildren(_other._getChildren());
    }

    public String tag() {
	return "listener";
    }

    public byte[] docTypeBytes() {
	return $DocType.BYTES;
    }

    private static final byte[] tagBytes = UTF8.fromString("listener");

    public byte[] tagBytes() {
	return tagBytes;
    }

    // attributes Of listener
    public String getListenerAttribute() {
	return _getAttribute("listener");
    }

    public void setListenerAttribute(String _attributeValue) {
	_setAttribute("listener", _attributeValue);
    }

    // attributes Of listener
    public String getIdAttribute() {
	return _getAttribute("id");
    }

    public void setIdAttribute(String _attributeValue) {
	_setAttribute("id", _attributeValue);
    }

    // attributes Of listener
    public String getIDAttribute() {
	return _getAttribute("ID");
    }

    public void setIDAttribute(String _attributeValue) {
	_setAttribute("ID", _attributeValue);
    }

    // children
    public List getChildren() {
	return _getChildren();
    }

    public List getChildren(Class _Class) {
	return _getChildren(_Class);
    }

    public void addDescription(Description _other) {
	addChild(_other);
    }

    public List /* Description() */getDescriptionList() {
	return getChildren(Description.class);
    }

    /**
     * Drops every Description child, then appends _value after the remaining children. A null
     * _value makes addAll throw NullPointerException once the removal has already happened.
     */
    public void setDescriptionList(List /* Description() */_value) {
	_removeChildren(Description.class);
	_getChildren().addAll(_value);
    }

    public void addDisplayName(DisplayName _other) {
	addChild(_other);
    }

    public List /* DisplayName() */getDisplayNameList() {
	return getChildren(DisplayName.class);
    }

    public void setDisplayNameList(List /* DisplayName() */_value) {
	_removeChildren(DisplayName.class);
	_getChildren().addAll(_value);
    }

    public void addIcon(Icon _other) {
	addChild(_other);
    }

    public List /* Icon() */getIconList() {
	return getChildren(Icon.class);
    }

    public void setIconList(List /* Icon() */_value) {
	_removeChildren(Icon.class);
	_getChildren().addAll(_value);
    }

    // one ListenerClass;
    public void setListenerClass(String _text) {
	// Uses the same "listener-class" key as init and setListenerClass(ListenerClass).
	setChild("listener-class", new ListenerClass(_text));
    }

    public ListenerClass getListenerClass() {
	return (ListenerClass) getChild(ListenerClass.class);
    }

    public void setListenerClass(ListenerClass _value) {
	setChild("listener-class", _value);
    }

    private static HashMap indexMap;

    static {
	// With the default load factor, capacity 8 has a threshold of 6, so these four entries never
	// cause a resize.
	indexMap = new HashMap(8);
	indexMap.put("description", new Integer(0));
	indexMap.put("display-name", new Integer(1));
	indexMap.put("icon", new Integer(2));
	indexMap.put("listener-class", new Integer(3));
    }

    public void init(XmlElement e) {
	checkName("listener", e);
	{
	    Iterator it = e._getChildren().iterator();
	    while (it.hasNext()) {
		XmlElement child = (XmlElement) it.next();
		String name = child._getName();
		Integer indexObj = (Integer) indexMap.get(name);
		// Must come before the switch: an unknown tag gives a null indexObj, and intValue() on
		// null would throw NullPointerException.
		checkIndex(indexObj, child, e);
		switch (indexObj.intValue()) {
		case 0: // Description
		    addDescription(new Description(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 1: // DisplayName
		    addDisplayName(new DisplayName(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		case 2: // Icon
		    addIcon(new Icon(child));
		    break;
		case 3: // ListenerClass
		    setListenerClass(new ListenerClass(child._getTextNormalize(),
			    child._getAttributes()));
		    break;
		}
	    }
	}
	// Checked after the loop, so a listener-class anywhere among the children satisfies it.
	checkPresent("listener-class", getListenerClass(), e);

    }

}
