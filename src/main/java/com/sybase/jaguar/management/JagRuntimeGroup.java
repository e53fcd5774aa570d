package com.sybase.jaguar.management;

import com.sybase.jaguar.management.jagtool.JTContext;
import com.sybase.jaguar.system.ComponentModel;
import com.sybase.jaguar.system.ComponentModelInfo;
import com.sybase.jaguar.system.LookupError;
import com.sybase.jaguar.system.Management;
import com.sybase.jaguar.system.Monitoring;
import com.sybase.jaguar.system.Repository;
import com.sybase.jaguar.system.UserInfo;
import com.sybase.jaguar.util.JException;

import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**********************************************************************
 *
 * The JagRuntimeGroup class encapsulates a navigation path to runtime
 * data in JServer.
 *
 **********************************************************************/

public class JagRuntimeGroup
{
    // Names for the runtimegroup. A runtime group can have 
    // several different nodes. Some of these are categories mapping to, for example,
    // a set of Packages, Components, Connection Caches, MCFs, etc.

    public static final String _PACKAGES                   = "Packages";
    public static final String _NETWORK                    = "Network";

    public static final String _PROCESS                    = "Process";

    public static final String _CONNECTION_CACHES          = "Connection Caches";
    public static final String _CONNECTION_CACHE           = "Connection Cache";
    public static final String _MCFS                       = "Managed Connection Factories";
    public static final String _MCF                        = "Managed Connection Factory";
    public static final String _SERVER                     = "Server";
    public static final String _PACKAGE                    = "Package";
    public static final String _COMPONENT                  = "Component";

    // The "All Packages" node represents all of the packages
    // installed on the server. So, the performance counters 
    // under this node represent the consolidated runtime data 
    // for all packages.

    public static final String _ALL_PACKAGES               = "All Packages";

    // The "All Components" node represents all of the components
    // for a particular package/jar. So, the performance counters 
    // under this node represent the consolidated runtime data 
    // for all components of the package/jar.

    public static final String _ALL_COMPONENTS             = "All Components";

    // The "All Caches" node represents all of the connection caches
    // installed on the server. So, the performance counters 
    // under this node represent the consolidated runtime data 
    // for all caches.

    public static final String _ALL_CACHES                 = "All Caches";

    // The "All Managed Connection Factories" node represents all of the
    // connectors registered in the container. So, the performance counters 
    // under this node represent the consolidated runtime data 
    // for all MCFs.

    public static final String _ALL_MCFS                   = "All Managed Connection Factories";

    // The "IIOP" node in the Network hierarchy. This node does not represent
    // data directly. Instead, it is a container for a "IIOP Statistics"
    // node and a "Connected IIOP Users" node.

    public static final String _IIOP                       = "IIOP";

    // The "IIOP Statistics" node represents the runtime data for the IIOP
    // protocol.

    public static final String _IIOP_STATS                 = "IIOP Statistics";

    // The "Connected IIOP Users" node prints out information about the IIOP users
    // connected to the server at any point in time.

    public static final String _IIOP_CONNECTED_USERS        = "Connected IIOP Users";

    // The "HTTP" node in the hierarchy. This node does not represent
    // data directly. Instead, it is a container for a "HTTP History"
    // node and a "HTTP Statistics" node.

    public static final String _HTTP                       = "HTTP";

    // The "HTTP Statistics" node represents the runtime data for the HTTP
    // protocol.

    public static final String _HTTP_STATS                 = "HTTP Statistics";

    // The "HTTP History" node represents some historical data collected for
    // the protocol.

    public static final String _HTTP_HIST                  = "HTTP History";

    public static final String _HTTP_HITS_HIST             = "Hits";

    public static final String _ACTIVE_COMPMODELS          = "Active Component Models";

    public static final String _NAMED_INSTANCE_POOLS       = "Named Instance Pools";

    public static final String _NAMED_INSTANCE_POOL        = "Named Instance Pool";

    // The key data. This provides the actual runtime data stored under the
    // runtime group.

    double[] _keyData;

    // Various parent context that allow the runtime group to navigate 
    // to runtime data. The _context data member holds the JTContext item,
    // which holds the handle for object operations like monitoring,
    // management, etc. The rest of the parent context items are specific
    // for getting their respective items.

    JTContext _context;

    // The entity represented by the runtime group. This may be a runtime
    // group node (like "Packages" or "Connection Caches") or an entry under
    // a runtime group node (like "com.sybase.jaguar.samples.tutorial" or 
    // "namer")

    String _name;

    // Type of the entity represented by the runtime group. When the runtime
    // group represents a runtime group node, this is the same as _name
    // If the runtime group represents, say, a Package within the Package
    // node, this would be "Package".

    String _entityType;
    String _entityName;

    // Boolean flag that indicate if the runtime group is a "leaf" node (one that
    // represents and returns runtime data) or not (one that does not represent any
    // actual runtime data, but only a navigation path to the actual runtime data).

    boolean _isLeafRTG;

    // Hashtable of the groups contained within this runtime group.
    Hashtable _groups            = new Hashtable();

    // Hashtable of the JagRuntimeCounters contained within this runtime group.
    Hashtable _counters          = new Hashtable();

    // The JAG components, Monitoring, Management and Repository, for  
    // calls to get the information for the node (runtime group, 
    // Connection Caches, Package names, etc.) in the context
    // of where we are in the overall runtime data tree.

    Monitoring _monitoringComp;
    Management _managementComp;
    Repository _repositoryComp;

    // Hashtables to store the last-known maximum active connections for
    // Connection Caches and MCFs.

    Hashtable _lastMaxActiveConn = new Hashtable();
    Hashtable _lastMaxActiveMCF  = new Hashtable();

    //---------------------------------------------------------------------
    // Contains information on the various statistics exposed by the various
    // Monitor objects (Container, Connection Caches, MCFs).
    //---------------------------------------------------------------------

