/*
 * Maps a "resourceadapter" XML element onto one typed field per kind of child element and turns it
 * back into an ordered child list. Parsing goes through the XmlElement constructor into init. init
 * looks up each child's name in the static indexMap and builds the matching child object.
 * Single-valued children are stored with setters, and repeated children are appended to lists
 * created on first use. _getChildren reads the same fields back in a fixed order. The setters, add
 * methods and list getters all act on these shared fields. indexMap is filled once in the static
 * block and is shared by every instance.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * A null field or an empty list means that child is absent. Unlike the leaf elements it holds,
 * this element has no text of its own.
 */
public class Resourceadapter extends XmlElement {

    /**An instance of Resourceadapter with all default entries.
     */
    public Resourceadapter() {
        // No child fields are set here, so every single-valued getter returns null and every list
        // getter returns a new empty list until content is added.
        _setAttributes(null);
    }

    /**A shallow copy in which the value of each entry of the given Resourceadapter is copied to the clone.
     */
    public Resourceadapter(Resourceadapter source) {
        // Only field references are copied, so the source and the copy share the same child
        // objects and list instances. Adding to a list obtained from one is visible through the
        // other. The child lists are copied as they stand: a list the source never created stays
        // null in the copy too, and each object will later create its own.
        _resourceadapterClass = source._resourceadapterClass;
        _configPropertyList = source._configPropertyList;
        _outboundResourceadapter = source._outboundResourceadapter;
        _inboundResourceadapter = source._inboundResourceadapter;
        _adminobjectList = source._adminobjectList;
        _managedconnectionfactoryClass = source._managedconnectionfactoryClass;
        _connectionfactoryInterface = source._connectionfactoryInterface;
        _connectionfactoryImplClass = source._connectionfactoryImplClass;
        _connectionInterface = source._connectionInterface;
        _connectionImplClass = source._connectionImplClass;
        _transactionSupport = source._transactionSupport;
        _authenticationMechanismList = source._authenticationMechanismList;
        _reauthenticationSupport = source._reauthenticationSupport;
        _securityPermissionList = source._securityPermissionList;
    }

    /**Initializes this element from the given XmlElement.
     */
    public Resourceadapter(XmlElement source) {
        // Attributes are taken before init runs because init only reads child elements and never
        // touches this element's own attributes.
        _setAttributes(source._getAttributes());
        init(source);
    }

    /**
     * Only this method and the methods that build child lists read this name; init checks the
     * incoming element against its own literal "resourceadapter".
     */
    public String tag() {
        return "resourceadapter";
    }

    /**
     * Every element class in this package returns the same shared $DocType.BYTES, so they all
     * write the same document type.
     */
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    /**
     * Returns the name in its UTF-8 encoded form, stored once in TAG_BYTES, so writing the tag
     * does not re-encode the string each time.
     */
    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    /**Returns the value of the 'resourceadapter' attribute.
     */
    public String getResourceadapterAttribute() {return _getAttribute("resourceadapter");}

    /**
     * Attribute values go into the attribute map this instance received from its constructor, or
     * into a new one if it had none.
     */
    public void setResourceadapterAttribute(String value) {_setAttribute("resourceadapter", value);}

    /**Returns the value of the 'id' attribute.
     */
    public String getIdAttribute() {return _getAttribute("id");}

    public void setIdAttribute(String value) {_setAttribute("id", value);}

    /**Returns the value of the 'ID' attribute.
     */
    public String getIDAttribute() {return _getAttribute("ID");}

    public void setIDAttribute(String value) {_setAttribute("ID", value);}

    /**Returns the value of the child elements of this element in the form of a List.
     */
    public List getChildren() {return _getChildren();}

    /**
     * Filtering by element class is left to the XmlElement helper, which is given this class's
     * override of _getChildren.
     */
    public List getChildren(Class elementClass) {return _getChildren(elementClass);}

