package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Specifies outbound connections along with information about the outbound
 * connections' transactional and authentication support.
 * 
 * This element has sub-elements <br>
 * Use these methods to modify elements: <br>
 * - add, get, erase connection definition:
 * addConnectionDefinition, getConnectionDefinitionList,
 * setConnectionDefinitionList <br>
 * - get, set transaction support: getTransactionSupport,
 * setTransactionSupport <br>
 * - add, get, erase authentication mechanism:
 * addAuthenticationMechanism,
 * getAuthenticationMechanismList, setAuthenticationMechanismList <br>
 * - get, set reauthentication support: getReauthenticationSupport,
 * setReauthenticationSupport
 */
public class OutboundResourceadapter extends XmlElement {

    /**
     * This constructor will swallow out the incoming element
     */
    public OutboundResourceadapter(XmlElement rhs) {
        // Attributes are copied first, and init then fills the four kinds of child from the child
        // elements.
        _setAttributes(rhs._getAttributes());
        init(rhs);
    }

    /** empty ctor */
    public OutboundResourceadapter() {
        _setAttributes(null);
    }

    /** copy ctor */
    public OutboundResourceadapter(OutboundResourceadapter rhs) {
        // The copy shares both lists and both single children with the source, so adding to a list
        // on one copy shows in the other. Attributes are not copied here.
        _connectionDefinitionList = rhs._connectionDefinitionList;

        _transactionSupport = rhs._transactionSupport;

        _authenticationMechanismList = rhs._authenticationMechanismList;

        _reauthenticationSupport = rhs._reauthenticationSupport;

    }