    static String[] processKeyNames
        = {
            MgmtResource.getString("050180","Percentage CPU Utilization") 
          };

    static String[] processKeyDescriptions
        = {
            MgmtResource.getString("050181","The percentage CPU utilization for the Server") 
          };

    /**
     * This key array must keep the same length and order as processKeyNames and
     * processKeyDescriptions, because all three are read by the same index.
     */
    static short[]  processKeyValues   = { 124 };

   static String[] componentKeyNames
        = {
            MgmtResource.getString("050182","Peak Maximum Transactions Rolled Back"), 
            MgmtResource.getString("050183","Peak Maximum Transactions Completed"),
            MgmtResource.getString("050184","Peak Maximum Instances Pooled"),
            MgmtResource.getString("050185","Peak Maximum Instances Active"),
            MgmtResource.getString("050186","Peak Maximum Method Invocations"),
            MgmtResource.getString("050187","Last Maximum Transactions Rolled Back"),
            MgmtResource.getString("050188","Last Maximum Transactions Completed"),
            MgmtResource.getString("050189","Last Maximum Instances Pooled"),
            MgmtResource.getString("050190","Last Maximum Instances Active"),
            MgmtResource.getString("050191","Last Maximum Method Invocations"),
            MgmtResource.getString("050192","Transactions Rolled Back"),
            MgmtResource.getString("050193","Transactions Completed"),
            MgmtResource.getString("050194","Instances Pooled"),
            MgmtResource.getString("050195","Instances Active"),
            MgmtResource.getString("050196","Method Invocations")        
          };

    static String[] componentKeyDescriptions
        = {
            MgmtResource.getString("050220","Peak Maximum Transactions Rolled Back"), 
            MgmtResource.getString("050221","Peak Maximum Transactions Completed"),
            MgmtResource.getString("050222","Peak Maximum Instances Pooled"),
            MgmtResource.getString("050223","Peak Maximum Instances Active"),
            MgmtResource.getString("050224","Peak Maximum Method Invocations"),
            MgmtResource.getString("050225","Last Maximum Transactions Rolled Back"),
            MgmtResource.getString("050226","Last Maximum Transactions Completed"),
            MgmtResource.getString("050227","Last Maximum Instances Pooled"),
            MgmtResource.getString("050228","Last Maximum Instances Active"),
            MgmtResource.getString("050229","Last Maximum Method Invocations"),
            MgmtResource.getString("050230","Transactions Rolled Back"),
            MgmtResource.getString("050231","Transactions Completed"),
            MgmtResource.getString("050232","Instances Pooled"),
            MgmtResource.getString("050233","Instances Active"),
            MgmtResource.getString("050234","Method Invocations")        
          };

    // Monitor keys, in the same order as componentKeyNames.

    static short[]  componentKeyValues 
                       = { 
                           22, 18, 14, 10, 6,
                           21, 17, 13, 9, 5,
                           20, 16, 12, 8, 4
                       };

    // Whether each component counter is cumulative, in the same order.

    static boolean[] componentKeyCummType
                       = { 
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           true,
                           true,
                           false,
                           false,
                           true
                       };
              
    static String[] conncacheKeyNames 
        = {
            
            MgmtResource.getString("050197","Peak Maximum Connections Active"),
            MgmtResource.getString("050198","Last Maximum Connections Active"),
            MgmtResource.getString("050199","Total Connection Requests"),
            MgmtResource.getString("050203","Connections Closed"),
            MgmtResource.getString("050204","Connections Opened"),
            MgmtResource.getString("050205","Connections Active"),
            MgmtResource.getString("050340","Connections Open")
          };

    static String[] conncacheKeyDescriptions
        = {
            MgmtResource.getString("050235","Peak Maximum Connections Active"),
            MgmtResource.getString("050236","Last Maximum Connections Active"),
            MgmtResource.getString("050237","Total Connection Requests"),
            MgmtResource.getString("050241","Connections Closed"),
            MgmtResource.getString("050242","Connections Opened"),
            MgmtResource.getString("050243","Connections Active"),
            MgmtResource.getString("050339","Connections Open")
          };

    /**
     * Position i here lines up with position i in conncacheKeyNames, conncacheKeyDescriptions and
     * conncacheKeyCummType.
     */
    static short[]  conncacheKeyValues 
                       = { 
                           26, 25, 36, 28, 44, 24, 180
                       };


    static boolean[] conncacheKeyCummType
                       = { 
                           false,
                           false,
                           true,
                           true,
                           true,
                           false,
                           false
                       };

    static String[] connectorKeyNames 
        = {
            
            MgmtResource.getString("050197","Peak Maximum Connections Active"),
            MgmtResource.getString("050198","Last Maximum Connections Active"),
            MgmtResource.getString("050199","Total Connection Requests"),
            MgmtResource.getString("050203","Connections Closed"),
            MgmtResource.getString("050204","Connections Opened"),
            MgmtResource.getString("050205","Connections Active"),
            MgmtResource.getString("050340","Connections Open")
          };

    static String[] connectorKeyDescriptions
        = {
            MgmtResource.getString("050235","Peak Maximum Connections Active"),
            MgmtResource.getString("050236","Last Maximum Connections Active"),
            MgmtResource.getString("050237","Total Connection Requests"),
            MgmtResource.getString("050241","Connections Closed"),
            MgmtResource.getString("050242","Connections Opened"),
            MgmtResource.getString("050243","Connections Active"),
            MgmtResource.getString("050339","Connections Open")
          };

    /**
     * Position i here lines up with the connector name, description and cumulative-type arrays.
     */
    static short[]  connectorKeyValues 
                       = { 
                           26, 25, 36, 28, 44, 24, 180
                       };


    static boolean[] connectorKeyCummType
                       = { 
                           false,
                           false,
                           true,
                           true,
                           true,
                           false,
                           false
                       };

