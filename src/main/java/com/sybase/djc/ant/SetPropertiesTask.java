package com.sybase.djc.ant;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.security.AlgorithmNotSupportedException;
import com.sybase.djc.security.PropertyHasher;
import com.sybase.djc.security.RoleBasedAccessControl;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.NamedValueList;
import com.sybase.djc.util.StringUtil;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;

/**
 * Ant task that sets properties in the Repository. The properties of the
 * target (an instance of a component, one or more components, or one or more
 * packages) are read from the Repository, updated with the properties given by
 * nested elements, and written back.
 * <p>
 * Property names beginning with '@' hold compound values. When merging, the
 * new value is parsed as a NamedValueList and merged with the existing value.
 * <p>
 * Other properties may specify an operation (see Property):
 * <ul>
 * <li>set - replace the value
 * <li>delete - remove the property
 * <li>append-value - add the value to the end of a comma separated list
 * <li>insert-value - insert the value into a comma separated list
 * <li>replace-value - replace a value in a comma separated list
 * <li>append-list - append a comma separated list of values to the list
 * </ul>
 * 
 * @see Property
 */
public class SetPropertiesTask extends Task
{
    /**
     * Set to true to merge changes with the current properties.
     */
    private boolean _merge = true;

    /**
     * If not null, this is the name of the branch.
     */
    private String _branch;

    /**
     * If not null, the comma separated package name(s) whose properties are
     * set.
     */
    private String _package;

    /**
     * If not null, the _component property specifies a component name, if
     * _instance is null. If _instance is not null, the Repository key is
     * the component name and the instance name.
     */
    private String _component;

    /**
     * Original Jaguar name given for the component or package, if any.
     */
    private String _jaguarName;

    /**
     * If not null, the _instance property specifies an object name. The
     * Repository key is the component name and the instance name.
     */
    private String _instance;

    /**
     * RBAC object holding the RBAC commands given by nested elements.
     */
    private RoleBasedAccessControl _rbac;

    /**
     * True if properties should be resolved before setting.
     */
    private boolean _resolve = true;

    /**
     * These are the set of new properties that have been specified by nested
     * elements.
     */
    private LinkedList _newProperties;

    /**
     * Returns RBAC object, re-using pre-existing one if present.
     */
    public RoleBasedAccessControl getRBAC()
    {
        // The RBAC object is created lazily. Its mere existence makes execute run the RBAC step,
        // which then requires a SecurityDomain instance.
        if ( _rbac == null )
        {
            _rbac = RoleBasedAccessControl.getInstance();
        }
        return _rbac;
    }

    /**
     * Set the AccessControlManager type.
     * 
     * @param instance name of the AccessControlManager
     */
    public void setAccessControlManager( String instance )
    {
        _component = "com.sybase.djc.security.AccessControlManager";
        setInstance( instance );
    }

    /**
     * Set the AdministeredObjectType type.
     * 
     * @param instance name of the AdministeredObjectType
     */
    public void setAdministeredObjectType( String instance )
    {
        _component = "com.sybase.djc.connector.AdministeredObjectType";
        setInstance( instance );
    }

    /**
     * Sets the AdministeredObject type.
     * 
     * @param instance name of the AdministeredObject
     */
    public void setAdministeredObject( String instance )
    {
        _component = "com.sybase.djc.connector.AdministeredObject";
        setInstance( instance );
    }

    /**
     * Sets the Application type.
     * 
     * @param instance name of the Application
     */
    public void setApplication( String instance )
    {
        _component = "com.sybase.djc.Application";
        setInstance( instance );
    }

    /**
     * Sets the ApplicationClient type.
     * 
     * @param instance name of the ApplicationClient
     */
    public void setApplicationClient( String instance )
    {
        _component = "com.sybase.djc.client.ApplicationClient";
        setInstance( instance );
    }

    /**
     * Sets the ApplicationServer type.
     * 
     * @param instance name of the ApplicationServer
     */
    public void setApplicationServer( String instance )
    {
        _component = "com.sybase.djc.server.ApplicationServer";
        setInstance( instance );
    }

    /**
     * Sets the AuthenticationMechanism type.
     * 
     * @param instance name of the AuthenticationMechanism
     */
    public void setAuthenticationMechanism( String instance )
    {
        _component = "com.sybase.djc.connector.AuthenticationMechanism";
        setInstance( instance );
    }

    /**
     * The branch attribute specifies the branch name for the properties.
     * 
     * @param branch the branch name
     */
    public void setBranch( String branch )
    {
        // The resolve flag is read when this setter runs. If resolve is set to false only after
        // this attribute was applied, the value has already been resolved.
        if ( _resolve )
            _branch = PropertyHelper.replaceProperties( branch );
        else
            _branch = branch;
    }

