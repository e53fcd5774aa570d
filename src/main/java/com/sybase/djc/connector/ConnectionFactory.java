package com.sybase.djc.connector;

import com.sybase.djc.Component;
import com.sybase.djc.connector.pool.MCFPoolManager;
import com.sybase.djc.connector.pool.PoolManager;
import com.sybase.djc.connector.resource.ResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;
import com.sybase.djc.connector.resource.ResourceSpec;
import com.sybase.djc.connector.resource.ResourceSpecImpl;
import com.sybase.djc.connector.utils.BeanUtils;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.transaction.AfterCompletion;
import com.sybase.djc.transaction.Transaction;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.LazyArrayList;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.resource.ResourceException;
import javax.resource.spi.ConnectionEvent;
import javax.resource.spi.ConnectionEventListener;
import javax.resource.spi.ConnectionManager;
import javax.resource.spi.ManagedConnection;
import javax.resource.spi.ManagedConnectionFactory;
import javax.resource.spi.ResourceAdapterAssociation;
import javax.transaction.SystemException;
import javax.transaction.xa.XAResource;

/**
 * ConnectionFactory provides the ability for external resources to use plugged-in providers,
 * as defined by the JCA specification and maintained in the DJC repository as values of
 * the ConnectionFactoryType class.  Its purpose is to create connector based objects based
 * on the plugged-in provider "contract" under the ConnectionFactoryType.
 * 
 * The provider details a ResourceAdapter definition including a ManagedConnectionFactory class,
 * and ConnectionFactory details.  The application can ask for a connection; this class registers
 * itself as a "javax.resource.spi.ConnectionEventListener" on the managed connection, and may
 * enroll after-completion hooks with the DJC Transaction object.
 * 
 * This class handles the Connection pooling and transaction tracking for the Connector.
 *
 */