    static String[] iiopNetworkKeyNames 
        = {
            MgmtResource.getString("050218","Maximum Threads"),
            MgmtResource.getString("050206","Peak Maximum bytes written"),
            MgmtResource.getString("050207","Peak Maximum bytes read"), 
            MgmtResource.getString("050208","Peak Maximum requests"),       
            MgmtResource.getString("050209","Peak Maximum sessions"),
            MgmtResource.getString("050210","Last Maximum bytes written"),
            MgmtResource.getString("050211","Last Maximum bytes read"),  
            MgmtResource.getString("050212","Last Maximum requests"),
            MgmtResource.getString("050213","Last Maximum sessions"),
            MgmtResource.getString("050214","Bytes written"),
            MgmtResource.getString("050215","Bytes read"),
            MgmtResource.getString("050216","Requests"),
            MgmtResource.getString("050217","Sessions")
          };

    static String[] iiopNetworkKeyDescriptions
        = {
            MgmtResource.getString("050256","Maximum Number of Threads Allowed"),
            MgmtResource.getString("050244","Peak Maximum bytes written"),
            MgmtResource.getString("050245","Peak Maximum bytes read"), 
            MgmtResource.getString("050246","Peak Maximum requests"),
            MgmtResource.getString("050247","Peak Maximum sessions"),
            MgmtResource.getString("050248","Last Maximum bytes written"),
            MgmtResource.getString("050249","Last Maximum bytes read"),   
            MgmtResource.getString("050250","Last Maximum requests"),
            MgmtResource.getString("050251","Last Maximum sessions"),
            MgmtResource.getString("050252","Bytes written"),
            MgmtResource.getString("050253","Bytes read"),
            MgmtResource.getString("050254","Requests"),
            MgmtResource.getString("050255","Sessions")
          };

    static String[] httpNetworkKeyNames 
        = {
            MgmtResource.getString("050219","Maximum Threads"),
            MgmtResource.getString("050206","Peak Maximum bytes written"),
            MgmtResource.getString("050207","Peak Maximum bytes read"),
            MgmtResource.getString("050208","Peak Maximum requests"),
            MgmtResource.getString("050209","Peak Maximum sessions"),
            MgmtResource.getString("050210","Last Maximum bytes written"),
            MgmtResource.getString("050211","Last Maximum bytes read"),
            MgmtResource.getString("050212","Last Maximum requests"),
            MgmtResource.getString("050213","Last Maximum sessions"),
            MgmtResource.getString("050214","Bytes written"),
            MgmtResource.getString("050215","Bytes read"),
            MgmtResource.getString("050216","Requests"),
            MgmtResource.getString("050217","Sessions")
          };

    static String[] httpNetworkKeyDescriptions
        = {
            MgmtResource.getString("050257","Maximum Number of Threads Allowed"),
            MgmtResource.getString("050244","Peak Maximum bytes written"),
            MgmtResource.getString("050245","Peak Maximum bytes read"), 
            MgmtResource.getString("050246","Peak Maximum requests"),
            MgmtResource.getString("050247","Peak Maximum sessions"),
            MgmtResource.getString("050248","Last Maximum bytes written"),
            MgmtResource.getString("050249","Last Maximum bytes read"),   
            MgmtResource.getString("050250","Last Maximum requests"),
            MgmtResource.getString("050251","Last Maximum sessions"),
            MgmtResource.getString("050252","Bytes written"),
            MgmtResource.getString("050253","Bytes read"),
            MgmtResource.getString("050254","Requests"),
            MgmtResource.getString("050255","Sessions")
          };

    // Short values that represent the various measures for the IIOP protocol
    // as well as the HTTP protocol. The two protocols use different monitor
    // keys, so we use different arrays to define the measures for IIOP and
    // the measures for HTTP.

    // Keep these two same, or else the program will break.

    static short[]  iiopNetworkKeyValues 
        = {
            179,
            82, 78, 138, 162,
            81, 77, 137, 161,
            80, 76, 136, 160
          };

    // Keep these two same, or else the program will break.

    static boolean[] networkKeyCummType
                       = {
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           false,
                           true,
                           true,
                           true,
                           false
                       };

    // Keep these two same, or else the program will break.

    static short[]  httpNetworkKeyValues 
        = {
            178,
            58, 54, 130, 154,
            57, 53, 129, 153,
            56, 52, 128, 152
          };

    /**
     * No other code reads these arrays.
     */
    static String[] hitsHistKeyNames
        = {
            MgmtResource.getString("050318","History Collection Enabled?"),
            MgmtResource.getString("050319","Avg hits/sec last 24 hours"),
            MgmtResource.getString("050320","Avg hits/sec last 12 hours"),
            MgmtResource.getString("050321","Avg hits/sec last 6 hours"),
            MgmtResource.getString("050322","Avg hits/sec last hour"),
            MgmtResource.getString("050323","Avg hits/sec last 15 minutes"),
            MgmtResource.getString("050324","Avg hits/sec last 5 minutes"),
            MgmtResource.getString("050325","Avg hits/sec last minute")
          };

    static String[] hitsHistKeyDescriptions
    = {
        MgmtResource.getString("050326","Whether or not historical data is being collected"),
        MgmtResource.getString("050327","Average number of hits/sec over the last 24 hours"),
        MgmtResource.getString("050328","Average number of hits/sec over the last 12 hours"),
        MgmtResource.getString("050329","Average number of hits/sec over the last 6 hours"),
        MgmtResource.getString("050330","Average number of hits/sec over the last hour"),
        MgmtResource.getString("050331","Average number of hits/sec over the last 15 minutes"),
        MgmtResource.getString("050332","Average number of hits/sec over the last 5 minutes"),
        MgmtResource.getString("050333","Average number of hits/sec over the last minute")
           };


    //----------------------------------------------------------------------
    // The constructor to the class. Sets up the data members from the
    // operations held by the given context.