    /**
     * Sets the DjcClassLoader type.
     * 
     * @param instance name of the DjcClassLoader
     */
    public void setClassLoader( String instance )
    {
        _component = "com.sybase.djc.util.DjcClassLoader";
        // Unlike the other type setters, this stores the instance name directly, without property
        // resolution.
        _instance = instance;
    }

    /**
     * Sets the ApplicationClient type. If a component is already assigned, this
     * sets the client branch instead.
     * 
     * @param instance name of the ApplicationClient
     */
    public void setClient( String instance )
    {
        // The outcome depends on setter order. If a component was set earlier, this only sets the
        // branch, as "Client/" plus the name, without resolution.
        if ( _component == null )
        {
            _component = "com.sybase.djc.client.ApplicationClient";
            setInstance( instance );
        }
        else
        {
            _branch = "Client/" + instance;
        }
    }

    /**
     * Sets the Cluster type. If a component is already assigned, this method
     * is a shortcut for setClusterBranch.
     * 
     * @param instance name of the Cluster
     */
    public void setCluster( String instance )
    {
        // The outcome depends on setter order. If a component was already set, the name becomes a
        // "Cluster/" branch instead of the target.
        if ( _component == null )
        {
            _component = "com.sybase.djc.server.Cluster";
            setInstance( instance );
        }
        else
        {
            setClusterBranch( instance );
        }
    }

    /**
     * Sets the branch name for a Cluster target.
     * 
     * @param instance name of the Cluster
     */
    public void setClusterBranch( String instance )
    {
        // The branch is built without property resolution. For example, "c1" gives "Cluster/c1".
        _branch = "Cluster/" + instance;
    }

    /**
     * Sets the Cluster Partition type.
     * 
     * @param instance name of the ClusterPartition
     */
    public void setClusterPartition( String instance )
    {
        _component = "com.sybase.djc.server.ClusterPartition";
        setInstance( instance );
    }

    /**
     * Sets the CodeSet type.
     * 
     * @param instance name of the CodeSet
     */
    public void setCodeSet( String instance )
    {
        _component = "com.sybase.djc.server.CodeSet";
        setInstance( instance );
    }

    /**
     * The name attribute specifies the component name for the properties. If
     * the name attribute contains a '/' character it is interpreted as Jaguar
     * package name plus component name and mapped to
     * "corba.components.package.component". In that case, the component
     * property "com.sybase.jaguar.component.name" is set to the original name.
     * 
     * @param componentName the component name
     */
    public void setComponent( String componentName )
    {
        // A null argument makes the indexOf call below throw.
        if ( _resolve )
            _component = PropertyHelper.replaceProperties( componentName );
        else
            _component = componentName;

        // A name containing '/' is mapped to a Jaguar component, with only the package part
        // lowercased. For example, "MyPkg/Comp" gives "corba.components.mypkg.Comp".
        if ( _component.indexOf( '/' ) != -1 )
        {
            _jaguarName = _component;
            // The '/' split is done on the first occurrence only, so "A/B/C" gives
            // "corba.components.a.B/C".
            _component = "corba.components."
                    + StringUtil.beforeFirst( "/", _component ).toLowerCase() + "."
                    + StringUtil.afterFirst( "/", _component );
        }
    }

    /**
     * Sets the ConnectionFactory type.
     * 
     * @param instance name of the ConnectionFactory
     */
    public void setConnectionFactory( String instance )
    {
        _component = "com.sybase.djc.connector.ConnectionFactory";
        setInstance( instance );
    }

    /**
     * Sets the ConnectionFactoryType type.
     * 
     * @param instance name of the ConnectionFactoryType
     */
    public void setConnectionFactoryType( String instance )
    {
        _component = "com.sybase.djc.connector.ConnectionFactoryType";
        setInstance( instance );
    }

    /**
     * Sets the DatabaseType type.
     * 
     * @param instance name of the DatabaseType
     */
    public void setDatabaseType( String instance )
    {
        _component = "com.sybase.djc.sql.DatabaseType";
        setInstance( instance );
    }

    /**
     * Sets the DataSource type.
     * 
     * @param instance name of the DataSource
     */
    public void setDataSource( String instance )
    {
        _component = "com.sybase.djc.sql.DataSource";
        setInstance( instance );
    }

    /**
     * Sets the DistributedCache type.
     * 
     * @param instance name of the DistributedCache
     */
    public void setDistributedCache( String instance )
    {
        _component = "com.sybase.jms.cache.DistributedCache";
        setInstance( instance );
    }

