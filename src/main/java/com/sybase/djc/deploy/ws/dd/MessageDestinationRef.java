/*
 * Models a message-destination-ref element as an XmlElement whose children are typed wrapper
 * objects. Building from a generic XmlElement copies its attributes and then runs init. init looks
 * up each child's name in the static indexMap, builds the matching typed child from its normalized
 * text and attributes, and stores it through the setters. Descriptions are appended with addChild,
 * so several can coexist; the other children are stored under their element name with setChild.
 * After every child is read, init requires the ref-name, type and usage children.
 */
package com.sybase.djc.deploy.ws.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class MessageDestinationRef extends XmlElement {
    /**
     * Encoded once per class and returned by tagBytes on every call; it matches the string
     * returned by tag().
     */
    private static final byte[] TAG_BYTES
        = UTF8.fromString("message-destination-ref");

    /**
     * Attributes are copied first because init only rebuilds the children; init also checks the
     * element name, so a source with a different name is rejected here.
     */
    public MessageDestinationRef(final XmlElement from) {
        _setAttributes(from._getAttributes());
        init(from);
    }

    public MessageDestinationRef() {
        _setAttributes(null);
    }

    /**
     * Only the child list is passed on; this constructor sets no attributes.
     */
    public MessageDestinationRef(final MessageDestinationRef from) {
        _setChildren(from._getChildren());
    }

    public String tag() {
        return "message-destination-ref";
    }

    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    public String getMessageDestinationRefAttribute() {
        return _getAttribute("message-destination-ref");
    }

    public void setMessageDestinationRefAttribute(final String value) {
        _setAttribute("message-destination-ref", value);
    }

    public String getIdAttribute() {
        return _getAttribute("id");
    }

    public void setIdAttribute(final String value) {
        _setAttribute("id", value);
    }

    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    public void setIDAttribute(final String value) {
        _setAttribute("ID", value);
    }

    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(final Class withElementClass) {
        return _getChildren(withElementClass);
    }

    public void addDescription(final Description value) {
        addChild(value);
    }

    public List getDescriptionList() {
        return getChildren(Description.class);
    }

    /**
     * Existing Description children are removed first, then the given ones are appended at the end
     * of the child list, after any ref-name, type, usage or link children that remain.
     */
    public void setDescriptionList(final List value) {
        _removeChildren(Description.class);
        _getChildren().addAll(value);
    }

    /**
     * Wraps the string in a MessageDestinationRefName with no attributes and stores it under its
     * element name; the getter later finds it by class, not by name.
     */
    public void setMessageDestinationRefName(final String value) {
        setChild("message-destination-ref-name",
                 new MessageDestinationRefName(value));
    }

    public MessageDestinationRefName getMessageDestinationRefName() {
        return (MessageDestinationRefName)(MessageDestinationRefName)getChild(MessageDestinationRefName.class);
    }

    public void setMessageDestinationRefName(final MessageDestinationRefName
                                             value) {
        setChild("message-destination-ref-name", value);
    }

    public void setMessageDestinationType(final String value) {
        setChild("message-destination-type", new MessageDestinationType(value));
    }

    public MessageDestinationType getMessageDestinationType() {
        return (MessageDestinationType)(MessageDestinationType)getChild(MessageDestinationType.class);
    }

    public void setMessageDestinationType(final MessageDestinationType value) {
        setChild("message-destination-type", value);
    }

    public void setMessageDestinationUsage(final String value) {
        setChild("message-destination-usage",
                 new MessageDestinationUsage(value));
    }

    public MessageDestinationUsage getMessageDestinationUsage() {
        return (MessageDestinationUsage)(MessageDestinationUsage)getChild(MessageDestinationUsage.class);
    }

    public void setMessageDestinationUsage(final MessageDestinationUsage
                                           value) {
        setChild("message-destination-usage", value);
    }

    public void setMessageDestinationLink(final String value) {
        setChild("message-destination-link",
                 new MessageDestinationLink(value));
    }

    public MessageDestinationLink getMessageDestinationLink() {
        return (MessageDestinationLink)(MessageDestinationLink)getChild(MessageDestinationLink.class);
    }

    public void setMessageDestinationLink(final MessageDestinationLink value) {
        setChild("message-destination-link", value);
    }

    /**
     * Maps each allowed child element name to the case number used by the switch in init. It is
     * filled once in the static block and only read afterwards, so any name not listed here, such
     * as env-entry, looks up as null.
     */
    private static HashMap indexMap = new HashMap(10);

    static {
        indexMap.put("description", new Integer(0));
        indexMap.put("message-destination-ref-name", new Integer(1));
        indexMap.put("message-destination-type", new Integer(2));
        indexMap.put("message-destination-usage", new Integer(3));
        indexMap.put("message-destination-link", new Integer(4));
    }

    public void init(final XmlElement from) {
        checkName("message-destination-ref", from);
        for (Iterator i = from._getChildren().iterator(); i.hasNext();) {
            final XmlElement e = (XmlElement)i.next();
            final String nm = e._getName();
            final Integer ind = (Integer)indexMap.get(nm);
            // An unknown child name gives a null index, which is handed to checkIndex before the
            // switch unboxes it with intValue.
            checkIndex(ind, e, from);
            switch(ind.intValue()) {
            case 4:
                // Each single-valued child is rebuilt from the normalized text plus the source
                // attribute map, so attributes such as id carry over to the typed object.
                setMessageDestinationLink(new MessageDestinationLink(e._getTextNormalize(), e._getAttributes()));
                break;
            case 3:
                setMessageDestinationUsage(new MessageDestinationUsage(e._getTextNormalize(), e._getAttributes()));
                break;
            case 2:
                setMessageDestinationType(new MessageDestinationType(e._getTextNormalize(), e._getAttributes()));
                break;
            case 1:
                setMessageDestinationRefName(new MessageDestinationRefName(e._getTextNormalize(), e._getAttributes()));
                break;
            case 0:
                // This is the only case that uses an add method, so repeated description elements
                // are all kept in the order read.
                addDescription(new Description(e._getTextNormalize(), e._getAttributes()));
                break;
            }
        }
        // These checks run only after the loop has consumed every child; link and description are
        // never checked, so they may be absent.
        checkPresent("message-destination-ref-name",
                     getMessageDestinationRefName(), from);
        checkPresent("message-destination-type", getMessageDestinationType(),
                     from);
        checkPresent("message-destination-usage",
                     getMessageDestinationUsage(), from);
    }
}
