package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * The messagelistener element specifies the message listener interface that
 * the message endpoint will use as well as the activation spec JavaBean that
 * the resource adapter will use to configure the message endpoint.
 * 
 * This element has sub-elements <br>
 * Use these methods to modify elements: <br>
 * - get, set messagelistener type: getMessagelistenerType,
 * setMessagelistenerType <br>
 * - get, set activationspec: getActivationspec, setActivationspec
 */
public class Messagelistener extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public Messagelistener(XmlElement rhs) {
        // Attributes are copied first, and init then fills messagelistener-type and activationspec
        // from the child elements.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public Messagelistener() {
        _setAttributes(null);
    }

    /** copy ctor */
    public Messagelistener(Messagelistener rhs) {
        // The copy shares the child objects with the source, and attributes are not copied.
        _messagelistenerType = rhs._messagelistenerType;

        _activationspec = rhs._activationspec;

    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        return "messagelistener";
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

    private static final byte[] tagBytes = UTF8.fromString("messagelistener");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="messagelistener"
     */
    public String getMessagelistenerAttribute() {
        return _getAttribute("messagelistener");
    }

    /**
     * 
     * Set the attribute with name="messagelistener"
     */
    public void setMessagelistenerAttribute(String rhs) {
        _setAttribute("messagelistener", rhs);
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
        // Children are returned in descriptor order: messagelistener-type, then activationspec.
        // Unset children are left out.
        LinkedList ret = new LinkedList();

        MessagelistenerType tmpMessagelistenerType;
        tmpMessagelistenerType = getMessagelistenerType();
        if (tmpMessagelistenerType != null) {
            ret.add(tmpMessagelistenerType);
        }

        Activationspec tmpActivationspec;
        tmpActivationspec = getActivationspec();
        if (tmpActivationspec != null) {
            ret.add(tmpActivationspec);
        }
        return ret;
    }

    /**
     * Deassociate the children with each other
     */
    @Override
    public void reset() {
        // After reset both children are null until they are set again.
        _messagelistenerType = null;

        _activationspec = null;

    }

    public void setMessagelistenerType(String rhs) {
        // An existing type element keeps its attributes, and only its text changes.
        if (_messagelistenerType == null) {
            _messagelistenerType = new MessagelistenerType();
        }
        _messagelistenerType.setText(rhs);
        return;
    }

    public MessagelistenerType getMessagelistenerType() {
        return _messagelistenerType;
    }

    public void setMessagelistenerType(MessagelistenerType rhs) {
        _messagelistenerType = rhs;
    }

    private MessagelistenerType _messagelistenerType;

    public Activationspec getActivationspec() {
        return _activationspec;
    }

    public void setActivationspec(Activationspec rhs) {
        _activationspec = rhs;
    }

    private Activationspec _activationspec;

    /**
     * This maps each allowed child tag to its case number in init. Unknown tags map to null.
     */
    private static HashMap indexMap = new HashMap(4);
    static {
        indexMap.put("messagelistener-type", new Integer(0));
        indexMap.put("activationspec", new Integer(1));

    }
    /** fill the children from the incoming element */
    @Override
    public void init(XmlElement obj) {
        checkName("messagelistener", obj);
        Iterator itr;
        XmlElement xmlObj;
        String xmlObjName;
        Integer xmlObjIndex;
        Integer xmlObjIndex_i;
        for (itr = obj._getChildren().iterator(); itr.hasNext();) {

            xmlObj = (XmlElement) itr.next();
            xmlObjName = xmlObj._getName();
            xmlObjIndex = (Integer) indexMap.get(xmlObjName);

            // checkIndex must run before the switch, since unboxing a null index would throw.
            checkIndex(xmlObjIndex, xmlObj, obj);
            xmlObjIndex_i = xmlObjIndex;

            switch (xmlObjIndex_i.intValue()) {
            case 0:
                // If a child appears more than once, the last one wins.
                setMessagelistenerType(new MessagelistenerType(xmlObj
                        ._getTextNormalize(), xmlObj._getAttributes()));
                break;

            case 1:
                // activationspec has its own child elements, so the whole element is passed in to
                // be parsed.
                setActivationspec(new Activationspec(xmlObj));
                break;

            default:
            }
        }
        // Both children are required and are checked only after all children have been read.
        checkPresent("messagelistener-type", getMessagelistenerType(), obj);
        checkPresent("activationspec", getActivationspec(), obj);

    }

}