    /**
     * Builds a new list on every call in a fixed order: resourceadapter-class, config-property
     * list, outbound, inbound, adminobject list, then the connection and class entries,
     * transaction-support, authentication-mechanism list, reauthentication-support and
     * security-permission list. For example, a class name, two config properties and a
     * transaction-support give [class, cp1, cp2, transaction-support]. Null single-valued children
     * are skipped.
     */
    public List _getChildren() {
        LinkedList children = new LinkedList();
        ResourceadapterClass resourceadapterClass = getResourceadapterClass();
        if (resourceadapterClass != null) children.add(resourceadapterClass);
        // The list getters create and store an empty list when none exists, so even a read-only
        // walk of the children leaves empty lists behind in the fields.
        children.addAll(getConfigPropertyList());
        OutboundResourceadapter outboundResourceadapter = getOutboundResourceadapter();
        if (outboundResourceadapter != null) children.add(outboundResourceadapter);
        InboundResourceadapter inboundResourceadapter = getInboundResourceadapter();
        if (inboundResourceadapter != null) children.add(inboundResourceadapter);
        children.addAll(getAdminobjectList());
        ManagedconnectionfactoryClass managedconnectionfactoryClass = getManagedconnectionfactoryClass();
        if (managedconnectionfactoryClass != null) children.add(managedconnectionfactoryClass);
        ConnectionfactoryInterface connectionfactoryInterface = getConnectionfactoryInterface();
        if (connectionfactoryInterface != null) children.add(connectionfactoryInterface);
        ConnectionfactoryImplClass connectionfactoryImplClass = getConnectionfactoryImplClass();
        if (connectionfactoryImplClass != null) children.add(connectionfactoryImplClass);
        ConnectionInterface connectionInterface = getConnectionInterface();
        if (connectionInterface != null) children.add(connectionInterface);
        ConnectionImplClass connectionImplClass = getConnectionImplClass();
        if (connectionImplClass != null) children.add(connectionImplClass);
        TransactionSupport transactionSupport = getTransactionSupport();
        if (transactionSupport != null) children.add(transactionSupport);
        children.addAll(getAuthenticationMechanismList());
        ReauthenticationSupport reauthenticationSupport = getReauthenticationSupport();
        if (reauthenticationSupport != null) children.add(reauthenticationSupport);
        children.addAll(getSecurityPermissionList());
        return children;
    }

    /**Resets the content of this element and sets it to its default value.
     */
    public void reset() {
        // Clears every child but leaves the attributes in place. Lists removed here are not
        // cleared, so any caller still holding one keeps its contents.
        _resourceadapterClass = null;
        _configPropertyList = null;
        _outboundResourceadapter = null;
        _inboundResourceadapter = null;
        _adminobjectList = null;
        _managedconnectionfactoryClass = null;
        _connectionfactoryInterface = null;
        _connectionfactoryImplClass = null;
        _connectionInterface = null;
        _connectionImplClass = null;
        _transactionSupport = null;
        _authenticationMechanismList = null;
        _reauthenticationSupport = null;
        _securityPermissionList = null;
    }

    /**Sets the resourceadapter-class.
     */
    public void setResourceadapterClass(String value) {
        // An existing child object is reused and only its text is replaced, so attributes it
        // already carries are kept. A new child is created only when none exists yet.
        if (_resourceadapterClass == null) _resourceadapterClass = new ResourceadapterClass();
        _resourceadapterClass.setText(value);
    }

    /**Returns the resourceadapter-class.
     */
    public ResourceadapterClass getResourceadapterClass() {return _resourceadapterClass;}

    /**Sets the resourceadapter-class.
     */
    public void setResourceadapterClass(ResourceadapterClass value) {_resourceadapterClass = value;}

    /**Adds an item to the list of config-property.
     */
    public void addConfigProperty(ConfigProperty value) {getConfigPropertyList().add(value);}

    /**Returns the list of config-property.
     */
    public List getConfigPropertyList() {
        // Lazy creation means callers can add to the returned list directly without a null check.
        // The list is stored, so later calls return the same instance.
        if (_configPropertyList == null) _configPropertyList = new LinkedList();
        return _configPropertyList;
    }

    /**Sets the list of config-property.
     */
    public void setConfigPropertyList(List value) {_configPropertyList = value;}

    /**Returns the outbound-resourceadapter.
     */
    public OutboundResourceadapter getOutboundResourceadapter() {return _outboundResourceadapter;}

    /**Sets the outbound-resourceadapter.
     */
    public void setOutboundResourceadapter(OutboundResourceadapter value) {_outboundResourceadapter = value;}

    /**Returns the inbound-resourceadapter.
     */
    public InboundResourceadapter getInboundResourceadapter() {return _inboundResourceadapter;}