    /**
     * Sets the EjbProvider type.
     * 
     * @param instance name of the EjbProvider
     */
    public void setEjbProvider( String instance )
    {
        _component = "com.sybase.ejb.client.EjbProvider";
        setInstance( instance );
    }

    /**
     * Sets the ExportConfiguration type.
     * 
     * @param instance name of the ExportConfiguration
     */
    public void setExportConfiguration( String instance )
    {
        _component = "com.sybase.djc.server.ExportConfiguration";
        setInstance( instance );
    }

    /**
     * Sets the FeatureManager type.
     * 
     * @param instance name of the FeatureManager
     */
    public void setFeatureManager( String instance )
    {
        _component = "com.sybase.djc.lm.FeatureManager";
        setInstance( instance );
    }

    /**
     * Sets the HttpContext type.
     * 
     * @param instance name of the HttpContext
     */
    public void setHttpContext( String instance )
    {
        _component = "com.sybase.djc.server.HttpContext";
        setInstance( instance );
    }

    /**
     * The instance attribute specifies the instance name for the properties.
     * 
     * @param instanceName the instance name
     */
    public void setInstance( String instanceName )
    {
        if ( _resolve )
            _instance = PropertyHelper.replaceProperties( instanceName );
        else
            _instance = instanceName;
    }

    /**
     * Sets the ConnectionFactory type for JMS Server connections.
     * 
     * @param instance name of the ConnectionFactory
     */
    public void setJmsConnectionFactory( String instance )
    {
        _component = "com.sybase.jms.server.ConnectionFactory";
        setInstance( instance );
    }

    /**
     * Sets the JmsProvider type.
     * 
     * @param instance name of the JmsProvider
     */
    public void setJmsProvider( String instance )
    {
        _component = "com.sybase.jms.client.JmsProvider";
        setInstance( instance );
    }

    /**
     * Sets the MailSession type.
     * 
     * @param instance name of the MailSession
     */
    public void setMailSession( String instance )
    {
        _component = "com.sybase.djc.mail.MailSession";
        setInstance( instance );
    }

    /**
     * Sets the merge flag. If true, changes are merged with the current
     * properties. If false, old values are removed before the new values are
     * applied.
     * 
     * @param merge value of the merge flag
     */
    public void setMerge( boolean merge )
    {
        _merge = merge;
    }

    /**
     * Sets the MessageListener type.
     * 
     * @param instance name of the MessageListener
     */
    public void setMessageListener( String instance )
    {
        _component = "com.sybase.djc.connector.MessageListener";
        setInstance( instance );
    }

    /**
     * Sets the MessageListenerType type.
     * 
     * @param instance name of the MessageListenerType
     */
    public void setMessageListenerType( String instance )
    {
        _component = "com.sybase.djc.connector.MessageListenerType";
        setInstance( instance );
    }

    /**
     * Sets the MessageQueue type.
     * 
     * @param instance name of the MessageQueue
     */
    public void setMessageQueue( String instance )
    {
        _component = "com.sybase.jms.server.MessageQueue";
        setInstance( instance );
    }

    /**
     * Sets the MessageTopic type.
     * 
     * @param instance name of the MessageTopic
     */
    public void setMessageTopic( String instance )
    {
        _component = "com.sybase.jms.server.MessageTopic";
        setInstance( instance );
    }

    /**
     * The package attribute specifies one or more comma separated package
     * names whose properties are set.
     * 
     * @param packageName the Java package name or Jaguar package name
     */
    public void setPackage( String packageName )
    {
        if ( _resolve )
            _package = PropertyHelper.replaceProperties( packageName );
        else
            _package = packageName;

        // a simple package name is treated as a Jaguar package name
        StringBuffer packages = new StringBuffer();
        StringTokenizer st = new StringTokenizer( _package, ", " );
        while ( st.hasMoreTokens() )
        {
            String name = st.nextToken();
            if ( name.indexOf( '.' ) == -1 )
            {
                // the original name is kept only when it is the sole package given
                if ( packages.length() == 0 && !st.hasMoreTokens() )
                    _jaguarName = name;
                name = "corba.components." + name.toLowerCase();
            }
            if ( packages.length() != 0 )
                packages.append( ',' );
            packages.append( name );
        }
        _package = packages.toString();
    }

    /**
     * Sets the QueueConnectionFactory type.
     * 
     * @param instance name of the QueueConnectionFactory
     */
    public void setQueueConnectionFactory( String instance )
    {
        _component = "com.sybase.jms.server.QueueConnectionFactory";
        setInstance( instance );
    }