    public JagRuntimeGroup( String name, 
                            String entType,
                            String entName,
                            JTContext   context, 
                            boolean     isLeafRTG )
    {
        // init runs first and fills every field except _context, which is set afterwards. Groups
        // built with the other constructor, including all child groups created here, keep _context
        // null.
        init(name, entType, entName,
             (Monitoring)context.getMonitoringOperations(),
             (Management)context.getManagementOperations(),
             (Repository)context.getRepositoryOperations(), 
             isLeafRTG);

        _context = context;
    }

    //----------------------------------------------------------------------

    public JagRuntimeGroup( String      name,
                            String      entType,
                            String      entName,
                            Monitoring  monitoringComp,
                            Management  managementComp,
                            Repository  repositoryComp,
                            boolean     isLeafRTG
                          )
    {
        // This constructor takes the three operation handles directly and leaves _context unset.
        init(name, entType, entName,
             monitoringComp, managementComp, repositoryComp, isLeafRTG);
    }

    //----------------------------------------------------------------------
    // Set up various initialization data members.................

    public void init( String name, 
                      String entType,
                      String entName,
                      Monitoring monitoringComp,
                      Management managementComp,
                      Repository repositoryComp,
                      boolean isLeafRTG )
    {
        _name               = name;
        _entityType         = entType;
        _entityName         = entName;
        _monitoringComp     = monitoringComp;
        _managementComp     = managementComp;
        _repositoryComp     = repositoryComp;
        _isLeafRTG          = isLeafRTG;
    }

    //----------------------------------------------------------------------
    // This method returns an enumeration so that the client program can 
    // traverse the runtime groups that are contained within this runtime 
    // group.
    //----------------------------------------------------------------------
    public Enumeration getGroups()
	throws JException
    {
        // Children are added on each call but never removed, so the enumeration reflects every
        // child found so far.
        _fetchGroupNames();
	return _groups.elements();
    }

    //----------------------------------------------------------------------
    // This method returns an enumeration so that the client program can 
    // traverse the counters (of type JagRuntimeCounter) that are contained 
    // with this runtime group.
    //----------------------------------------------------------------------
    public Enumeration getCounters()
    {
        // Names must be in place before the refresh, because refreshCounters finds counters only
        // through the keys built here.
        _fetchCounterNames();

        // Refresh the values of the counters before returning them.

        refreshCounters();

	return _counters.elements();
    }

    //----------------------------------------------------------------------

    public String getName()
    {
        return _name;
    }

    //----------------------------------------------------------------------

    public String getEntityType()
    {
        return _entityType;
    }

    //----------------------------------------------------------------------

