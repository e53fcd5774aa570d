package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The messageadapter element lists the message listeners supported by the
 * resource adapter.
 * 
 * This element has sub-elements <br>
 * Use these methods to modify elements: <br>
 * - add, get, erase messagelistener: addMessagelistener,
 * getMessagelistenerList, setMessagelistenerList
 */
public class Messageadapter extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public Messageadapter(XmlElement rhs) {
        // Attributes are copied first, and init then builds a Messagelistener from each child
        // element.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public Messageadapter() {
        _setAttributes(null);
    }

    /** copy ctor */
    public Messageadapter(Messageadapter rhs) {
        // The copy shares the listener list with the source, and attributes are not copied.
        _messagelistenerList = rhs._messagelistenerList;

    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        return "messageadapter";
    }

    /**
     * @return the DocType string
     */
    @Override
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    /**
     * @return the tag in bytes
     */
    @Override
    public byte[] tagBytes() {
        return tagBytes;
    }

    private static final byte[] tagBytes = UTF8.fromString("messageadapter");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="messageadapter"
     */
    public String getMessageadapterAttribute() {
        return _getAttribute("messageadapter");
    }

    /**
     * 
     * Set the attribute with name="messageadapter"
     */
    public void setMessageadapterAttribute(String rhs) {
        _setAttribute("messageadapter", rhs);
    }

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="id"
     */
    public String getIdAttribute() {
        return _getAttribute("id");
    }

    /**
     * 
     * Set the attribute with name="id"
     */
    public void setIdAttribute(String rhs) {
        _setAttribute("id", rhs);
    }

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="ID"
     */
    public String getIDAttribute() {
        return _getAttribute("ID");
    }

    /**
     * 
     * Set the attribute with name="ID"
     */
    public void setIDAttribute(String rhs) {
        _setAttribute("ID", rhs);
    }

    /**
     * @return a list of children, each element is another child element
     */
    public List getChildren() {
        return _getChildren();
    }

    public List getChildren(Class clz) {
        return _getChildren(clz);
    }

    @Override
    public List _getChildren() {
        // The result is a new list, so changing it does not change the element's own list.
        LinkedList ret = new LinkedList();

        ret.addAll(getMessagelistenerList());
        return ret;
    }

    /**
     * Deassociate the children with each other
     */
    @Override
    public void reset() {
        // After reset, getMessagelistenerList returns a new empty list, and init would then fail
        // checkPresent unless listeners are added again.
        _messagelistenerList = null;

    }

    /**
     * list of messagelistener
     */
    public void addMessagelistener(Messagelistener rhs) {
        getMessagelistenerList().add(rhs);
    }

    /**
     * list of messagelistener
     */
    public List getMessagelistenerList() {
        // The list is created on first use, so a null list set through setMessagelistenerList is
        // replaced by an empty one when next read.
        if (_messagelistenerList == null) {
            _messagelistenerList = new LinkedList();
        }
        return _messagelistenerList;
    }

    /**
     * list of messagelistener
     */
    public void setMessagelistenerList(List rhs) {
        _messagelistenerList = rhs;
    }

    private List _messagelistenerList;

    /**
     * messagelistener is the only child tag allowed here. Any other name gives a null index, which
     * checkIndex rejects.
     */
    private static HashMap indexMap = new HashMap(2);
    static {
        indexMap.put("messagelistener", new Integer(0));

    }
    /** fill the children from the incoming element */
    @Override
    public void init(XmlElement obj) {
        checkName("messageadapter", obj);
        Iterator itr;
        XmlElement xmlObj;
        String xmlObjName;
        Integer xmlObjIndex;
        Integer xmlObjIndex_i;
        for (itr = obj._getChildren().iterator(); itr.hasNext();) {

            xmlObj = (XmlElement) itr.next();
            xmlObjName = xmlObj._getName();
            xmlObjIndex = (Integer) indexMap.get(xmlObjName);

            // This check must come before the switch unboxes the index, or a null index would
            // throw there.
            checkIndex(xmlObjIndex, xmlObj, obj);
            xmlObjIndex_i = xmlObjIndex;

            switch (xmlObjIndex_i.intValue()) {
            case 0:
                // Each listener is parsed in full, with its own validation, and appended in
                // document order.
                addMessagelistener(new Messagelistener(xmlObj));
                break;

            default:
            }
        }
        // This requires at least one messagelistener child. An empty list fails the check.
        checkPresent("messagelistener", getMessagelistenerList(), obj);

    }

}