    /**
     * This affects only setters called after it. Attributes applied before this one have already
     * been resolved with the default of true.
     */
    public void setResolve( boolean resolve )
    {
        _resolve = resolve;
    }

    /**
     * Sets the ResourceAdapter type.
     * 
     * @param instance name of the ResourceAdapter
     */
    public void setResourceAdapter( String instance )
    {
        _component = "com.sybase.djc.connector.ResourceAdapter";
        setInstance( instance );
    }

    /**
     * Sets the RestService type.
     * 
     * @param instance name of the RestService
     */
    public void setRestService( String instance )
    {
        _component = "com.sybase.djc.rest.RestService";
        setInstance( instance );
    }

    /**
     * Sets the ScheduledTask type.
     * 
     * @param instance name of the ScheduledTask
     */
    public void setScheduledTask( String instance )
    {
        _component = "com.sybase.djc.scheduler.ScheduledTask";
        setInstance( instance );
    }

    /**
     * Sets the SecurityDomain type.
     * 
     * @param instance name of the SecurityDomain
     */
    public void setSecurityDomain( String instance )
    {
        _component = "com.sybase.djc.security.SecurityDomain";
        setInstance( instance );
    }

    /**
     * Sets the SecurityProfile type.
     * 
     * @param instance name of the SecurityProfile
     */
    public void setSecurityProfile( String instance )
    {
        _component = "com.sybase.djc.security.SecurityProfile";
        setInstance( instance );
    }

    /**
     * Sets the ApplicationServer type. If a component is already assigned,
     * this method is a shortcut for setServerBranch.
     * 
     * @param instance name of the ApplicationServer
     */
    public void setServer( String instance )
    {
        // The outcome depends on setter order. If a component was already set, the name becomes a
        // "Server/" branch instead of the target.
        if ( _component == null )
        {
            _component = "com.sybase.djc.server.ApplicationServer";
            setInstance( instance );
        }
        else
        {
            setServerBranch( instance );
        }
    }

    /**
     * Sets the branch name for an ApplicationServer target.
     * 
     * @param instance name of the ApplicationServer
     */
    public void setServerBranch( String instance )
    {
        // The branch is built without property resolution. For example, "s1" gives "Server/s1".
        _branch = "Server/" + instance;
    }

    /**
     * Sets the ServiceComponent type.
     * 
     * @param instance name of the ServiceComponent
     */
    public void setServiceComponent( String instance )
    {
        _component = "com.sybase.djc.server.ServiceComponent";
        setInstance( instance );
    }

    /**
     * Sets the SocketListener type.
     * 
     * @param instance name of the SocketListener
     */
    public void setSocketListener( String instance )
    {
        _component = "com.sybase.djc.server.SocketListener";
        setInstance( instance );
    }

    /**
     * Sets the StoredProcedure type.
     * 
     * @param instance name of the StoredProcedure
     */
    public void setStoredProcedure( String instance )
    {
        _component = "com.sybase.djc.tds.StoredProcedure";
        setInstance( instance );
    }

    /**
     * Sets the TableVersion type.
     * 
     * @param instance name of the TableVersion
     */
    public void setTableVersion( String instance )
    {
        _component = "com.sybase.djc.sql.TableVersion";
        setInstance( instance );
    }

    /**
     * Sets the ThreadMonitor type.
     * 
     * @param instance name of the ThreadMonitor
     */
    public void setThreadMonitor( String instance )
    {
        _component = "com.sybase.djc.util.ThreadMonitor";
        setInstance( instance );
    }

    /**
     * Sets the TopicConnectionFactory type.
     * 
     * @param instance name of the TopicConnectionFactory
     */
    public void setTopicConnectionFactory( String instance )
    {
        _component = "com.sybase.jms.server.TopicConnectionFactory";
        setInstance( instance );
    }

    /**
     * Sets the TransactionBatch type.
     * 
     * @param instance name of the TransactionBatch
     */
    public void setTransactionBatch( String instance )
    {
        _component = "com.sybase.djc.transaction.TransactionBatch";
        setInstance( instance );
    }

    /**
     * Sets the TypeMapping type.
     * 
     * @param instance name of the TypeMapping
     */
    public void setTypeMapping( String instance )
    {
        _component = "com.sybase.djc.ws.encoding.EASTypeMapping";
        setInstance( instance );
    }

    /**
     * Sets the WebService type.
     * 
     * @param instance name of the WebService
     */
    public void setWebService( String instance )
    {
        _component = "com.sybase.djc.ws.client.WebService";
        setInstance( instance );
    }