    public boolean refreshCounters()
    {
        // The result is false if the monitor reply has the wrong length or a positional counter is
        // missing. A non-leaf group does nothing and returns true.
        boolean ok = true;

        // All counters should have the same current time...

        Date curtime = new Date();

        //-----------------------------------------------------------------
        // If the runtime group is a leaf node in the data tree (and thus
        // refers to a node that can return runtime data), use the 
        // monitor() call to get the runtime data from JAG. The
        // monitor() call needs, as part of its arguments, the type of
        // the entity being monitored and the name of the entity being
        // monitored, as well as the specific keys for which data is
        // needed.

        if ( _isLeafRTG )
        {
            // If the node is not one of the bottom nodes of the runtime data
            // tree, then it is one whose leaves are components.
            // This is the default set of the Monitor data.

            if ((!_entityType.equals(_PROCESS)) &&
                (!_entityType.equals(_NETWORK)) &&
                (!_entityType.equals(_IIOP))    &&
                (!_entityType.equals(_HTTP))    &&
                (!_entityType.equals(_IIOP_STATS)) &&
                (!_entityType.equals(_IIOP_CONNECTED_USERS)) &&
                (!_entityType.equals(_HTTP_STATS)) &&
                (!_entityType.equals(_HTTP_HIST)) &&
                (!_entityType.equals(_CONNECTION_CACHE)) &&
                (!_entityType.equals(_MCF)) &&
                (!_entityType.equals(_ACTIVE_COMPMODELS)))
            {
                ok = _refreshCounters(componentKeyValues, curtime);
            }
            else if ( _entityType.equals(_IIOP_STATS) )
            {
                // We're looking at IIOP as the bottom-most node;
                // so, fetch from the network monitor the values for
                // the IIOP keys and set them up in the rtgdata node.

                short[] networkKeyValues = null;
                networkKeyValues = iiopNetworkKeyValues;
                
                // If the key array is non-null, continue fetching the 
                // values from the network monitor.

                if ( networkKeyValues != null )
                {
                    _keyData = _monitoringComp.monitor(_entityType,
                        _entityName,
                        networkKeyValues);

                    // Set up the value for the various IIOP keys.

                    if ( _keyData.length != networkKeyValues.length )
                    {
                        // Error..... Display an error message? 
                        ok = false;
                    }
                    else
                    {
                        // The keyValues returned; now, get the rest of the info.
                        // (key names, description & type ) from the kind saved
                        // in the _counter hashtable, based on the index of the
                        // key value in the returned key values list.

                        for ( int i = 0; i < networkKeyValues.length; i++ )
                        {
                            // Get the key at the ith index; if the key is non-null,
                            // see if the counter for the key is present in the 
                            // counters hashtable.

                            Integer oidKey = new Integer(i);
                            
                            JagRuntimeCounter counter = 
                                (JagRuntimeCounter)_counters.get(oidKey);

                            String value = Double.toString(_keyData[i]);
                            
                            if ( counter != null )
                            {
                                counter.setCurrentValue(value, curtime);
                            }
                            else
                            {
                                ok = false;
                            }
                        } 
                    }
                }


            }
            else if ( _entityType.equals(_IIOP_CONNECTED_USERS) )
            {
                // We're looking at the connected IIOP users'

                UserInfo[] users = _monitoringComp.getConnectedUsers();
                
                // Users are matched by id against the counters built in _fetchCounterNames. A user
                // who connected after that call has no counter and is skipped. A user who has left
                // keeps their old counter, because this branch does not remove entries and does
                // not change the return value.
                for ( int i = 0; i < users.length; i++ )
                {
                     JagRuntimeCounter counter = (JagRuntimeCounter)_counters.get(users[i].id);

                     if ( counter != null )
                     {
                         counter.setCurrentValue(users[i].hostname, curtime);
                         // The host address goes in secondary slot 0, next to the host name kept
                         // as the main value.
                         counter.setCurrentSecondaryValue(users[i].hostaddr,0);                      }
                 }
            }
            else if ( _entityType.equals( _HTTP_STATS) )
            {
                // We are looking at HTTP as the bottom-most node;
                // so, fetch from the network monitor the values for the
                // HTTP keys and set them up in the rtgdata node.

                short[] networkKeyValues = null;
                networkKeyValues = httpNetworkKeyValues;

                // If the key array is non-null, continue fetching from the network
                // monitor.

                if ( networkKeyValues != null )
                {
                    _keyData = _monitoringComp.monitor(_entityType,
                                            _entityName,
                                            networkKeyValues);

                    // Set up the values for the various HTTP keys

                    if ( _keyData.length != networkKeyValues.length )
                    {
                        // Error..... Display an error message? 
                        ok = false;
                    }
                    else
                    {
                        
                        // The keyValues returned; now, get the rest of the info.
                        // (key names, description & type ) from the kind saved
                        // in the _counter hashtable, based on the index of the
                        // key value in the returned key values list.
                        
                        for ( int i = 0; i < networkKeyValues.length; i++ )
                        {
                            // Get the key at the ith index; if the key is non-null,
                            // see if the counter for the key is present in the 
                            // counters hashtable.
                            
                            Integer oidKey = new Integer(i);

                            JagRuntimeCounter counter = 
                                (JagRuntimeCounter)_counters.get(oidKey);
                            
                            String value = Double.toString(_keyData[i]);
                            
                            if ( counter != null )
                            {
                                counter.setCurrentValue(value, curtime);
                            }
                            else
                            {
                                ok = false;
                            }
                        } 
                    }
                }
            }
            else if ( _entityType.equals( _CONNECTION_CACHE) )
            {
                ok = _refreshCounters(conncacheKeyValues, curtime);
            }
            else if ( _entityType.equals( _MCF) )
            {
                ok = _refreshCounters(connectorKeyValues, curtime);
            }
            else if ( _entityType.equals( _ACTIVE_COMPMODELS) )
            {
                ComponentModel[] activeModels = _managementComp.getActiveComponentModels();

                for ( int i = 0; i < activeModels.length; i++ )
                {
                    // This key must be built exactly like the one in _fetchCounterNames, type and
                    // version joined by "/". A model with type "ejb" and version "2.0" is stored
                    // under "ejb/2.0".
                    String key = activeModels[i].type + "/" + activeModels[i].version;
                    
                    JagRuntimeCounter counter = 
                        (JagRuntimeCounter)_counters.get(key);

                    if ( counter != null )
                    {
                        // Runtime info is fetched only for models that already have a counter.
                        // Slots 0 to 2 hold the version, the full version details and the support
                        // library, in that order.
                        ComponentModelInfo info =
                            _managementComp.getComponentModelRuntimeInfo(activeModels[i]);
                        counter.setCurrentValue(activeModels[i].type,curtime);
                        counter.setCurrentSecondaryValue(activeModels[i].version,0);
                        counter.setCurrentSecondaryValue(info.fullVersionDetails,1);
                        counter.setCurrentSecondaryValue(info.supportLibrary,2);
                    }
                }
            }
            else if ( _entityType.equals( _PROCESS )  ) 
            {
                // If the size of the Counter Names is 0, and it's for Process,
                // go fetch the potential counter names...

                if ( _counters.size() == 0 )
                {
                    _fetchCounterNames();
                }
                
                // We're looking at the process stats monitor.
                // The process stats monitor has a specific set of measures,
                // as indicated by the processKeyValues array.
                // So, fetch values from the process monitor for those keys
                // and set them up in the JAG Swing tools rtgdata objects.
                
                _keyData = _monitoringComp.monitor(_entityType,
                                                   "",
                                                   processKeyValues);
                
                // Set up the value for the various keys.
                
                if ( _keyData.length != processKeyValues.length )
                {
                    // Error..... Display an error message? 
                    ok = false;
                }
                else
                {
                    // The keyValues returned; now, get the rest of the info.
                    // (key names, description & type ) from the kind saved
                    // in the _counter hashtable, based on the index of the
                    // key value in the returned key values list.
                    
                    for ( int i = 0; i < processKeyValues.length; i++ )
                    {
                        // Get the key at the ith index; if the key is non-null,
                        // see if the counter for the key is present in the 
                        // counters hashtable.
                        
                        Integer oidKey = new Integer(i);
                        
                        JagRuntimeCounter counter = 
                            (JagRuntimeCounter)_counters.get(oidKey);
                        
                        String value = Double.toString(_keyData[i]);
                        
                        if ( counter != null )
                        {
                            counter.setCurrentValue(value, curtime);
                        }
                        else
                        {
                            ok = false;
                        }
                    } 
                }
            }
        }

        return ok;
    }

    //----------------------------------------------------------------------
    // This method is called when getCounters() is called. It gets the 
    // key names and descriptions for each performance counter for 
    // each entity within the runtime group.
    //----------------------------------------------------------------------