public abstract class ConnectionFactory implements Component.InstanceName, ConnectionEventListener,
        Component.InstanceProperties {

    static public final StringProperty connectionFactoryTypeProperty =
            new StringProperty(ConnectionFactory.class, "connectionFactoryType")
            .displayName("Connection Factory Type")
            .legalValues(ConnectionFactoryType.class)
            .required()
            .sortOrder(1)
            .consoleHelp("Specifies the ConnectionFactoryType used by this ConnectionFactory.");

    static public final Component component = new Component(ConnectionFactory.class);

    static public final int NO_TRANSACTION = 0;
    static public final int LOCAL_TRANSACTION = 1;
    static public final int XA_TRANSACTION = 2;

    // Map of ConnFactoryName --> CFFactory.
    private static PropertyMap _cfMap = new PropertyMap();

    private ResourceSpec _spec = null;
    private ManagedConnectionFactory _mcf = null;

    // Properties
    private PropertyMap _cfProps = new PropertyMap();
    private PropertyMap _cftProps = new PropertyMap();
    private PropertyMap _raProps = new PropertyMap();
    private Hashtable _configProps = new Hashtable();

    private int _txnLevel; // No XA, Local or XA Txns.
    private PoolManager _pool = null;

    /**
     * Removes every cached entry whose key starts with thisCFName, which covers the bare name and
     * all its "name:Type:Sharing" variants; it also matches any other name sharing that prefix.
     * The key set is copied first so removing from _cfMap does not disturb the loop.
     */
    public static void removeInstance(String thisCFName) {
        synchronized (_cfMap) {
            Map cloneMap = new HashMap();
            _cfMap.copyInto(cloneMap);
            for (Iterator it = cloneMap.keySet().iterator();it.hasNext();) {
                String cfName = (String) it.next();
                if (cfName.startsWith(thisCFName)) {
                    _cfMap.remove(cfName);
                }
            }
        }
    }

    /**
     * Only create ConnFactory if it needs to be created.
     *
     */
    public static Object getInstance(String cfName) {
        // All lookup and creation is serialized on _cfMap, so two callers asking for the same name
        // never build two factories.
        synchronized (_cfMap) {
            Object connDef = null;
            connDef = _cfMap.get(cfName);
            ConnectionFactory cf = null;
            if (connDef == null) {
                // A key such as "cf1:Container:Shareable" is cut back to "cf1"; a name with no
                // colon, or one that starts with a colon, is used whole.
                int index = cfName.indexOf(":");
                String actualCFName = null;
                if (index <= 0) {
                    actualCFName = cfName;
                } else {
                    actualCFName = cfName.substring(0, index);
                }
                try {
                    cf = (ConnectionFactory) component.getInstance();
                    cf.connInit(actualCFName);
                    // connInit has already stored the six suffixed keys through loadMCF, and this
                    // adds the bare name mapped to the ConnectionFactory itself.
                    _cfMap.put(actualCFName, cf);
                } catch (PropertiesNotFoundException notFound) {
                    return null;
                }
            }
            // Looked up again so a suffixed request gets the provider's connection factory object
            // rather than this ConnectionFactory; an unknown suffix yields null.
            connDef = _cfMap.get(cfName);
            return connDef;
        }
    }

    private Object _connFactoryCMS;
    private Object _connFactoryAMS;
    private String _cfName;
    private TransactionManager _transactionManager;

    // Managed connection --> ResourceHandle for connections used without transaction support.
    private static Hashtable _noTxTable = new Hashtable();

    /**
     * Get InstanceName for this ConnectionFactory
     */
    @Override
    public String getInstanceName() {
        return _cfName;
    }

    @Override
    public PropertyMap getInstanceProperties() {
        return _cfProps;
    }

    public PropertyMap getRAProperties() {
        return _raProps;
    }

    public PropertyMap getCFTProperties() {
        return _cftProps;
    }

    public Hashtable getConfigProps() {
        return _configProps;
    }

    public String getUsername() {
        if (_configProps.containsKey("username")) {
            ConfigPropertyInfo cpi = (ConfigPropertyInfo) _configProps.get("username");
            return cpi.getValue();
        }
        return null;
    }

    public String getPassword() {
        if (_configProps.containsKey("password")) {
            ConfigPropertyInfo cpi = (ConfigPropertyInfo) _configProps.get("password");
            return cpi.getValue();
        }
        return null;
    }

    public static PropertyMap getMap() {
        return _cfMap;
    }

    public PoolManager getPoolManager() {
        return _pool;
    }

    public void refresh() {
        populateProperties(_cfName);
    }

    /**
     * Maps the resource adapter's transactionSupport text to a level; a missing, empty or
     * unrecognised value counts as NO_TRANSACTION.
     */
    public int getTransactionSupport() {
        String txSupp = _raProps.getProperty("transactionSupport");
        if (txSupp == null || txSupp.length() == 0) {
            return NO_TRANSACTION;
        }
        if (txSupp.equals("LocalTransaction")) {
            return LOCAL_TRANSACTION;
        } else {
            if (txSupp.equals("NoTransaction")) {
                return NO_TRANSACTION;
            } else {
                if (txSupp.equals("XATransaction")) {
                    return XA_TRANSACTION;
                }
            }
        }
        return NO_TRANSACTION;
    }

    /**
     * Get the physical connection for the current thread of execution.  We first check if a valid
     * transaction object is associated with this thread. Then, we check the transaction object to see if a
     * connection is already associated with the transaction object. If one is found, we then check if this
     * connection works with the connector MCF. If it does, we return this connection to the application, else
     * we go to connection pool to get another connection.
     *
     * This will enforce the following rules:-
     * a) One physical connection will be associated with one transaction for one ConnectionFactory,
     * b) The connection will be returned to the pool at the end of the transaction,
     * c) A Transaction always enlist XAResource,
     * d) If a transaction can not support XA (such as local transaction), an exception will be thrown.
     */
    public Object getConnection(ResourceCred cred) throws ResourceException {
        // Get the current dispatchers transaction. If there is none, no connection is returned.

        // First check if there exist a connection for this thread of execution, if yes
        // then we need to return this connection. Also, if there is no valid
        // transaction in effect at this point we have to ask for a new connection.
        boolean newConn = true;
        ResourceHandle rh = null;

        // With no current transaction nothing below runs and null is returned.
        Transaction transaction = _transactionManager.getCurrentTransaction();
        ResourceCred localCred = (cred == null) ? _spec.getCredentials() : cred;
        boolean getXA = false;
        int txStatus = javax.transaction.Status.STATUS_NO_TRANSACTION;

        // Do we have a current DJC Transaction.
        if (transaction != null) {
            // If we have a transacion, does it have a connection ?
            // Get the transaction status.
            try {
                // If getStatus fails, the status stays STATUS_NO_TRANSACTION, so the request is
                // treated as having no active transaction.
                txStatus = transaction.getStatus();
            } catch (SystemException e) {
            }

            if (txStatus == javax.transaction.Status.STATUS_NO_TRANSACTION) {
                newConn = true;
            } else {
                // Zero or more connections could be associated with this transaction.
                // Pick the correct one. If none found, then we need a new connection.
                LazyArrayList connList = (LazyArrayList) transaction.getConnectorList();
                
                if (connList != null) {
                    int n = connList.size();
                    for (int i = 0; i < n; i++) {
                        ResourceHandle retrieved = (ResourceHandle) connList.get(i);
                        // If not 2PC theres only one XAResource, so we need to know later.
                        if (retrieved.is2PC() == false) {
                            // Flag for later use.
                            getXA = true;
                        }
                        // If this ResourceHandle has not been marked for drop.
                        if (retrieved.isMarkedForDrop() == false) {
                            // Check if it matches the current request
                            boolean matchFound = false;
                            Set set = new HashSet();
                            set.add(retrieved.getPhysicalConnection());
                            try {
                                // Each candidate is tested alone so the provider decides whether
                                // it fits this subject and request info; a ResourceException
                                // counts as no match.
                                ManagedConnection mc = _mcf.matchManagedConnections(set, localCred.getSubject(),
                                        localCred.getConnReqInfo());
                                matchFound = (mc != null);
                            } catch (ResourceException re) {
                                re.printStackTrace();
                                matchFound = false;
                            }
                            if (matchFound) {
                                // Bind with this existing connection.
                                rh = retrieved;
                                newConn = false;
                                break;
                            }
                        }
                    }
                }
            }

            if (newConn) {
                // Get a new connection from the pool. Since we have a valid transaction
                // we enlist this connection with this transaction to make sure that
                // every other connection request for the current transaction has the same connection.
                if (getXA == false) {
                    // This is a Local OR NoTxn Transaction. We get
                    // either a 2PC OR NON 2PC Connection.
                    rh = _pool.getResourceHandle(localCred);

                } else {
                    // Creating an XA conn, does this transaction support it
                    if (_txnLevel == ConnectionFactory.XA_TRANSACTION
                            || _txnLevel == ConnectionFactory.NO_TRANSACTION) {
                        // It does, ask for a connection.
                        rh = _pool.getResourceHandle(localCred);
                    } else {
                        // XA enlistment is not supported by this connection factory.
                        throw new com.sybase.djc.SystemException("Current enlistment requires XA Transaction. MCF: "
                                + _spec.getName() + " doesnot support XA Transactions");
                    }
                }

                if (rh != null) {
                    ManagedConnection conn = (ManagedConnection) rh.getPhysicalConnection();
                    // Register the connection listener on this connection.
                    conn.addConnectionEventListener(this);
                    // Save this connection handle in this transaction.
                    transaction.setConnector(rh);
                    // Track connections without transaction support so they can be released on close.
                    if (_txnLevel == NO_TRANSACTION) {
                        // Kept so releaseConnection can still find and return it when it is not in
                        // the transaction's list.
                        _noTxTable.put(conn, rh);
                    }
                    // What to do if we have an active transaction?
                    if (txStatus != javax.transaction.Status.STATUS_NO_TRANSACTION) {
                        try {
                            // Start the recovery task.
                            JcaRecoveryTask.startOnceOnly();
                            // Get the XAResource.
                            XAResource xares = rh.getXAResource();
                            // Enlist XAResource into transaction object.
                            transaction.enlistResource(xares);
                            // Mark the handle as in use.
                            rh.incUsage();
                        } catch (Exception e) {
                            // Clean up and remove this connection from the transaction
                            e.printStackTrace();
                            // On enlistment failure the handle is released and no connection
                            // is returned.
                            releaseConnection(conn);
                            rh = null;
                        }
                    } else {
                        rh.incUsage();
                    }
                }
            }
        }
        // A failure in rh.getConnection is printed and null is returned.
        if (rh != null) {
            try {
                return rh.getConnection();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return null;
        }
        return null;
    }

    /**
     * Return a connection from internal use.  This will be called when a corresponding internal ConnectionFactory
     * closes a connection or when the current transaction completes.
     */
    public void releaseConnection(ManagedConnection mc) {
        ResourceHandle retrieved = null;
        boolean released = false;
        // Get the current transaction.
        Transaction transaction = _transactionManager.getCurrentTransaction();

        // With no current transaction or no connector list, the loop below is skipped.
        LazyArrayList connList = (transaction == null) ? null : (LazyArrayList) transaction.getConnectorList();
        int n = (connList == null) ? 0 : connList.size();
        int i = 0;
        for (; i < n; i++) {
            retrieved = (ResourceHandle) connList.get(i);
            if (retrieved.getPhysicalConnection() == mc) {
                // Remove this connection from this transaction, and
                // return this connection to the connecton pool.
                // Decrement the usage counter if it is in use.
                if (retrieved.inUse()) {
                    retrieved.decUsage();
                }
                // Get the status
                int status = 0;
                try {
                    status = transaction.getStatus();
                } catch (SystemException e) {
                    e.printStackTrace();
                    status = javax.transaction.Status.STATUS_NO_TRANSACTION;
                }
                // If this connection is no longer being used, release it.
                if (retrieved.inUse() == false) {
                    // In an unfinished transaction, release the connection when it completes.
                    if (status != javax.transaction.Status.STATUS_NO_TRANSACTION
                            && status != javax.transaction.Status.STATUS_COMMITTED
                            && status != javax.transaction.Status.STATUS_ROLLEDBACK && _txnLevel != NO_TRANSACTION) {
                        // Copied into finals so the after-completion hook can use them once the
                        // transaction ends.
                        final ResourceHandle fretrieved = retrieved;
                        final ManagedConnection fmc = mc;
                        final LazyArrayList fconnList = connList;
                        final ConnectionEventListener thisObject = this;
                        transaction.addAfterCompletionList(new AfterCompletion() {
                            @Override
                            public void $afterCompletion(boolean committed) {
                               //  committed ignored.
                                fmc.removeConnectionEventListener(thisObject);
                                // The entry is looked up at completion, since the list may
                                // have shrunk since this hook was added.
                                for (int j = 0; j < fconnList.size(); j++) {
                                    if (fconnList.get(j) == fretrieved) {
                                        fconnList.remove(j);
                                        break;
                                    }
                                }
                                fretrieved.getPoolManager().releaseResourceHandle(fretrieved);
                            }
                        });
                    } else {
                        // With no unfinished transaction, or no transaction support, the handle
                        // goes back to the pool at once.
                        mc.removeConnectionEventListener(this);
                        connList.remove(i);
                        retrieved.getPoolManager().releaseResourceHandle(retrieved);
                        released = true;
                    }
                }
                break;
            }
        }
        // Connections without transaction support are tracked in _noTxTable.
        if (released == false && _txnLevel == NO_TRANSACTION) {
            // Only reached when the handle was not released above; a connection absent from the
            // table is ignored.
            retrieved = (ResourceHandle) _noTxTable.remove(mc);
            if (retrieved == null) {
                return;
            }
            retrieved.decUsage();
            mc.removeConnectionEventListener(this);
            retrieved.getPoolManager().releaseResourceHandle(retrieved);
        }
    }

    /**
     * ConnectionEventListener call back, from managed connection instance
     */
    @Override
    public void connectionClosed(ConnectionEvent event) {
        ManagedConnection mc = (ManagedConnection) event.getSource();
        releaseConnection(mc);
    }

    /**
     * Properties must be loaded before the connector and MCF, since both read the resource adapter
     * and type settings.
     */
    protected void connInit(String cfName) throws PropertiesNotFoundException {
        // Populate Properties.
        populateProperties(cfName);
        // Load and start the connector.
        ConnectorManager cm = ConnectorManager.getInstance();
        _transactionManager = TransactionManager.getInstance();
        try {
            if (cm.isLoaded(this) == false) {
                cm.loadAndStartConnector(this);
            }
            loadMCF(cfName);
        } catch (ResourceException rex) {
            ConnectorLog.getInstance().errorConnectorLoadAndStart(cfName, rex.getMessage());
            throw new com.sybase.djc.SystemException(rex);
        }
    }

    /*
     * Method to populate the resource-adapter-properties and the config-properties,
     * in the RA properties objects.
     */
    private void populateProperties(String cfName) {
        _cfName = cfName;
        // Get connection factory properties
        _cfProps = Repository.getInstance().getProperties(ConnectionFactory.class, cfName);
        // Get the connectionFactoryType properties
        String cftname = _cfProps.getProperty("connectionFactoryType");
        if (cftname == null || cftname.length() == 0) {
            // Error invalid cftname.
            System.out.println("Error: No ConnectionFactoryType specified");
        } else {
            _cftProps = Repository.getInstance().getProperties(ConnectionFactoryType.class, cftname);
            // Find the RAname from the cftype-props object.
            String raName = _cftProps.getProperty("resourceAdapter");
            if (raName == null || raName.length() == 0) {
                // Error invalid raName.
                System.out.println("Error: No ResourceAdapter specified for ConnectionFactory: " + cftname);
            }
            // Get the RA props.
            _raProps = Repository.getInstance().getProperties(ResourceAdapter.class, raName);

            // Applied in this order so a later map wins: connection factory config-props override
            // the type's, which override the adapter's.
            getConfigProps(_raProps, _configProps);
            getConfigProps(_cftProps, _configProps);
            getConfigProps(_cfProps, _configProps);
        }
        return;
    }

    private void getConfigProps(PropertyMap in, Hashtable out) {
        Enumeration e = in.getProperties().propertyNames();
        while (e.hasMoreElements()) {
            String key = (String) e.nextElement();
            if (key.startsWith("config-prop:")) {
                // 12 is the length of "config-prop:", so "config-prop:username" yields "username".
                String name = key.substring(12);
                String value = in.getProperty(key);
                ConfigPropertyInfo cpi = new ConfigPropertyInfo(name, value);
                if (out.containsKey(name)) {
                    out.remove(name);
                }
                out.put(name, cpi);
            }
        }
    }

    public ManagedConnectionFactory getMCF() {
        return _mcf;
    }

    private void loadMCF(String cfName) throws ResourceException {
        // The spec is created before the class-name check, so it exists even when no MCF class is
        // configured and the method returns early.
        _spec = new ResourceSpecImpl(this);

        String mcfName = _cftProps.getProperty("managedConnectionFactoryClass");
        if (mcfName == null || mcfName.length() == 0) {
            // Error Null class name.
            return;
        }
        // Load the _mcf class using the connectors classloader.
        ClassLoader jcl = ConnectorManager.getInstance().getClassLoader(this);
        try {
            Class c = jcl.loadClass(mcfName);
            _mcf = (ManagedConnectionFactory) c.newInstance();
        } catch (Throwable t) {
            ConnectorLog.getInstance().errorConnectorLoadFailed(_cfName, t.getMessage());
            throw new com.sybase.djc.SystemException(t);
        }
        /*
         * For each property in the RA Config-Props, try to find an attribute with the same name, and and set the value
         * to the value in the config-prop
         */
        BeanUtils.setBeanProps(_mcf, _configProps);
        // The MCF's bean properties are set before it is linked to its resource adapter and before
        // any factories are created from it.
        if (_mcf instanceof ResourceAdapterAssociation) {
            ConnectorManager cm = ConnectorManager.getInstance();
            ResourceAdapterAssociation raa = (ResourceAdapterAssociation) _mcf;
            raa.setResourceAdapter(cm.getResourceAdapter(this));
        }
        _txnLevel = getTransactionSupport();
        // Create the ConnectionManager for this ConnectionFactory
        ConnectionManager connManagerCMS = new ConnectionManagerImpl(true, this);
        ConnectionManager connManagerAMS = new ConnectionManagerImpl(false, this);
        try {
            _connFactoryCMS = _mcf.createConnectionFactory(connManagerCMS);
            _connFactoryAMS = _mcf.createConnectionFactory(connManagerAMS);
            /*
             * The key in the _cfMap for CF is cfName:<ResType>:<ShareableOrNot> for example, you can have different CF
             * for the same cfName, based on the resource type, and sharability.
             */
            _cfMap.put(cfName + ":Container:Shareable",
                    _connFactoryCMS);
            _cfMap.put(cfName + ":Application:Shareable",
                    _connFactoryAMS);
            _cfMap.put(cfName + ":Container:Unshareable",
                    _connFactoryCMS);
            _cfMap.put(cfName + ":Application:Unshareable",
                    _connFactoryAMS);
            // Keys ending in ":null" serve lookups where sharing was not given.
            _cfMap.put(cfName + ":Container:null", _connFactoryCMS);
            _cfMap.put(cfName + ":Application:null", _connFactoryAMS);
        } catch (Exception ex) {
            throw new com.sybase.djc.SystemException(ex);
        }
        try {
            // The pool is built last, after the MCF is fully configured.
            _pool = new MCFPoolManager(_spec, this, _mcf);
        } catch (Exception ex) {
            throw new com.sybase.djc.SystemException(ex);
        }
    }
}
