/*
 * Binds a connection-definition element of the connector deployment descriptor to typed Java
 * fields. init reads a parsed generic element: it looks up each child's tag in indexMap, switches
 * on the index to build the matching typed child, and then checks that the five single-valued
 * children are present. Config properties collect in a list that is created on first use.
 * _getChildren goes the other way and rebuilds the child list in a fixed order from the fields.
 * reset clears every field, so the object can be filled again.
 */
package com.sybase.djc.deploy.connector.dd;

import com.sybase.djc.util.UTF8;
import com.sybase.djc.xml.XmlElement;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class ConnectionDefinition extends XmlElement {

    /**
     * Encoded once here, so tagBytes hands back the same array on every call instead of
     * re-encoding the tag.
     */
    private static final byte[] TAG_BYTES = UTF8
            .fromString("connection-definition");

    /**
     * Attributes are taken from the parsed element before init runs; init then fills the child
     * fields and can reject the element.
     */
    public ConnectionDefinition(XmlElement element) {
        super();
        _setAttributes(element._getAttributes());
        this.init(element);
    }

    /**
     * Every child field starts null; the config-property list is created only when
     * getConfigPropertyList is first called.
     */
    public ConnectionDefinition() {
        super();
        _setAttributes(null);
    }

    /**
     * The child objects and the config-property list are assigned by reference, so both
     * definitions share them; adding a property through one shows up in the other.
     */
    public ConnectionDefinition(ConnectionDefinition from) {
        super();
        this._connectionfactoryImplClass = from._connectionfactoryImplClass;
        this._connectionfactoryInterface = from._connectionfactoryInterface;
        this._connectionImplClass = from._connectionImplClass;
        this._connectionInterface = from._connectionInterface;
        this._configPropertyList = from._configPropertyList;
        this._managedconnectionfactoryClass = from._managedconnectionfactoryClass;
    }

    @Override
    public String tag() {
        return "connection-definition";
    }

    @Override
    public byte[] docTypeBytes() {
        return $DocType.BYTES;
    }

    @Override
    public byte[] tagBytes() {
        return TAG_BYTES;
    }

    public String getConnectionDefinitionAttribute() {
        return _getAttribute("connection-definition");
    }

    public void setConnectionDefinitionAttribute(String value) {
        _setAttribute("connection-definition", value);
    }

    /**
     * "id" and "ID" are separate attribute keys, so setting one leaves the other unchanged.
     */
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

    public List getChildren(Class withElementClass) {
        return _getChildren(withElementClass);
    }

    /**
     * The order is fixed: managed factory class, every config property, factory interface, factory
     * impl class, connection interface, connection impl class. Null single children are skipped,
     * so an empty definition yields an empty list.
     */
    @Override
    public List _getChildren() {
        LinkedList list = new LinkedList();
        ManagedconnectionfactoryClass managedFactoryClass = this
                .getManagedconnectionfactoryClass();
        if (managedFactoryClass != null) {
            list.add(managedFactoryClass);
        }
        // Going through the getter means a null list is replaced by an empty one first, so addAll
        // never receives null.
        list.addAll(getConfigPropertyList());
        ConnectionfactoryInterface factoryInterface = this.getConnectionfactoryInterface();
        if (factoryInterface != null) {
            list.add(factoryInterface);
        }
        ConnectionfactoryImplClass factoryImplClass = this.getConnectionfactoryImplClass();
        if (factoryImplClass != null) {
            list.add(factoryImplClass);
        }
        ConnectionInterface connectionInterface = this.getConnectionInterface();
        if (connectionInterface != null) {
            list.add(connectionInterface);
        }
        ConnectionImplClass connectionImplClass = this.getConnectionImplClass();
        if (connectionImplClass != null) {
            list.add(connectionImplClass);
        }
        return list;
    }

    /**
     * After this the getters return null, except getConfigPropertyList, which creates a fresh
     * empty list.
     */
    @Override
    public void reset() {
        this._managedconnectionfactoryClass = null;
        this._configPropertyList = null;
        this._connectionfactoryInterface = null;
        this._connectionfactoryImplClass = null;
        this._connectionInterface = null;
        this._connectionImplClass = null;
    }

    /**
     * An existing child object is reused and only its text changes, so attributes already on it
     * are kept.
     */
    public void setManagedconnectionfactoryClass(String value) {
        if (this._managedconnectionfactoryClass == null) {
            this._managedconnectionfactoryClass = new ManagedconnectionfactoryClass();
        }
        this._managedconnectionfactoryClass.setText(value);
    }

    public ManagedconnectionfactoryClass getManagedconnectionfactoryClass() {
        return _managedconnectionfactoryClass;
    }

    public void setManagedconnectionfactoryClass(
            ManagedconnectionfactoryClass value) {
        _managedconnectionfactoryClass = value;
    }

    /**
     * Adding through the getter creates the list on the first call.
     */
    public void addConfigProperty(ConfigProperty value) {
        this.getConfigPropertyList().add(value);
    }

    public List getConfigPropertyList() {
        if (this._configPropertyList == null) {
            this._configPropertyList = new LinkedList();
        }
        return this._configPropertyList;
    }

    /**
     * Passing null is allowed; the next getConfigPropertyList call replaces it with an empty list.
     */
    public void setConfigPropertyList(List value) {
        this._configPropertyList = value;
    }

    public void setConnectionfactoryInterface(String value) {
        if (this._connectionfactoryInterface == null) {
            this._connectionfactoryInterface = new ConnectionfactoryInterface();
        }
        this._connectionfactoryInterface.setText(value);
    }

    public ConnectionfactoryInterface getConnectionfactoryInterface() {
        return _connectionfactoryInterface;
    }

    public void setConnectionfactoryInterface(ConnectionfactoryInterface value) {
        this._connectionfactoryInterface = value;
    }

    public void setConnectionfactoryImplClass(String value) {
        if (this._connectionfactoryImplClass == null) {
            this._connectionfactoryImplClass = new ConnectionfactoryImplClass();
        }
        this._connectionfactoryImplClass.setText(value);
    }

    public ConnectionfactoryImplClass getConnectionfactoryImplClass() {
        return _connectionfactoryImplClass;
    }

    public void setConnectionfactoryImplClass(ConnectionfactoryImplClass value) {
        this._connectionfactoryImplClass = value;
    }

    public void setConnectionInterface(String value) {
        if (this._connectionInterface == null) {
            this._connectionInterface = new ConnectionInterface();
        }
        this._connectionInterface.setText(value);
    }

    public ConnectionInterface getConnectionInterface() {
        return _connectionInterface;
    }

    public void setConnectionInterface(ConnectionInterface value) {
        this._connectionInterface = value;
    }

    public void setConnectionImplClass(String value) {
        if (this._connectionImplClass == null) {
            this._connectionImplClass = new ConnectionImplClass();
        }
        this._connectionImplClass.setText(value);
    }

    public ConnectionImplClass getConnectionImplClass() {
        return _connectionImplClass;
    }

    public void setConnectionImplClass(ConnectionImplClass value) {
        this._connectionImplClass = value;
    }

    // Maps child element tags to the case indices used in init
    private static HashMap indexMap = new HashMap(12);
    static {
        // Each index matches a case in init's switch, so a new child tag needs an entry here and a
        // case there.
        ConnectionDefinition.indexMap.put("managedconnectionfactory-class",
                new Integer(0));
        ConnectionDefinition.indexMap.put("config-property", new Integer(1));
        ConnectionDefinition.indexMap.put("connectionfactory-interface",
                new Integer(2));
        ConnectionDefinition.indexMap.put("connectionfactory-impl-class",
                new Integer(3));
        ConnectionDefinition.indexMap.put("connection-interface",
                new Integer(4));
        ConnectionDefinition.indexMap.put("connection-impl-class",
                new Integer(5));
    }

    private ManagedconnectionfactoryClass _managedconnectionfactoryClass;

    /**
     * Holds ConfigProperty children in document order; it may be null until first accessed.
     */
    private List _configPropertyList;

    private ConnectionfactoryInterface _connectionfactoryInterface;

    private ConnectionfactoryImplClass _connectionfactoryImplClass;

    private ConnectionInterface _connectionInterface;

    private ConnectionImplClass _connectionImplClass;

    @Override
    public void init(XmlElement element) {
        // The element is checked for the right name before any child is read.
        checkName("connection-definition", element);
        Iterator it = element._getChildren().iterator();
        while (it.hasNext()) {
            XmlElement child = (XmlElement) it.next();
            String name = child._getName();
            // A tag that is not in the map gives null, which goes to checkIndex before intValue is
            // called on it.
            Integer id = (Integer) ConnectionDefinition.indexMap.get(name);
            checkIndex(id, child, element);
            switch (id.intValue()) {
            // If a single-valued tag appears twice, the later one replaces the earlier, because
            // the setter just overwrites the field.
            case 0:
                this
                        .setManagedconnectionfactoryClass(new ManagedconnectionfactoryClass(
                                child._getTextNormalize(), child._getAttributes()));
                continue;
            // Config properties are appended, so repeated tags build up. Because init does not
            // clear the list first, calling it on a filled object adds to the existing entries.
            case 1:
                this.addConfigProperty(new ConfigProperty(child));
                continue;
            case 2:
                this.setConnectionfactoryInterface(new ConnectionfactoryInterface(
                        child._getTextNormalize(), child._getAttributes()));
                continue;
            case 3:
                this.setConnectionfactoryImplClass(new ConnectionfactoryImplClass(
                        child._getTextNormalize(), child._getAttributes()));
                continue;
            case 4:
                this.setConnectionInterface(new ConnectionInterface(child
                        ._getTextNormalize(), child._getAttributes()));
                continue;
            case 5:
                this.setConnectionImplClass(new ConnectionImplClass(child
                        ._getTextNormalize(), child._getAttributes()));
                continue;
            }
        }
        // Only the five single-valued children are checked, so a definition with no
        // config-property elements passes.
        checkPresent("managedconnectionfactory-class",
                this.getManagedconnectionfactoryClass(), element);
        checkPresent("connectionfactory-interface", this
                .getConnectionfactoryInterface(), element);
        checkPresent("connectionfactory-impl-class", this
                .getConnectionfactoryImplClass(), element);
        checkPresent("connection-interface", this.getConnectionInterface(), element);
        checkPresent("connection-impl-class", this.getConnectionImplClass(), element);
    }
}