    /**
     * Adds an accessControlProperty.
     */
    public AccessControlProperty createAccessControl()
    {
        AccessControlProperty property = new AccessControlProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an activationConfigProperty.
     */
    public ActivationConfigProperty createActivationConfig()
    {
        ActivationConfigProperty property = new ActivationConfigProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an addRole, an RBAC command.
     */
    public RoleBasedAccessControl.AddRole createAddRole()
    {
        // getRBAC is called first so that _rbac is non-null before addCommand. Each command is an
        // inner instance bound to that same object.
        RoleBasedAccessControl.AddRole command = getRBAC().new AddRole();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addExcludedRole, an RBAC command.
     */
    public RoleBasedAccessControl.AddExcludedRole createAddExcludedRole()
    {
        RoleBasedAccessControl.AddExcludedRole command = getRBAC().new AddExcludedRole();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addRoles, an RBAC command.
     */
    public RoleBasedAccessControl.AddRoles createAddRoles()
    {
        RoleBasedAccessControl.AddRoles command = getRBAC().new AddRoles();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addExcludedRoles, an RBAC command.
     */
    public RoleBasedAccessControl.AddExcludedRoles createAddExcludedRoles()
    {
        RoleBasedAccessControl.AddExcludedRoles command = getRBAC().new AddExcludedRoles();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addUser, an RBAC command.
     */
    public RoleBasedAccessControl.AddUser createAddUser()
    {
        RoleBasedAccessControl.AddUser command = getRBAC().new AddUser();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addExcludedUser, an RBAC command.
     */
    public RoleBasedAccessControl.AddExcludedUser createAddExcludedUser()
    {
        RoleBasedAccessControl.AddExcludedUser command = getRBAC().new AddExcludedUser();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addUsers, an RBAC command.
     */
    public RoleBasedAccessControl.AddUsers createAddUsers()
    {
        RoleBasedAccessControl.AddUsers command = getRBAC().new AddUsers();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addExcludedUsers, an RBAC command.
     */
    public RoleBasedAccessControl.AddExcludedUsers createAddExcludedUsers()
    {
        RoleBasedAccessControl.AddExcludedUsers command = getRBAC().new AddExcludedUsers();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds an addVersionField property.
     */
    public AddVersionFieldProperty createAddVersionField()
    {
        AddVersionFieldProperty property = new AddVersionFieldProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an asynchronous property.
     */
    public AsynchronousProperty createAsynchronous()
    {
        AsynchronousProperty property = new AsynchronousProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an automaticFailover property.
     */
    public AutomaticFailoverProperty createAutomaticFailover()
    {
        AutomaticFailoverProperty property = new AutomaticFailoverProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a bind property.
     */
    public BindProperty createBind()
    {
        BindProperty property = new BindProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a deleteRole, an RBAC command.
     */
    public RoleBasedAccessControl.DeleteRole createDeleteRole()
    {
        RoleBasedAccessControl.DeleteRole command = getRBAC().new DeleteRole();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds a deleteUser, an RBAC command.
     */
    public RoleBasedAccessControl.DeleteUser createDeleteUser()
    {
        RoleBasedAccessControl.DeleteUser command = getRBAC().new DeleteUser();
        _rbac.addCommand( command );
        return command;
    }

    /**
     * Adds a cacheResponse property.
     */
    public CacheResponseProperty createCacheResponse()
    {
        CacheResponseProperty property = new CacheResponseProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a cacheResult property.
     */
    public CacheResultProperty createCacheResult()
    {
        CacheResultProperty property = new CacheResultProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Used to identify an element as specifying a classLoader.
     */
    public DjcClassLoaderProperty createClassLoader()
    {
        DjcClassLoaderProperty property = new DjcClassLoaderProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a clusterPartitionProperty.
     */
    public ClusterPartitionProperty createClusterPartition()
    {
        ClusterPartitionProperty property = new ClusterPartitionProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a configPropProperty.
     */
    public ConfigPropProperty createConfigProperty()
    {
        ConfigPropProperty property = new ConfigPropProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a copyValuesProperty.
     */
    public CopyValuesProperty createCopyValues()
    {
        CopyValuesProperty property = new CopyValuesProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a csiv2Property.
     */
    public Csiv2Property createCsiv2()
    {
        Csiv2Property property = new Csiv2Property();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a denyAccessProperty.
     */
    public DenyAccessProperty createDenyAccess()
    {
        DenyAccessProperty property = new DenyAccessProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a distributableProperty.
     */
    public DistributableProperty createDistributable()
    {
        DistributableProperty property = new DistributableProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Used to identify an element as specifying a DjcClassLoader.
     */
    public DjcClassLoaderProperty createDjcClassLoader()
    {
        DjcClassLoaderProperty property = new DjcClassLoaderProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a ejbPassivateProperty.
     */
    public EjbPassivateProperty createEjbPassivate()
    {
        EjbPassivateProperty property = new EjbPassivateProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a ejbRemoveProperty.
     */
    public EjbRemoveProperty createEjbRemove()
    {
        EjbRemoveProperty property = new EjbRemoveProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an instancePoolProperty.
     */
    public InstancePoolProperty createInstancePool()
    {
        InstancePoolProperty property = new InstancePoolProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a mapProperty.
     */
    public MapProperty createMap()
    {
        MapProperty property = new MapProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an logExceptionsProperty.
     */
    public LogExceptionsProperty createLogExceptions()
    {
        LogExceptionsProperty property = new LogExceptionsProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an messageListenerProperty.
     */
    public MessageListenerProperty createMessageListener()
    {
        MessageListenerProperty property = new MessageListenerProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an performanceMonitorProperty.
     */
    public PerformanceMonitorProperty createPerformanceMonitor()
    {
        PerformanceMonitorProperty property = new PerformanceMonitorProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an permitAccessProperty.
     */
    public PermitAccessProperty createPermitAccess()
    {
        PermitAccessProperty property = new PermitAccessProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an persistentFieldProperty.
     */
    public PersistentFieldProperty createPersistentField()
    {
        PersistentFieldProperty property = new PersistentFieldProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an persistentObjectProperty.
     */
    public PersistentObjectProperty createPersistentObject()
    {
        PersistentObjectProperty property = new PersistentObjectProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a generic property.
     */
    public Property createProperty()
    {
        // Unlike the other elements, a generic Property receives this task.
        Property property = new Property( this );
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a profilePublicMethodsProperty.
     */
    public ProfilePublicMethodsProperty createProfilePublicMethods()
    {
        ProfilePublicMethodsProperty property = new ProfilePublicMethodsProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a queryMethodProperty.
     */
    public QueryMethodProperty createQueryMethod()
    {
        QueryMethodProperty property = new QueryMethodProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a requestLogProperty.
     */
    public RequestLogProperty createRequestLog()
    {
        RequestLogProperty property = new RequestLogProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a responseLogProperty.
     */
    public ResponseLogProperty createResponseLog()
    {
        ResponseLogProperty property = new ResponseLogProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a remoteInterfaceProperty.
     */
    public RemoteInterfaceProperty createRemoteInterface()
    {
        RemoteInterfaceProperty property = new RemoteInterfaceProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a runAsProperty.
     */
    public RunAsProperty createRunAs()
    {
        RunAsProperty property = new RunAsProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds an start property.
     */
    public StartProperty createStart()
    {
        StartProperty property = new StartProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a synchronizedProperty.
     */
    public SynchronizedProperty createSynchronized()
    {
        SynchronizedProperty property = new SynchronizedProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a threadMonitorProperty.
     */
    public ThreadMonitorProperty createThreadMonitor()
    {
        ThreadMonitorProperty property = new ThreadMonitorProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a tracePublicMethodsProperty.
     */
    public TracePublicMethodsProperty createTracePublicMethods()
    {
        TracePublicMethodsProperty property = new TracePublicMethodsProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Adds a transactionProperty.
     */
    public TransactionProperty createTransaction()
    {
        TransactionProperty property = new TransactionProperty();
        addNewProperty( property );
        return property;
    }

    /**
     * Called by the Ant framework to execute the task.
     * 
     * @throws BuildException if an error occurs
     */
    public void execute() throws BuildException
    {
        // Only the instance branch below updates this from the written properties. It stays empty
        // for component and package targets, which is fine because the RBAC step at the end
        // accepts only a SecurityDomain instance.
        String branch = "";
        // Set new properties for the instance
        if ( _instance != null )
        {
            if ( _component == null )
                throw new BuildException(
                        "setProperties element requires 'component' attribute when 'instance' attribute is specified" );

            // The instance may not exist yet, so its current properties are read with the optional
            // lookup.
            PropertyMap properties = Repository.getInstance().getOptionalProperties(
                    _component, _instance );

            // New properties are applied to the current Repository contents before writing.
            // Nothing is written if an element fails, for example on an unknown operation.
            applyNewProperties( properties );

            // The branch is added after applyNewProperties because a non-merging apply can clear
            // the map. Setting it earlier would let that clear remove "#branch".
            setBranch( properties );

            Repository.getInstance().setProperties( _component, _instance, properties );

            // This reads back the branch actually stored for the instance, not _branch. A
            // "#branch" already in the Repository is therefore used for the RBAC commands even
            // when no branch attribute was given.
            branch = properties.getProperty( "#branch", "" );
        }
        // Set new properties for each listed component
        else if ( _component != null )
        {
            // Both comma and space are delimiters, so "a, b c" yields the three components a, b
            // and c. Empty tokens are skipped.
            StringTokenizer st = new StringTokenizer( _component, ", " );
            while ( st.hasMoreTokens() )
            {
                String name = st.nextToken().trim();

                PropertyMap properties = Repository.getInstance().getComponentProperties( name );

                applyNewProperties( properties );

                // This is put after applyNewProperties so that a non-merging clear cannot drop the
                // original Jaguar name. With several listed components, every one of them receives
                // the same name.
                if ( _jaguarName != null )
                    properties.put( "com.sybase.jaguar.component.name", _jaguarName );

                setBranch( properties );

                Repository.getInstance().setComponentProperties( name, properties );
            }
        }
        // Set new properties for each listed package
        if ( _package != null )
        {
            StringTokenizer st = new StringTokenizer( _package, ", " );
            while ( st.hasMoreTokens() )
            {
                String name = st.nextToken().trim();

                PropertyMap properties = Repository.getInstance().getPackageProperties( name );

                applyNewProperties( properties );

                // The same _jaguarName is written to every listed package. When both component and
                // package are given, this is whichever setter ran last.
                if ( _jaguarName != null )
                    properties.put( "com.sybase.jaguar.package.name", _jaguarName );

                setBranch( properties );

                Repository.getInstance().setPackageProperties( name, properties );
            }
        }

        // run the RBAC commands, if any were added
        if ( _rbac != null )
        {
            // RBAC commands can only target a SecurityDomain instance, because the instance name
            // is passed as the domain name below.
            if ( _component == null
                    || _instance == null
                    || !_component.equals( SecurityDomain.class.getName() ) )
            {
                throw new BuildException(
                        AntLog.getInstance().formatRoleConfigurationRequiresSecurityDomain() );
            }
            try
            {
                // The Repository branch is switched only while the RBAC commands run, and only
                // when the instance has a branch. It is then set back to null.
                if ( branch.length() != 0 )
                    Repository.getInstance().setBranchName( branch );
                _rbac.setSecurityDomain( _instance );
                _rbac.execute();
                if ( branch.length() != 0 )
                    Repository.getInstance().setBranchName( null );
            }
            catch ( Exception ex )
            {
                // Any failure is reported as a BuildException whose message is the full stack
                // trace of the cause.
                throw new BuildException( ExceptionUtil.getStackTrace( ex ) );
            }
        }
    }

    /**
     * Adds a newly created property to the list of new properties.
     * 
     * @param property a new property
     */
    private void addNewProperty( PropertyInfo property )
    {
        // The list is created lazily. Insertion order is kept, so when two elements name the same
        // property, the later one is applied last and wins.
        if ( _newProperties == null )
            _newProperties = new LinkedList();
        _newProperties.add( property );
    }

    /**
     * Takes the new properties specified in nested elements, and applies them to
     * the given properties.
     * 
     * @param toProperties a PropertyMap.
     */
    private void applyNewProperties( PropertyMap toProperties )
    {
        // An empty list still lets the method apply the non-merge removal and set "ant.project"
        // when no nested property elements were given.
        if ( _newProperties == null )
            _newProperties = new LinkedList();

        // If not merging properties, remove the old properties first
        if ( !_merge )
        {
            // for a SecurityDomain instance, keep only the keys containing ':'
            if ( _component != null && _component.equals( SecurityDomain.class.getName() )
                    && _instance != null )
            {
                // For a SecurityDomain instance, only keys without ':' are removed, so entries
                // whose key contains ':' survive a non-merging update.
                Iterator i = toProperties.entrySet().iterator();
                while ( i.hasNext() )
                {
                    Map.Entry entry = (Map.Entry) i.next();
                    String key = (String) entry.getKey();
                    if ( key.indexOf( ':' ) == -1 )
                        i.remove();
                }
            }
            // for component properties, keep only the j2eeType property
            else if ( _component != null && _instance == null )
            {
                // Component properties keep "j2eeType" across a non-merging update, so the
                // component's type is not lost.
                Iterator i = toProperties.entrySet().iterator();
                while ( i.hasNext() )
                {
                    Map.Entry entry = (Map.Entry) i.next();
                    String key = (String) entry.getKey();
                    if ( !key.equals( "j2eeType" ) )
                        i.remove();
                }
            }
            else
            {
                // For all other targets, a non-merging update starts from an empty map.
                toProperties.clear();
            }
        }

        Iterator i = _newProperties.iterator();
        while ( i.hasNext() )
        {
            Object obj = i.next();
            // Only Property elements carry an operation, protection, hash algorithm, duplicate
            // flag and search value. Other PropertyInfo elements use these defaults and are stored
            // with a plain put.
            String operation = null;
            boolean isProtected = false;
            String hashAlg = null;
            boolean allowDuplicate = false;
            String searchValue = null;
            if ( obj instanceof Property )
            {
                Property prop = (Property) obj;
                operation = prop.getPropertyOperation();
                isProtected = prop.getProtected();
                hashAlg = prop.getHashAlg();
                allowDuplicate = prop.getAllowDuplicate();
                searchValue = prop.getSearchValue();
            }
            // Every element in _newProperties was added through addNewProperty, so this cast
            // holds.
            PropertyInfo property = (PropertyInfo) obj;
            String name = property.getPropertyName();
            String value = property.getPropertyValue();
            // A hashed value is turned back into plain text before any merging or list operation,
            // so those operate on the plain value.
            if ( hashAlg != null && hashAlg.length() > 0 )
            {
                try
                {
                    value = PropertyHasher.unhash( value, hashAlg );
                }
                catch ( AlgorithmNotSupportedException ansex )
                {
                    throw new BuildException( "Illegal hashAlg specified: " + hashAlg, ansex );
                }
            }

            // if the name begins with @, then the value is a compound value, and
            // we should not blindly replace the old value. We should parse the
            // new value, and merge it with any existing values.
            if ( _merge && name.startsWith( "@" ) )
            {
                String oldValue = toProperties.getProperty( name );
                // With no existing compound value, the new value is stored unchanged.
                if ( oldValue != null )
                {
                    NamedValueList nv1 = new NamedValueList( oldValue );
                    NamedValueList nv2 = new NamedValueList( value );

                    nv1.mergeChangesFrom( nv2 );

                    value = nv1.toString();
                }
            }
            else if ( _merge && operation != null )
            {
                // "delete" removes the property and skips the store below, so its value is
                // ignored. Operation names are matched case-insensitively.
                if ( operation.equalsIgnoreCase( "delete" ) )
                {
                    toProperties.remove( name );
                    continue;
                }
                String oldValue = toProperties.getProperty( name );
                if ( operation.equalsIgnoreCase( "append-value" ) )
                {
                    // A missing old value is passed to ListUtil as null. The resulting list
                    // formatting is left to ListUtil.
                    List list = ListUtil.getCommaSeparatedList( oldValue );
                    ListUtil.appendValueToList( list, value, allowDuplicate, searchValue );
                    value = ListUtil.formatCommaSeparatedList( list );
                }
                else if ( operation.equalsIgnoreCase( "insert-value" ) )
                {
                    List list = ListUtil.getCommaSeparatedList( oldValue );
                    ListUtil.insertValueToList( list, value, allowDuplicate, searchValue );
                    value = ListUtil.formatCommaSeparatedList( list );
                }
                else if ( operation.equalsIgnoreCase( "replace-value" ) )
                {
                    List list = ListUtil.getCommaSeparatedList( oldValue );
                    ListUtil.replaceValueInList( list, value, searchValue );
                    value = ListUtil.formatCommaSeparatedList( list );
                }
                else if ( operation.equalsIgnoreCase( "append-list" ) )
                {
                    // With no existing value, append-list stores the new list text unchanged.
                    if ( oldValue != null )
                    {
                        List list = ListUtil.getCommaSeparatedList( oldValue );
                        List newList = ListUtil.getCommaSeparatedList( value );
                        ListUtil.appendListToList( list, newList );
                        value = ListUtil.formatCommaSeparatedList( list );
                    }
                }
                else if ( !operation.equalsIgnoreCase( "set" ) )
                    throw new BuildException( "Unsupported operation: " + operation );
            }

            // Protected properties go through addProtectedProperty instead of the plain put.
            if ( isProtected )
                toProperties.addProtectedProperty( name, value );
            else
                toProperties.put( name, value );
        }

        // set the ant.project property
        toProperties.put( "ant.project", getProject().getName() );
    }

    /**
     * Sets the branch name on the Map of properties to be set in the
     * Repository.
     * 
     * @param props a Map of properties to be set in the Repository
     */
    private void setBranch( PropertyMap props )
    {
        // A null _branch leaves any existing "#branch" in the map untouched.
        if ( _branch != null )
            props.put( "#branch", _branch );
    }
}