    /**Sets the inbound-resourceadapter.
     */
    public void setInboundResourceadapter(InboundResourceadapter value) {_inboundResourceadapter = value;}

    /**Adds an item to the list of adminobject.
     */
    public void addAdminobject(Adminobject value) {getAdminobjectList().add(value);}

    /**Returns the list of adminobject.
     */
    public List getAdminobjectList() {
        // Same lazy pattern as the config-property list: the first call stores a new LinkedList
        // and every later call returns that instance.
        if (_adminobjectList == null) _adminobjectList = new LinkedList();
        return _adminobjectList;
    }

    /**Sets the list of adminobject.
     */
    public void setAdminobjectList(List value) {_adminobjectList = value;}

    /**Sets the managedconnectionfactory-class.
     */
    public void setManagedconnectionfactoryClass(String value) {
        // Reuses an existing managedconnectionfactory-class child and only overwrites its text, so
        // its attributes survive.
        if (_managedconnectionfactoryClass == null) _managedconnectionfactoryClass = new ManagedconnectionfactoryClass();
        _managedconnectionfactoryClass.setText(value);
    }

    /**Returns the managedconnectionfactory-class.
     */
    public ManagedconnectionfactoryClass getManagedconnectionfactoryClass() {return _managedconnectionfactoryClass;}

    /**Sets the managedconnectionfactory-class.
     */
    public void setManagedconnectionfactoryClass(ManagedconnectionfactoryClass value) {_managedconnectionfactoryClass = value;}

    /**Sets the connectionfactory-interface.
     */
    public void setConnectionfactoryInterface(String value) {
        // Only the text of the child changes when one already exists; a new child is built only
        // from the null state.
        if (_connectionfactoryInterface == null) _connectionfactoryInterface = new ConnectionfactoryInterface();
        _connectionfactoryInterface.setText(value);
    }

    /**Returns the connectionfactory-interface.
     */
    public ConnectionfactoryInterface getConnectionfactoryInterface() {return _connectionfactoryInterface;}

    /**Sets the connectionfactory-interface.
     */
    public void setConnectionfactoryInterface(ConnectionfactoryInterface value) {_connectionfactoryInterface = value;}

    /**Sets the connectionfactory-impl-class.
     */
    public void setConnectionfactoryImplClass(String value) {
        if (_connectionfactoryImplClass == null) _connectionfactoryImplClass = new ConnectionfactoryImplClass();
        _connectionfactoryImplClass.setText(value);
    }

    /**Returns the connectionfactory-impl-class.
     */
    public ConnectionfactoryImplClass getConnectionfactoryImplClass() {return _connectionfactoryImplClass;}

    /**Sets the connectionfactory-impl-class.
     */
    public void setConnectionfactoryImplClass(ConnectionfactoryImplClass value) {_connectionfactoryImplClass = value;}

    /**Sets the connection-interface.
     */
    public void setConnectionInterface(String value) {
        if (_connectionInterface == null) _connectionInterface = new ConnectionInterface();
        _connectionInterface.setText(value);
    }

    /**Returns the connection-interface.
     */
    public ConnectionInterface getConnectionInterface() {return _connectionInterface;}

    /**Sets the connection-interface.
     */
    public void setConnectionInterface(ConnectionInterface value) {_connectionInterface = value;}

    /**Sets the connection-impl-class.
     */
    public void setConnectionImplClass(String value) {
        if (_connectionImplClass == null) _connectionImplClass = new ConnectionImplClass();
        _connectionImplClass.setText(value);
    }

    /**Returns the connection-impl-class.
     */
    public ConnectionImplClass getConnectionImplClass() {return _connectionImplClass;}

    /**Sets the connection-impl-class.
     */
    public void setConnectionImplClass(ConnectionImplClass value) {_connectionImplClass = value;}

    /**Sets the transaction-support.
     */
    public void setTransactionSupport(String value) {
        // As with the other string setters, repeated calls change only the text of one shared
        // child object and never replace that object.
        if (_transactionSupport == null) _transactionSupport = new TransactionSupport();
        _transactionSupport.setText(value);
    }

    /**Returns the transaction-support.
     */
    public TransactionSupport getTransactionSupport() {return _transactionSupport;}

    /**Sets the transaction-support.
     */
    public void setTransactionSupport(TransactionSupport value) {_transactionSupport = value;}