    /**
     * @return the name of the tag
     */
    @Override
    public String tag() {
        return "outbound-resourceadapter";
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

    private static final byte[] tagBytes = UTF8
            .fromString("outbound-resourceadapter");

    // --- get the attributes
    /**
     * 
     * Get the attribute with name="outbound-resourceadapter"
     */
    public String getOutboundResourceadapterAttribute() {
        return _getAttribute("outbound-resourceadapter");
    }

    /**
     * 
     * Set the attribute with name="outbound-resourceadapter"
     */
    public void setOutboundResourceadapterAttribute(String rhs) {
        _setAttribute("outbound-resourceadapter", rhs);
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
        // The order follows the descriptor: connection definitions, transaction-support,
        // authentication mechanisms, then reauthentication-support. Unset single children are left
        // out.
        LinkedList ret = new LinkedList();

        ret.addAll(getConnectionDefinitionList());

        TransactionSupport tmpTransactionSupport;
        tmpTransactionSupport = getTransactionSupport();
        if (tmpTransactionSupport != null) {
            ret.add(tmpTransactionSupport);
        }

        ret.addAll(getAuthenticationMechanismList());

        ReauthenticationSupport tmpReauthenticationSupport;
        tmpReauthenticationSupport = getReauthenticationSupport();
        if (tmpReauthenticationSupport != null) {
            ret.add(tmpReauthenticationSupport);
        }
        return ret;
    }

    /**
     * Deassociate the children with each other
     */
    @Override
    public void reset() {
        // After reset both list getters return new empty lists, and both single children are null.
        _connectionDefinitionList = null;

        _transactionSupport = null;

        _authenticationMechanismList = null;

        _reauthenticationSupport = null;

    }

    /**
     * list of connectiondefinition
     */
    public void addConnectionDefinition(ConnectionDefinition rhs) {
        getConnectionDefinitionList().add(rhs);
    }

    /**
     * list of connectiondefinition
     */
    public List getConnectionDefinitionList() {
        // The list is created on first use, so the returned list is never null and can be added to
        // directly.
        if (_connectionDefinitionList == null) {
            _connectionDefinitionList = new LinkedList();
        }
        return _connectionDefinitionList;
    }

    /**
     * list of connectiondefinition
     */
    public void setConnectionDefinitionList(List rhs) {
        _connectionDefinitionList = rhs;
    }

    private List _connectionDefinitionList;

    public void setTransactionSupport(String rhs) {
        // An existing TransactionSupport keeps its attributes, and only its text is replaced.
        if (_transactionSupport == null) {
            _transactionSupport = new TransactionSupport();
        }
        _transactionSupport.setText(rhs);
        return;
    }

    public TransactionSupport getTransactionSupport() {
        return _transactionSupport;
    }

    public void setTransactionSupport(TransactionSupport rhs) {
        _transactionSupport = rhs;
    }

    private TransactionSupport _transactionSupport;

    /**
     * list of authenticationmechanism
     */
    public void addAuthenticationMechanism(AuthenticationMechanism rhs) {
        getAuthenticationMechanismList().add(rhs);
    }

    /**
     * list of authenticationmechanism
     */
    public List getAuthenticationMechanismList() {
        // The list is created on first use, just like the connection definition list.
        if (_authenticationMechanismList == null) {
            _authenticationMechanismList = new LinkedList();
        }
        return _authenticationMechanismList;
    }

    /**
     * list of authenticationmechanism
     */
    public void setAuthenticationMechanismList(List rhs) {
        _authenticationMechanismList = rhs;
    }

    private List _authenticationMechanismList;

    public void setReauthenticationSupport(String rhs) {
        // An existing ReauthenticationSupport keeps its attributes, and only its text is replaced.
        if (_reauthenticationSupport == null) {
            _reauthenticationSupport = new ReauthenticationSupport();
        }
        _reauthenticationSupport.setText(rhs);
        return;
    }

    public ReauthenticationSupport getReauthenticationSupport() {
        return _reauthenticationSupport;
    }

    public void setReauthenticationSupport(ReauthenticationSupport rhs) {
        _reauthenticationSupport = rhs;
    }

    private ReauthenticationSupport _reauthenticationSupport;

    /**
     * The case numbers must match the switch in init. Unknown child names map to null, which
     * checkIndex rejects.
     */
    private static HashMap indexMap = new HashMap(8);
    static {
        indexMap.put("connection-definition", new Integer(0));
        indexMap.put("transaction-support", new Integer(1));
        indexMap.put("authentication-mechanism", new Integer(2));
        indexMap.put("reauthentication-support", new Integer(3));

    }
    /** fill the children from the incoming element */
    @Override
    public void init(XmlElement obj) {
        checkName("outbound-resourceadapter", obj);
        Iterator itr;
        XmlElement xmlObj;
        String xmlObjName;
        Integer xmlObjIndex;
        Integer xmlObjIndex_i;
        for (itr = obj._getChildren().iterator(); itr.hasNext();) {

            xmlObj = (XmlElement) itr.next();
            xmlObjName = xmlObj._getName();
            xmlObjIndex = (Integer) indexMap.get(xmlObjName);

            // This check comes before the switch, since unboxing a null index would throw.
            checkIndex(xmlObjIndex, xmlObj, obj);
            xmlObjIndex_i = xmlObjIndex;

            switch (xmlObjIndex_i.intValue()) {
            case 0:
                // Connection definitions and authentication mechanisms can repeat, and each is
                // appended in order.
                addConnectionDefinition(new ConnectionDefinition(xmlObj));
                break;

            case 1:
                // If transaction-support or reauthentication-support appears more than once, the
                // last one wins.
                setTransactionSupport(new TransactionSupport(xmlObj
                        ._getTextNormalize(), xmlObj._getAttributes()));
                break;

            case 2:
                addAuthenticationMechanism(new AuthenticationMechanism(xmlObj));
                break;

            case 3:
                setReauthenticationSupport(new ReauthenticationSupport(xmlObj
                        ._getTextNormalize(), xmlObj._getAttributes()));
                break;

            default:
            }
        }
        // At least one connection-definition, plus transaction-support and
        // reauthentication-support, must be present. Authentication mechanisms may be absent.
        checkPresent("connection-definition", getConnectionDefinitionList(),
                obj);
        checkPresent("transaction-support", getTransactionSupport(), obj);
        checkPresent("reauthentication-support", getReauthenticationSupport(),
                obj);

    }

}
