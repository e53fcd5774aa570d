/*
 * Models a message-destination-ref element of a web application deployment descriptor as typed
 * child objects: any number of descriptions, then single ref-name, type, usage and link children.
 * Parsing runs from the XmlElement constructor into init, which sends each child through INDEX_MAP
 * to the matching setter and then checks that ref-name, type and usage are present. The String
 * setters, the lazy description list and _getChildren serve code that builds or writes the
 * element. _getChildren rebuilds the child list on each call from the five fields, so those fields
 * are the only child state.
 */
package com.sybase.djc.deploy.webapp.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MessageDestinationRef extends XmlElement {
    /**
     * Attributes are taken from the source element first; init then fills the children from that
     * same element.
     */
    public MessageDestinationRef(XmlElement element) {
        _setAttributes(element._getAttributes());
        init(element);
    }

    public MessageDestinationRef() {
        _setAttributes(null);
    }

    /**
     * Copies field references only: the copy and the source share one description list and the
     * same child objects, so a description added, or setText called on a child, through either one
     * is seen by both.
     */
    public MessageDestinationRef(MessageDestinationRef from) {
        _descriptionList = from._descriptionList;
        _messageDestinationRefName = from._messageDestinationRefName;
        _messageDestinationType = from._messageDestinationType;
        _messageDestinationUsage = from._messageDestinationUsage;
        _messageDestinationLink = from._messageDestinationLink;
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

    /**
     * Encoded once when the class loads; tagBytes hands out this same array on every call.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("message-destination-ref");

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

    /**
     * A separate key from "id": attribute names differ by case, so the two accessor pairs read and
     * write different entries.
     */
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

    /**
     * Builds a fresh list on each call, in the fixed order descriptions, ref-name, type, usage,
     * link, and skips null children. For example, two descriptions plus name, type and usage with
     * no link yield five entries. Going through getDescriptionList creates an empty description
     * list if none existed yet.
     */
    public List _getChildren() {
        final List c = new LinkedList();
        c.addAll(getDescriptionList());
        final MessageDestinationRefName mdrn = getMessageDestinationRefName();
        if (mdrn != null) c.add(mdrn);
        final MessageDestinationType mdt = getMessageDestinationType();
        if (mdt != null) c.add(mdt);
        final MessageDestinationUsage mdu = getMessageDestinationUsage();
        if (mdu != null) c.add(mdu);
        final MessageDestinationLink mdl = getMessageDestinationLink();
        if (mdl != null) c.add(mdl);
        return c;
    }

    /**
     * Afterwards getDescriptionList starts a new empty list and the other getters return null
     * until set again.
     */
    public void reset() {
        _descriptionList = null;
        _messageDestinationRefName = null;
        _messageDestinationType = null;
        _messageDestinationUsage = null;
        _messageDestinationLink = null;
    }

    public void addDescription(final String value) {
        getDescriptionList().add(new Description(value));
    }

    public void addDescription(final Description value) {
        getDescriptionList().add(value);
    }

    /**
     * Created lazily, so callers get a live, mutable list even after reset or
     * setDescriptionList(null); additions made through it change this element.
     */
    public List getDescriptionList() {
        if (_descriptionList == null) {
            _descriptionList = new LinkedList();
        }
        return _descriptionList;
    }

    public void setDescriptionList(final List value) {
        _descriptionList = value;
    }

    /**
     * Reuses an existing child and only replaces its text, so attributes already on that child are
     * kept; when there is no child yet, a new one is made with the no-argument constructor.
     */
    public void setMessageDestinationRefName(final String value) {
        if (_messageDestinationRefName == null) {
            _messageDestinationRefName = new MessageDestinationRefName();
        }
        _messageDestinationRefName.setText(value);
    }

    public MessageDestinationRefName getMessageDestinationRefName() {
        return _messageDestinationRefName;
    }

    /**
     * Replaces the child object outright, attributes included; passing null drops it from
     * _getChildren.
     */
    public void setMessageDestinationRefName(final MessageDestinationRefName value) {
        _messageDestinationRefName = value;
    }

    public void setMessageDestinationType(final String value) {
        if (_messageDestinationType == null) {
            _messageDestinationType = new MessageDestinationType();
        }
        _messageDestinationType.setText(value);
    }

    public MessageDestinationType getMessageDestinationType() {
        return _messageDestinationType;
    }

    public void setMessageDestinationType(final MessageDestinationType value) {
        _messageDestinationType = value;
    }

    public void setMessageDestinationUsage(final String value) {
        if (_messageDestinationUsage == null) {
            _messageDestinationUsage = new MessageDestinationUsage();
        }
        _messageDestinationUsage.setText(value);
    }

    public MessageDestinationUsage getMessageDestinationUsage() {
        return _messageDestinationUsage;
    }

    public void setMessageDestinationUsage(final MessageDestinationUsage value) {
        _messageDestinationUsage = value;
    }

    public void setMessageDestinationLink(final String value) {
        if (_messageDestinationLink == null) {
            _messageDestinationLink = new MessageDestinationLink();
        }
        _messageDestinationLink.setText(value);
    }

    public MessageDestinationLink getMessageDestinationLink() {
        return _messageDestinationLink;
    }

    public void setMessageDestinationLink(final MessageDestinationLink value) {
        _messageDestinationLink = value;
    }

    /**
     * Maps each allowed child tag name to its case in the switch in init; filled once in the
     * static block and only read afterwards.
     */
    private static HashMap INDEX_MAP = new HashMap(10);
    private List _descriptionList;
    private MessageDestinationRefName _messageDestinationRefName;
    private MessageDestinationType _messageDestinationType;
    private MessageDestinationUsage _messageDestinationUsage;
    private MessageDestinationLink _messageDestinationLink;

    static {
        INDEX_MAP.put("description", new Integer(0));
        INDEX_MAP.put("message-destination-ref-name", new Integer(1));
        INDEX_MAP.put("message-destination-type", new Integer(2));
        INDEX_MAP.put("message-destination-usage", new Integer(3));
        INDEX_MAP.put("message-destination-link", new Integer(4));
    }

    public void init(final XmlElement element) {
        checkName("message-destination-ref", element);
        for (Iterator i = element._getChildren().iterator(); i.hasNext();) {
            final XmlElement child = (XmlElement) i.next();
            final String name = child._getName();
            // Null when the child's name is not one of the five keys; checkIndex gets that value
            // before the switch unboxes it.
            final Integer index = (Integer) INDEX_MAP.get(name);
            checkIndex(index, child, element);
            switch (index.intValue()) {
            case 0: {
                // Descriptions accumulate in document order. Fields are not cleared first, so
                // calling init on an object that is already filled appends to its existing
                // descriptions.
                addDescription(new Description(child._getTextNormalize(),
                                               child._getAttributes()));
                break;
            }
            case 1: {
                // Single-valued children: a repeated tag replaces the earlier one, so the last
                // occurrence wins. Each child keeps its own attributes and the text returned by
                // _getTextNormalize.
                setMessageDestinationRefName(new MessageDestinationRefName(child._getTextNormalize(),
                                                                           child._getAttributes()));
                break;
            }
            case 2: {
                setMessageDestinationType(new MessageDestinationType(child._getTextNormalize(),
                                                                     child._getAttributes()));
                break;
            }
            case 3: {
                setMessageDestinationUsage(new MessageDestinationUsage(child._getTextNormalize(),
                                                                       child._getAttributes()));
                break;
            }
            case 4: {
                setMessageDestinationLink(new MessageDestinationLink(child._getTextNormalize(),
                                                                     child._getAttributes()));
                break;
            }
            }
        }
        // Checked only after every child is read, so their order in the source does not matter
        // here; description and link are not checked and may be absent.
        checkPresent("message-destination-ref-name", getMessageDestinationRefName(), element);
        checkPresent("message-destination-type", getMessageDestinationType(), element);
        checkPresent("message-destination-usage", getMessageDestinationUsage(), element);
    }
}
