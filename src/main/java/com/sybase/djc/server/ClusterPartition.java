/*
 * Resolves a named partition, cluster or application server into preferred and alternate server
 * name lists, then turns those lists into IIOP listener entries for clients. getInstance creates
 * one instance per name through the component and calls init. init resolves at once and schedules
 * a task that resolves again every _resolveCacheTimeout milliseconds. resolve publishes the lists,
 * timeout and monitor name under the instance lock, and the two listener getters read them under
 * the same lock before passing them to LoadBalancingUtil. resolveHost joins both listener lists
 * into one "preferredServers=...;alternateServers=..." string.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.ThreadMonitor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ClusterPartition implements Component.InstanceName,
		       Component.InstanceProperties{
    public static final Component component = new Component(ClusterPartition.class);
    /**
     * Per-instance helper that turns server name lists into ServerInfo lists for both listener
     * getters.
     */
    LoadBalancingUtil _loadB;
    {
	_loadB = new LoadBalancingUtil();
    }

    /**
     * The lookup, creation and put all run under the map lock, so two callers asking for the same
     * new name share one instance, and init with its scheduled task runs once per name. Nothing
     * here removes entries.
     */
    public static ClusterPartition getInstance(String name) {
	ClusterPartition cp;
	synchronized(_cpMap) {
	    cp = (ClusterPartition)_cpMap.get(name);
	    if (cp == null) {
		// The concrete instance comes from the component, since this class is abstract.
		cp = (ClusterPartition)component.getInstance();
		cp.init(name);
		_cpMap.put(name, cp);
	    }
	}
	return cp;
    }
    
    /**
     * Builds the client resolve string from both listener lists. With preferred [a,b] and
     * alternate [c] it is "preferredServers=" plus the formatted a,b, then ";alternateServers="
     * plus the formatted c. With preferred empty the ";" is dropped, and with both lists empty the
     * result is "".
     */
    public String resolveHost(){
	IIOPListeners l = this.getListeners();
	String resolve = "";
	if(l.preferred.size() != 0){
	    List iiopListeners = l.preferred;
	    resolve += "preferredServers=";
	    String listners = ListUtil.formatCommaSeparatedList(iiopListeners);
	    resolve += listners;
	}
	if(l.alternate.size() != 0){
	    List iiopListeners = l.alternate;
	    // The separator is needed only when a preferred part already precedes it.
	    if(resolve.length() != 0)
		resolve += ";alternateServers=";
	    else
		resolve += "alternateServers=";
	    String listners = ListUtil.formatCommaSeparatedList(iiopListeners);
	    resolve += listners;
	}
	return resolve;
    }
    public IIOPListeners getListeners(){
	// Builds a new holder on every call and queries the load-balancing helper afresh for both
	// lists.
	IIOPListeners l = new IIOPListeners();
	l.preferred = getPreferredIIOPListeners();
	l.alternate = getAlternateIIOPListeners();
	return l;
    }

    /**
     * Must run before any listener getter is used, because it fills the name lists those getters
     * read. The first resolve runs synchronously here, and the task first runs one timeout later.
     */
    protected void init(String name) {
	_name = name;
	// Cache the preferred and alternate server lists for the partition.
	resolve();
	// Create a Task that will run periodically to re-resolve the
	// preferred and alternate server lists for the partition.
	Task resolveAgainTask = 
	    new Task() {
	    public long run(long time) {
		ClusterPartition.this.resolve();
		// Returning the next run time reschedules the task. The timeout is read after resolve has
		// updated it, so a changed resolveCacheTimeout takes effect from the next schedule.
		return System.currentTimeMillis() + _resolveCacheTimeout;
	    }
	};
	// The initial delay uses the timeout just set by resolve: the default of 60 seconds gives
	// 60000 ms.
	TaskScheduler.getInstance().start(
	    resolveAgainTask, System.currentTimeMillis() + _resolveCacheTimeout);
    }

    /**
     * The logic here is:
     * - If a matching partition is found, use the lists from that.
     * - Else, _name refers to either a cluster or an application server.
     *       -If a matching cluster is found, the servers in that cluster
     *        are the preferred servers, and there is no alternate server list.
     *       - Else, _name refers to an application server.
     *           -If the application server is a member of the same cluster
     *            as the current process, then the server is preferred and
     *           there is no alternate server list.
     *       - Else, return no servers.
     */
    protected void resolve() {
	Repository rep = Repository.getInstance();
	ArrayList preferredList = null;
	ArrayList alternateList = null;
	// The property default of 60 applies unless the partition branch overrides it, so clusters and
	// single servers always resolve again every 60 seconds.
	long resolveCacheTimeout = resolveCacheTimeoutProperty.getDefaultValue();
	String threadMonitor = "default";
	if (rep.instanceExists(ClusterPartition.class, _name)) {
		PropertyMap cp = rep.getProperties(ClusterPartition.class, _name);
		// The value is in seconds and is converted to milliseconds when it is published.
		resolveCacheTimeout = resolveCacheTimeoutProperty.getInt(_name, cp);
		// The casts assume the property layer returns ArrayList; any other List type would throw
		// ClassCastException here.
		preferredList = (ArrayList)preferredServersProperty.getList(_name, cp);
		alternateList = (ArrayList)alternateServersProperty.getList(_name, cp);
		threadMonitor = loadBalancingMonitorProperty.getString(_name, cp);
	}
	else if (rep.instanceExists(Cluster.class, _name)) {
	    PropertyMap cp = rep.getProperties(Cluster.class, _name);
	    preferredList = (ArrayList)Cluster.serversProperty.getList(_name, cp);
	    alternateList = new ArrayList(0);
	}
	else if (isClusterMember(_name) &&
	    rep.instanceExists(ApplicationServer.class, _name)) {
	    preferredList = new ArrayList(1);
	    preferredList.add(_name);
	    alternateList = new ArrayList(0);
	} else {
	    // Unrecognised names get empty lists, so no servers are offered for them.
	    preferredList = new ArrayList();
	    alternateList = new ArrayList();
	}
		
	// The locals are built first and then published together under the instance lock, so the
	// getters see lists and a monitor name from the same resolve run.
	synchronized(this) {
	    _preferredServerNameList = preferredList;
	    _alternateServerNameList = alternateList;
		// Seconds to milliseconds, for example 60 becomes 60000.
		_resolveCacheTimeout = 1000 * resolveCacheTimeout;
		_threadMonitor = threadMonitor;
	}
    }
    protected List getPreferredIIOPListeners(){
	ArrayList preferredList = null;
	String threadMonitor = "default";
	// Only the references are taken under the lock, and the helper is called outside it. resolve
	// replaces these lists rather than editing them in place.
	synchronized(this) {
	    preferredList = _preferredServerNameList;
	    threadMonitor = _threadMonitor;
	}
	// The preferred path passes the monitor name and true to the helper's resolve; the alternate
	// path uses a plain name lookup instead.
	List pServerInfoList = _loadB.resolve(preferredList, threadMonitor, true);
	List iiopListeners = new ArrayList();
	if(pServerInfoList.size() != 0){
	    for (Iterator iter = pServerInfoList.iterator(); iter.hasNext();) {
		ServerInfo info = (ServerInfo)iter.next();
		// Null entries are skipped, and each non-null server contributes all of its listeners in
		// list order.
		if (info != null) {
		    iiopListeners.addAll(
			info.iiopListeners);
		}
	    }
	}
	return iiopListeners;
    }
    protected List getAlternateIIOPListeners(){
        ArrayList alternateList = null;
	// Follows the same flow as the preferred getter but with no monitor, so alternates are looked
	// up by name only.
	synchronized(this) {
	    alternateList = _alternateServerNameList;
	}
	List aServerInfoList = 	_loadB.getServerInfoList(alternateList);
	List iiopListeners = new ArrayList();
	if(aServerInfoList.size() != 0){
	    for (Iterator iter = aServerInfoList.iterator(); iter.hasNext();) {
		ServerInfo info = (ServerInfo)iter.next();
		if (info != null) {
		    iiopListeners.addAll(
			info.iiopListeners);
		}
	    }
	}
	return iiopListeners;
    }

    protected boolean isClusterMember(String name) {
	// Membership is tested against the comma-separated "servers" property of this process's
	// cluster. A process with an empty cluster name is never a member.
	String cluster = ProcessInfo.getClusterName();
	if (cluster.length() != 0) {
	    Repository rep = Repository.getInstance();
	    PropertyMap cp = rep.getProperties(Cluster.class, cluster);
	    List servers = ListUtil.getCommaSeparatedList(cp.getProperty("servers", ""));
	    return servers.contains(name);
	}
	return false;
    }

    /**
     * Plain holder returned by getListeners; each field lists the listener entries gathered from
     * ServerInfo.iiopListeners.
     */
    public static class IIOPListeners{
	public List preferred;
	public List alternate;
    }

    /**
     * Monitor name handed to the helper for preferred servers; it must name a ThreadMonitor, and
     * it defaults to "default".
     */
    public static final StringProperty  loadBalancingMonitorProperty =
	new StringProperty (ApplicationServer.class, "loadBalancingMonitor")
		.displayName("Load Balancing Monitor")
		.defaultValue("default")
		.required()
		.legalValues(ThreadMonitor.class)
		.sortOrder(1);
    /**
     * Period between resolves, in seconds, with a minimum of 1 and a default of 60.
     */
    public static final IntProperty resolveCacheTimeoutProperty =
		new IntProperty(ApplicationServer.class, "resolveCacheTimeout")
		.displayName("Resolve Cache Timeout")
	    .minimumValue(1)
	    .defaultValue(60)
	    .sortOrder(2);

    public static final ListProperty preferredServersProperty =
	new ListProperty(ClusterPartition.class, "preferredServers")
		.displayName("Preferred Servers")
	    .legalValues(ApplicationServer.class)
	    .groupBoxName("ClusterPartition_General_PreferredServers")
	    .sortOrder(3);

    public static final ListProperty alternateServersProperty =
	new ListProperty(ClusterPartition.class, "alternateServers")
		.displayName("Alternate Servers")
	    .legalValues(ApplicationServer.class)
	    .groupBoxName("ClusterPartition_General_AlternateServers")
	    .sortOrder(4);

    public static final IntProperty alternateWaitProperty =
	new IntProperty(ClusterPartition.class, "alternateWait")
				.displayName("Alternate Wait")
	    .groupBoxName("ClusterPartition_General_AlternateServers")
	    .sortOrder(5);

    /**
     * Per-name instance cache used by getInstance.
     */
    private static ConcurrentHashMap _cpMap = new ConcurrentHashMap();
    private String _name;
    private PropertyMap _props;
    /**
     * Milliseconds, written by resolve and read by the rescheduling task.
     */
    private long _resolveCacheTimeout;
    private String _lastResolveHost = "";
    /**
     * Replaced as a whole on each resolve and read under the instance lock.
     */
    private ArrayList _preferredServerNameList;
    private ArrayList _alternateServerNameList;
    /**
     * Holds "default" until the first resolve sets it.
     */
    private String _threadMonitor = "default";
	
    
    public String getInstanceName() {
	return _name;
    }
    public PropertyMap       
	getInstanceProperties() { return _props; }

    // Logging hooks implemented by the generated subclass.
    protected abstract void infoResolve(String resolve);
    protected abstract void infoResolveAll(String cluster, String partition);
}