    /**Adds an item to the list of authentication-mechanism.
     */
    public void addAuthenticationMechanism(AuthenticationMechanism value) {getAuthenticationMechanismList().add(value);}

    /**Returns the list of authentication-mechanism.
     */
    public List getAuthenticationMechanismList() {
        if (_authenticationMechanismList == null) _authenticationMechanismList = new LinkedList();
        return _authenticationMechanismList;
    }

    /**Sets the list of authentication-mechanism.
     */
    public void setAuthenticationMechanismList(List value) {_authenticationMechanismList = value;}

    /**Sets the reauthentication-support.
     */
    public void setReauthenticationSupport(String value) {
        // Builds a default ReauthenticationSupport, whose text starts empty, before the text is
        // set. Any later call only changes that text.
        if (_reauthenticationSupport == null) _reauthenticationSupport = new ReauthenticationSupport();
        _reauthenticationSupport.setText(value);
    }

    /**Returns the reauthentication-support.
     */
    public ReauthenticationSupport getReauthenticationSupport() {return _reauthenticationSupport;}

    /**Sets the reauthentication-support.
     */
    public void setReauthenticationSupport(ReauthenticationSupport value) {_reauthenticationSupport = value;}

    /**Adds an item to the list of security-permission.
     */
    public void addSecurityPermission(SecurityPermission value) {getSecurityPermissionList().add(value);}

    /**Returns the list of security-permission.
     */
    public List getSecurityPermissionList() {
        // The stored list is returned as is, so items appended to it become children of this
        // element.
        if (_securityPermissionList == null) _securityPermissionList = new LinkedList();
        return _securityPermissionList;
    }

    /**Sets the list of security-permission.
     */
    public void setSecurityPermissionList(List value) {_securityPermissionList = value;}