    private void _fetchCounterNames()
    {
        // If leaf node, set up the counters for its measures.

        if ( _isLeafRTG )
        {
            // Pick the counter set according to the entity type; component
            // measures are the default.

            if ( (!_entityType.equals(_PROCESS)) &&
                 (!_entityType.equals(_NETWORK)) &&
                 (!_entityType.equals(_IIOP))    &&
                 (!_entityType.equals(_HTTP))    &&
                 (!_entityType.equals(_IIOP_STATS)) &&
                 (!_entityType.equals(_IIOP_CONNECTED_USERS)) &&
                 (!_entityType.equals(_HTTP_STATS)) &&
                 (!_entityType.equals(_HTTP_HIST)) &&
                 (!_entityType.equals(_CONNECTION_CACHE)) &&
                 (!_entityType.equals(_MCF)) &&
                 (!_entityType.equals(_ACTIVE_COMPMODELS)))
            {
                // It's one of the other nodes; return with its counter names 
                // from the monitor's key names.

                _addCounters(componentKeyNames, componentKeyDescriptions,
                             componentKeyValues, componentKeyCummType);
            }
            else if ( _entityType.equals(_IIOP_STATS) )
            {
                // We're looking at the measures for IIOP, so return them
                // as the counter list for the current node.

                // Set up the array for retrieving the various measures
                // of IIOP

                short[] networkKeyValues = null;
                networkKeyValues = iiopNetworkKeyValues;

                if ( networkKeyValues != null )
                {
                    for ( int i = 0; i < networkKeyValues.length; i++ )
                    {
                        String name = iiopNetworkKeyNames[i];
                        String desc = iiopNetworkKeyDescriptions[i];
                        short key = networkKeyValues[i];
                        // IIOP and HTTP share networkKeyCummType, so both key arrays and both name
                        // arrays must stay at its length of 13. Otherwise indexing here throws or
                        // misaligns.
                        boolean isCumm = networkKeyCummType[i];

                        JagRuntimeCounter rtc = 
                            new JagRuntimeCounter(name,desc,key,isCumm, 0);

                        Integer oidKey = new Integer(i);
                        if (!_counters.containsKey(oidKey))
                        {
                            _counters.put(oidKey, rtc);
                        }
                    }
                }
            }
            else if ( _entityType.equals(_IIOP_CONNECTED_USERS) )
            {
                // We're looking at the users'

                _counters.clear();
                // The counter set is rebuilt from the current user list on every call, so users
                // who have left disappear. Every counter shares key 0 and is marked cumulative
                // with type 1. It is the hashtable key, the user id, that tells them apart.
                UserInfo[] users = _monitoringComp.getConnectedUsers();
                
                short key = 0;
                for ( int i = 0; i < users.length; i++ )
                {
                    String name = users[i].id;

                    JagRuntimeCounter rtc =
                        new JagRuntimeCounter(name, "", key, true, 1);

                    // If two connections report the same id, only the first is kept.
                    if (!_counters.containsKey(name))
                    {
                        _counters.put(name,rtc);
                    }
                }
            }
            else if ( _entityType.equals(_HTTP_STATS) )
            {
                // We're looking at the measures for HTTP, so return them
                // as the counter list for the current node.

                // Set up the array for retrieving the various measures
                // of HTTP

                short[] networkKeyValues = null;
                networkKeyValues = httpNetworkKeyValues;

                if ( networkKeyValues != null )
                {
                    for ( int i = 0; i < networkKeyValues.length; i++ )
                    {
                        String name = httpNetworkKeyNames[i];
                        String desc = httpNetworkKeyDescriptions[i];
                        short key = networkKeyValues[i];
                        // This uses the same shared cumulative-type array as the IIOP branch,
                        // indexed by the same positions.
                        boolean isCumm = networkKeyCummType[i];

                        JagRuntimeCounter rtc = 
                            new JagRuntimeCounter(name,desc,key,isCumm, 0);

                        Integer oidKey = new Integer(i);
                        if (!_counters.containsKey(oidKey))
                        {
                            _counters.put(oidKey, rtc);
                        }
                    }
                }
            }
            else if ( _entityType.equals(_CONNECTION_CACHE) )
            {
                _addCounters(conncacheKeyNames, conncacheKeyDescriptions,
                             conncacheKeyValues, conncacheKeyCummType);
            }
            else if ( _entityType.equals(_MCF) )
            {
                _addCounters(connectorKeyNames, connectorKeyDescriptions,
                             connectorKeyValues, connectorKeyCummType);
            }
            else if ( _entityType.equals(_ACTIVE_COMPMODELS) )
            {
                // We're looking at active component models

                _counters.clear();

                // The table is cleared and rebuilt, one counter per active model, keyed by
                // "type/version" and given type 3.
                ComponentModel[] models = _managementComp.getActiveComponentModels();
                for ( int i = 0; i < models.length; i++ )
                {
                    String name = models[i].type + "/" + models[i].version;
                    short key   = 0;

                    JagRuntimeCounter rtc =
                        new JagRuntimeCounter(name, "",key, true, 3);

                    // Duplicate type/version pairs collapse into one counter.
                    if (!_counters.containsKey(name) )
                    {
                        _counters.put(name,rtc);
                    }
                }
            }
            else if ( _entityType.equals(_PROCESS) )
            {
                for ( int i = 0; i < processKeyValues.length; i++ )
                {
                    String name = processKeyNames[i];
                    String desc = processKeyDescriptions[i];
                    short key = processKeyValues[i];
                    JagRuntimeCounter rtc = 
                        new JagRuntimeCounter(name, desc, key, false, 0);
                    
                    Integer oidKey = new Integer(i);
                    if (!_counters.containsKey(oidKey))
                    {
                        _counters.put(oidKey,rtc);
                    }
                }
            }
        }
    }

    //----------------------------------------------------------------------
    // This method is called when getGroups() is called. It gets the 
    // key names for each entity within the runtime group.
    //----------------------------------------------------------------------

