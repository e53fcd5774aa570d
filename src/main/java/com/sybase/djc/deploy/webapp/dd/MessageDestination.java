/*
 * Holds a message-destination element. Unlike the field-based classes here, it keeps all its
 * children in the child list inherited from XmlElement and reads them back by class. Descriptions,
 * display names and icons may repeat and are appended in document order. The
 * message-destination-name is stored through setChild under its tag name and must be present once
 * init finishes. The XmlElement constructor copies attributes and then runs init, which dispatches
 * on each child's name through indexMap.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class MessageDestination extends XmlElement {
    public MessageDestination(XmlElement xmlElt) {
        _setAttributes(xmlElt._getAttributes());
        init(xmlElt);
    }

    public MessageDestination() {
        _setAttributes(null);
        // init is unnecessary
    }

    public MessageDestination(MessageDestination copy) {
        // Takes its children from the source's child list; the source's attributes are not used.
        _setChildren(copy._getChildren());
    }

    public String tag() {
        return "message-destination";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    private final static byte[] tagBytes = UTF8
        .fromString("message-destination"); //$NON-NLS-1$

    public byte[] tagBytes() {
        return tagBytes;
    }

    public String getMessageDestinationAttribute() {
        return _getAttribute("message-destination");
    }

    public void setMessageDestinationAttribute(String message_destination) {
        _setAttribute("message-destination", message_destination);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(String id) {
        _setAttribute("id", id);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(String id) {
        _setAttribute("ID", id);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class cls) {
        return _getChildren(cls);
    }

    public void addDescription(Description value) {
        addChild(value);
    }

    /**
     * Filters the inherited children by class, so the result holds only Description objects in
     * their stored order.
     */
    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    /**
     * Removes every Description child, then appends the given ones at the end of the child list,
     * after any other kinds of children already there.
     */
    public void setDescriptionList(List descriptionList) {
        _removeChildren(Description.class);
        _getChildren().addAll(descriptionList);
    }

    public void addDisplayName(DisplayName value) {
        addChild(value);
    }

    public List getDisplayNameList() {
        return getChildren(DisplayName.class);
    }

    /**
     * Same remove-then-append pattern as setDescriptionList, applied to DisplayName children.
     */
    public void setDisplayNameList(List displayNameList) {
        _removeChildren(DisplayName.class);
        _getChildren().addAll(displayNameList);
    }

    public void addIcon(Icon value) {
        addChild(value);
    }

    public List getIconList() {
        return getChildren(Icon.class);
    }

    /**
     * Same remove-then-append pattern, applied to Icon children.
     */
    public void setIconList(List iconList) {
        _removeChildren(Icon.class);
        _getChildren().addAll(iconList);
    }

    public void setMessageDestinationName(String text) {
        // Wraps the text in a new MessageDestinationName with no attributes and stores it under
        // the element's tag name.
        setChild("message-destination-name", new MessageDestinationName(text));
    }

    public MessageDestinationName getMessageDestinationName() {
        // Looks the child up by class, so it is found wherever it sits in the child list.
        return (MessageDestinationName) getChild(MessageDestinationName.class);
    }

    // @param (MessageDestinationName)
    public void setMessageDestinationName(MessageDestinationName value) {
        setChild("message-destination-name", value);
    }

    private static HashMap indexMap;
    static {
        indexMap = new HashMap(8);
        indexMap.put("description", new Integer(0));
        indexMap.put("display-name", new Integer(1));
        indexMap.put("icon", new Integer(2));
        indexMap.put("message-destination-name", new Integer(3));
    }

    public void init(XmlElement xmlElt) {
        XmlElement elt;
        String text;
        String name;
        TreeMap attributes;
        Integer index;

        checkName("message-destination", xmlElt);

        for (Iterator iterator = xmlElt._getChildren().iterator(); iterator
            .hasNext();) {
            elt = (XmlElement) iterator.next();
            name = elt._getName();
            index = (Integer) indexMap.get(name);
            // Runs before index.intValue(), which would throw on the null index an unlisted
            // element name gives.
            checkIndex(index, elt, xmlElt);
            switch (index.intValue()) {
            case 0: { // description
                text = elt._getTextNormalize();
                attributes = elt._getAttributes();
                addDescription(new Description(text, attributes));
                break;
            }
            case 1: { // display_name
                text = elt._getTextNormalize();
                attributes = elt._getAttributes();
                addDisplayName(new DisplayName(text, attributes));
                break;
            }
            case 2: { // icon
                // Icons have nested content, so the whole element is passed to Icon's parsing
                // constructor instead of only its text.
                addIcon(new Icon(elt));
                break;
            }
            case 3: { // message_destination_name
                text = elt._getTextNormalize();
                attributes = elt._getAttributes();
                setMessageDestinationName(new MessageDestinationName(text,
                    attributes));
                break;
            }
            default: {
            }
            }
        }

        // Checked after the loop, so the name may appear anywhere among the children.
        checkPresent("message-destination-name", getMessageDestinationName(),
            xmlElt);
    }
}