    /**
     * Children are handled in document order. A repeated single-valued element replaces the one
     * read before it, so the last one wins. Repeated list elements are all kept in order. No child
     * is required: nothing is checked for presence after the loop.
     */
    public void init(XmlElement xe) {
        checkName("resourceadapter", xe);
        for (Iterator i = xe._getChildren().iterator(); i.hasNext();) {
            XmlElement element = (XmlElement)i.next();
            String ename = element._getName();
            // An unknown child name finds no entry and yields null here. checkIndex is handed that
            // null before the switch below unboxes the index.
            Integer ndx = (Integer)indexMap.get(ename);
            checkIndex(ndx, element, xe);
            switch(ndx.intValue()) {
                // Leaf elements are built from their whitespace-normalized text plus their
                // attributes, so their own init and name check are not run.
                case INDEX_RESOURCEADAPTER_CLASS: setResourceadapterClass(new ResourceadapterClass(element._getTextNormalize(), element._getAttributes())); break;
                // Elements with structure of their own are passed whole to their XmlElement
                // constructor, which parses them recursively.
                case INDEX_CONFIG_PROPERTY: addConfigProperty(new ConfigProperty(element)); break;
                case INDEX_OUTBOUND_RESOURCEADAPTER: setOutboundResourceadapter(new OutboundResourceadapter(element)); break;
                case INDEX_INBOUND_RESOURCEADAPTER: setInboundResourceadapter(new InboundResourceadapter(element)); break;
                case INDEX_ADMINOBJECT: addAdminobject(new Adminobject(element)); break;
                case INDEX_MANAGEDCONNECTIONFACTORY_CLASS: setManagedconnectionfactoryClass(new ManagedconnectionfactoryClass(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_CONNECTIONFACTORY_INTERFACE: setConnectionfactoryInterface(new ConnectionfactoryInterface(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_CONNECTIONFACTORY_IMPL_CLASS: setConnectionfactoryImplClass(new ConnectionfactoryImplClass(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_CONNECTION_INTERFACE: setConnectionInterface(new ConnectionInterface(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_CONNECTION_IMPL_CLASS: setConnectionImplClass(new ConnectionImplClass(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_TRANSACTION_SUPPORT: setTransactionSupport(new TransactionSupport(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_AUTHENTICATION_MECHANISM: addAuthenticationMechanism(new AuthenticationMechanism(element)); break;
                case INDEX_REAUTHENTICATION_SUPPORT: setReauthenticationSupport(new ReauthenticationSupport(element._getTextNormalize(), element._getAttributes())); break;
                case INDEX_SECURITY_PERMISSION: addSecurityPermission(new SecurityPermission(element)); break;
                // Every name in indexMap maps to one of the fourteen cases above, so this branch
                // is reached only if a new index is mapped without a matching case.
                default: // do nothing
            }
        }
    }

    /**
     * These indices link the static block to the switch in init. Each must be unique and must
     * appear in both places.
     */
    private static final int INDEX_RESOURCEADAPTER_CLASS = 0;
    private static final int INDEX_CONFIG_PROPERTY = 1;
    private static final int INDEX_OUTBOUND_RESOURCEADAPTER = 2;
    private static final int INDEX_INBOUND_RESOURCEADAPTER = 3;
    private static final int INDEX_ADMINOBJECT = 4;
    private static final int INDEX_MANAGEDCONNECTIONFACTORY_CLASS = 5;
    private static final int INDEX_CONNECTIONFACTORY_INTERFACE = 6;
    private static final int INDEX_CONNECTIONFACTORY_IMPL_CLASS = 7;
    private static final int INDEX_CONNECTION_INTERFACE = 8;
    private static final int INDEX_CONNECTION_IMPL_CLASS = 9;
    private static final int INDEX_TRANSACTION_SUPPORT = 10;
    private static final int INDEX_AUTHENTICATION_MECHANISM = 11;
    private static final int INDEX_REAUTHENTICATION_SUPPORT = 12;
    private static final int INDEX_SECURITY_PERMISSION = 13;
    /**
     * 28 is well above the 14 entries. With the default load factor of 0.75 the map rehashes only
     * after 21 entries, so filling it never causes a resize.
     */
    private static HashMap indexMap = new HashMap(28);

    /**
     * Encoded once when the class loads and shared by all instances.
     */
    private static final byte[] TAG_BYTES = UTF8.fromString("resourceadapter");

    /**
     * Single-valued children are held directly, and null means the element is absent. The List
     * fields hold the repeated children and stay null until a list getter or setter runs.
     */
    private ResourceadapterClass _resourceadapterClass;
    private List _configPropertyList;
    private OutboundResourceadapter _outboundResourceadapter;
    private InboundResourceadapter _inboundResourceadapter;
    private List _adminobjectList;
    private ManagedconnectionfactoryClass _managedconnectionfactoryClass;
    private ConnectionfactoryInterface _connectionfactoryInterface;
    private ConnectionfactoryImplClass _connectionfactoryImplClass;
    private ConnectionInterface _connectionInterface;
    private ConnectionImplClass _connectionImplClass;
    private TransactionSupport _transactionSupport;
    private List _authenticationMechanismList;
    private ReauthenticationSupport _reauthenticationSupport;
    private List _securityPermissionList;

    static {
        // Runs once when the class is first loaded, so the map is complete before any init call
        // can look up a child name.
        indexMap.put("resourceadapter-class", new Integer(INDEX_RESOURCEADAPTER_CLASS));
        indexMap.put("config-property", new Integer(INDEX_CONFIG_PROPERTY));
        indexMap.put("outbound-resourceadapter", new Integer(INDEX_OUTBOUND_RESOURCEADAPTER));
        indexMap.put("inbound-resourceadapter", new Integer(INDEX_INBOUND_RESOURCEADAPTER));
        indexMap.put("adminobject", new Integer(INDEX_ADMINOBJECT));
        indexMap.put("managedconnectionfactory-class", new Integer(INDEX_MANAGEDCONNECTIONFACTORY_CLASS));
        indexMap.put("connectionfactory-interface", new Integer(INDEX_CONNECTIONFACTORY_INTERFACE));
        indexMap.put("connectionfactory-impl-class", new Integer(INDEX_CONNECTIONFACTORY_IMPL_CLASS));
        indexMap.put("connection-interface", new Integer(INDEX_CONNECTION_INTERFACE));
        indexMap.put("connection-impl-class", new Integer(INDEX_CONNECTION_IMPL_CLASS));
        indexMap.put("transaction-support", new Integer(INDEX_TRANSACTION_SUPPORT));
        indexMap.put("authentication-mechanism", new Integer(INDEX_AUTHENTICATION_MECHANISM));
        indexMap.put("reauthentication-support", new Integer(INDEX_REAUTHENTICATION_SUPPORT));
        indexMap.put("security-permission", new Integer(INDEX_SECURITY_PERMISSION));
    }
}