    private void _fetchGroupNames()
        throws JException
    {
        // If non-leaf, get the nodes of the groups and return these.

        if ( !_isLeafRTG )
        {
            // The current rtg is the "Packages" rtg. So, return all of the
            // names of the packages installed on the server.

            if ( _name.equals(_PACKAGES) )
            {
                _fetchRTGForPackages( );
            }
            else if ( _entityType.equals(_PACKAGE) )
            {
                // We are looking at a package node; so, return all of the
                // components for this particular package

                _fetchRTGForAPackage( );
            }
            else if ( _name.equals(_NETWORK) )
            {
                // We're looking at the network tree node. The "Network" node
                // has two child nodes: IIOP and HTTP.

                _fetchRTGForNetwork();
            }
            else if ( _name.equals(_IIOP) )
            {
                // We're looking at the IIOP tree node. It, in turn has 
                // two child nodes: IIOP Statistics, and Connected IIOP Users.

                _fetchRTGForIIOP();
            }
            else if ( _name.equals(_HTTP) )
            {
                // We're looking at the HTTP tree node. It, in turn has
                // HTTP Statistics and HTTP History as its two child nodes.

                _fetchRTGForHTTP();
            }
            else if ( _name.equals(_HTTP_HIST) )
            {
                // We're looking at the HTTP history node. It has just one
                // child node: Hits.

                _fetchRTGForHTTPHist();
            }
            else if ( _name.equals(_CONNECTION_CACHES) )
            {
                _fetchRTGForEntities(_ALL_CACHES, _CONNECTION_CACHE, "ConnCache");
            }
            else if ( _name.equals(_MCFS) )
            {
                _fetchRTGForEntities(_ALL_MCFS, _MCF, "ManagedConnectionFactory");
            }
        }
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for the
    // "Connection Caches" or "Managed Connection Factories" node: a leaf
    // for each cache or factory installed on the server, and the "All"
    // leaf, whose empty entity name stands for all of them.
    //----------------------------------------------------------------------

    private void _fetchRTGForEntities( String allName, String leafType, String repositoryType )
        throws JException
    {
        String[][] entities;

        try
        {
            entities = _repositoryComp.items(repositoryType, "");
        }
        catch ( LookupError ex )
        {
            throw new JException(ex.toString());
        }

        // The same countdown keys as the package list, the "All" leaf last.
        for ( int i = 0, key = entities.length - 1;
              i < entities.length;
              i++, key-- )
        {
            Integer oidKey = new Integer(key);
            if ( entities[i][1] != null && !_groups.containsKey( oidKey ))
            {
                _groups.put(oidKey, new JagRuntimeGroup( entities[i][1], leafType, entities[i][1],
                                                         _monitoringComp, _managementComp,
                                                         _repositoryComp, true ));
            }
        }
        Integer oidKey = new Integer(entities.length);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, new JagRuntimeGroup( allName, leafType, "",
                                                     _monitoringComp, _managementComp,
                                                     _repositoryComp, true ));
        }
    }

    //----------------------------------------------------------------------
    // The counters of a leaf, one for each monitor key, under the key's
    // index; counters already there are kept.
    //----------------------------------------------------------------------

    private void _addCounters( String[] names, String[] descriptions,
                               short[] keys, boolean[] cummTypes )
    {
        for ( int i = 0; i < keys.length; i++ )
        {
            Integer oidKey = new Integer(i);
            if (!_counters.containsKey(oidKey))
            {
                _counters.put(oidKey, new JagRuntimeCounter(names[i], descriptions[i],
                                                            keys[i], cummTypes[i], 0));
            }
        }
    }

    //----------------------------------------------------------------------
    // Sets the counters of a leaf from the monitor's values for the keys,
    // matched by position; false if the reply or a counter is missing.
    //----------------------------------------------------------------------

    private boolean _refreshCounters( short[] keys, Date curtime )
    {
        _keyData = _monitoringComp.monitor(_entityType, _entityName, keys);
        if ( _keyData.length != keys.length )
        {
            return false;
        }
        boolean ok = true;
        for ( int i = 0; i < keys.length; i++ )
        {
            JagRuntimeCounter counter = (JagRuntimeCounter)_counters.get(new Integer(i));
            if ( counter != null )
            {
                counter.setCurrentValue(Double.toString(_keyData[i]), curtime);
            }
            else
            {
                ok = false;
            }
        }
        return ok;
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for the 
    // "Packages" node in the hierarchy. We want to return here the 
    // "All Packages" node and all of the packages installed on the server.
    //----------------------------------------------------------------------

    private void _fetchRTGForPackages( )
        throws JException
    {
        // All Packages is a leaf typed _SERVER with an empty entity name. Since _SERVER is not in
        // the excluded type list, refreshCounters sends it the component key set.
        JagRuntimeGroup allpkgsGroup = 
            new JagRuntimeGroup( _ALL_PACKAGES, _SERVER, "",
                                 _monitoringComp, _managementComp, 
                                 _repositoryComp, true );
        
        // Get all of the package names from the repository
                            
        String[][] pkgs;
        
        try
        {
            // A lookup failure is turned into a JException with a localized message. The
            // LookupError itself is not passed on.
            pkgs = _repositoryComp.items("Package", "");
        }
        catch ( LookupError ex )
        {
            throw new JException(
                MgmtResource.getString("050178","An error was encountered while reading names of all packages installed on the server from the Repository."));
        }
        
        // Children are keyed by a countdown index, so with three packages the rows get keys 2, 1
        // and 0, and the All Packages node gets 3, one past the highest. A row with a null name is
        // skipped but still uses up its key, which leaves a gap rather than shifting later keys.
        for ( int i = 0, key = pkgs.length - 1; 
            i < pkgs.length; 
            i++, key-- )
        {
            if ( pkgs[i][1] != null )
            {
                JagRuntimeGroup apkgGroup = 
                    new JagRuntimeGroup( pkgs[i][1], _PACKAGE,
                                         pkgs[i][1],
                                         _monitoringComp, _managementComp,
                                         _repositoryComp, false );
                
                Integer oidKey = new Integer(key);

                // An existing child under the same key is kept, so calling getGroups again neither
                // replaces child groups nor drops the counters they have already built. A package
                // removed since the last call keeps its old entry, and a new one can land on a key
                // that is already taken and be ignored.
                if ( !_groups.containsKey( oidKey ))
                {
                    _groups.put(oidKey, apkgGroup);
                }
            }
        }
        // The All Packages node always takes key pkgs.length, so it never collides with a package
        // key, which all lie between 0 and pkgs.length - 1. With no packages at all it is the only
        // child, under key 0.
        Integer oidKey = new Integer(pkgs.length);
        
        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, allpkgsGroup);
        }
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for a 
    // particular package node. The child nodes would be the All Components
    // node, and each of the components within the package.
    //----------------------------------------------------------------------
    
    private void _fetchRTGForAPackage( )
        throws JException
    {
        // The All Components group is a leaf typed as a package and named after this package, so
        // its refresh asks the monitor for the package-wide component measures.
        JagRuntimeGroup allcompsGroup = 
            new JagRuntimeGroup( _ALL_COMPONENTS, _PACKAGE, _name,
                                 _monitoringComp, _managementComp, 
                                 _repositoryComp, true );
        
        // Get all of the component names for the package from the repository
            
        String[][] comps;
        
        try
        {
            comps = _repositoryComp.items("Component", _name);
        }

        catch ( LookupError ex )
        {
            throw new JException(
                MgmtResource.getString("050259",
                    "An error was encountered while reading names of all components for the package {0} from the Repository.",
                      new String[] {_name}));
        }
        
        // This uses the same countdown scheme as the package list. Two packages and three
        // components give component keys 2, 1 and 0, and All Components goes under key 3.
        for ( int i = 0, key = comps.length - 1; 
                i < comps.length; 
                i++, key-- )
        {
            if ( comps[i][1] != null )
            {
                // The display name comes from column 1 and the name passed to monitor() from
                // column 2, whereas package groups use column 1 for both.
                JagRuntimeGroup acompGroup = 
                    new JagRuntimeGroup( comps[i][1], _COMPONENT,
                                         comps[i][2],
                                         _monitoringComp, _managementComp,
                                         _repositoryComp, true );
                
                Integer oidKey = new Integer(key);
                if ( !_groups.containsKey( oidKey ))
                {
                    _groups.put(oidKey, acompGroup);
                }
            }
        }
        Integer oidKey = new Integer(comps.length);
        
        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, allcompsGroup);
        }
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for the "Network"
    // node in the tree. The child nodes here would be the "IIOP" and the 
    // "HTTP" nodes.
    //----------------------------------------------------------------------

    private void _fetchRTGForNetwork( )
        throws JException
    {
        // Create the IIOP group and add it to the "Network" rtg.

        JagRuntimeGroup iiopGroup =
            new JagRuntimeGroup( _IIOP, _NETWORK, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, false);

        // The fixed keys 1 and 2 mean repeated calls reuse the same two children.
        Integer oidKey = new Integer(1);
        
        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, iiopGroup);
        }

        // Create the HTTP group and add it to the "Network" rtg.

        JagRuntimeGroup httpGroup = 
            new JagRuntimeGroup( _HTTP, _NETWORK, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, false );

        oidKey = new Integer(2);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, httpGroup);
        }
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for the "IIOP"
    // node in the tree. The child nodes here would be the "IIOP Statistics"
    // node and the "Connected IIOP Users" node.
    //----------------------------------------------------------------------

    private void _fetchRTGForIIOP( )
        throws JException
    {
        // Create the IIOP Statistics node and add it to the "IIOP" node.

        JagRuntimeGroup iiopStatsGroup = 
            new JagRuntimeGroup( _IIOP_STATS, _IIOP_STATS, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, true );

        // The statistics node and the connected-users node use the same string for both name and
        // type, which is what the refreshCounters branches test.
        Integer oidKey = new Integer(1);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, iiopStatsGroup);
        }

        // Create the Connected IIOP User node add it to the "IIOP" node.

        JagRuntimeGroup iiopConnUsersGroup =
            new JagRuntimeGroup( _IIOP_CONNECTED_USERS, _IIOP_CONNECTED_USERS, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, true);

        oidKey = new Integer(2);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, iiopConnUsersGroup);
        }
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for the "HTTP"
    // node in the tree. The child nodes here would be the "HTTP History"
    // node and the "HTTP Statistics" node.
    //----------------------------------------------------------------------

    private void _fetchRTGForHTTP( )
        throws JException
    {
        // Create the HTTP History group and add it to the "HTTP".

        JagRuntimeGroup httpHistGroup =
            new JagRuntimeGroup( _HTTP_HIST, _HTTP_HIST, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, false );

        // History is not a leaf and is expanded by _fetchRTGForHTTPHist. Statistics is a leaf read
        // through the HTTP key set.
        Integer oidKey = new Integer(1);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, httpHistGroup);
        }

        // Create the HTTP Statistics group and add it to "HTTP".

        JagRuntimeGroup httpStatsGroup =
            new JagRuntimeGroup( _HTTP_STATS, _HTTP_STATS, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, true );

        oidKey = new Integer(2);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, httpStatsGroup);
        }
    }

    //----------------------------------------------------------------------
    // This method is called to fetch all of the child nodes for the 
    // "HTTP History" node in the tree. The child nodes here would be just 
    // the "Hits" node. 
    //----------------------------------------------------------------------

    private void _fetchRTGForHTTPHist( )
        throws JException
    {
        // Create the HTTP Hits node.

        JagRuntimeGroup httpHitsHistGroup =
            new JagRuntimeGroup( _HTTP_HITS_HIST, _HTTP_HITS_HIST, "",
                                 _monitoringComp, _managementComp,
                                 _repositoryComp, true );

        // The Hits leaf has type "Hits", which refreshCounters treats as a component-type entity.
        Integer oidKey = new Integer(1);

        if ( !_groups.containsKey( oidKey ))
        {
            _groups.put(oidKey, httpHitsHistGroup);
        }
    }

    //----------------------------------------------------------------------

}
