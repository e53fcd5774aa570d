package com.sybase.djc.server;

import com.sybase.djc.SystemException;
import com.sybase.djc.log.Log;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.scheduler.Task;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.IntegerCache;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.SystemClock;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Random;

/**
 * Chooses servers for a client: it samples up to three live servers at random, orders them by load
 * metric, and keeps unreachable servers in _deadServers until a background check finds them alive
 * again.
 */
public class LoadBalancingUtil
{
    // Dead servers are checked again once a minute

    private ConcurrentHashMap _deadServers = new ConcurrentHashMap();
    /**
     * Shared by all instances; java.util.Random can be used from several threads.
     */
    private static Random _rand = new Random();

    /**
     * Orders by ascending loadMetric, so the least loaded server comes first. Collections.sort is
     * stable, so servers with equal metrics keep their random order.
     */
    public static class ServerInfoComparator implements Comparator
    {
        public int compare(Object o1, Object o2)
        {
            ServerInfo s1 = (ServerInfo) o1;
            ServerInfo s2 = (ServerInfo) o2;
            int val;
            if (s1.loadMetric < s2.loadMetric)
            {
                val = -1;
            }
            else if (s1.loadMetric > s2.loadMetric)
            {
                val = 1;
            }
            else
            {
                val = 0;
            }

            return val;
        }
    }

    /**
     * The result starts with the sampled live servers, sorted by load. When addAllServers is set,
     * every server not picked as a live sample follows in input order, without a load query.
     */
    public List resolve(List serverNames,
                        String threadMonitor,
                        // whether to tack on the non-selected servers in deference to
                        // failover
                        boolean addAllServers
    )
    {
        int countServers = serverNames.size();
        int countDeadServers = 0;
        // presumably a lot of servers can handle the same CPU load
        // Their potential is differentiated only to the extent that
        // they can handle more concurrent threads than their peers.
        // Since we are in a heterogeneous environment, not all
        // servers have the same number of CPU's, disk speed, memory, etc
        // Picking three nodes, we can still leave a trace of federation,
        // yet figure out each node's individual load metric so as to
        // compare
        int countRandomChoices = Math.min(3, serverNames.size());
        HashMap seenMap = new HashMap(countRandomChoices);
        List randomChoices = new ArrayList(countServers);
        HashMap seenServerName = new HashMap(countRandomChoices);
        // The loop ends once three live servers are picked, or all servers not found dead are
        // picked. For example, with 5 servers of which 3 are dead, the target is min(3, 5-3) = 2.
        // An empty list gives a target of 0, so the modulo below never divides by zero.
        while (randomChoices.size() < Math.min(countRandomChoices,
                countServers - countDeadServers))
        {
            // This gives an index in [0, countServers). Repeated draws of an index already in
            // seenMap are skipped.
            int rc = Math.abs(_rand.nextInt()) % countServers;
            Integer rcKey = IntegerCache.get(rc);
            if (seenMap.get(rcKey) == null)
            {
                String serverName = (String) serverNames.get(rc);
                ServerInfo info = getServerInfo(serverName, threadMonitor);
                if (info.dead)
                {
                    seenMap.put(rcKey, Boolean.FALSE); // mark as seen
                    // We throw out dead servers from
                    // the output list, so that they
                    // won't find their way back to the client
                    // (even as a last ditch candidate)
                    ++countDeadServers;
                }
                else
                {// live server
                    seenMap.put(rcKey, Boolean.TRUE); // mark as seen and used
                    seenServerName.put(serverName, serverName);
                    randomChoices.add(info);
                }
            }
        }

        // On to the choice of least concurrent thread for the winner
        Collections.sort(randomChoices, new ServerInfoComparator());

        if (addAllServers)
        { // failover case
            // add back the other eligible servers just for the
            // *benefit* of those failover calls
            Iterator iter = serverNames.iterator();
            while (iter.hasNext())
            {
                String serverName = (String) iter.next();
                if (seenServerName.get(serverName) == null)
                {
                    // Tail entries carry whatever ServerInfo already holds for that name.
                    ServerInfo info = ServerInfo.getInstance(serverName);
                    randomChoices.add(info);
                }
            }
        }
        return randomChoices;
    }

    // No need for randomness or concern for load status here, we just
    // want to get and process the list of available servers
    public List getServerInfoList( // serverNames candidates to load balance within
                                  List serverNames)
    {
        int total = serverNames.size();
        ArrayList list = new ArrayList(total);
        Iterator iter = serverNames.iterator();
        while (iter.hasNext())
        {
            String serverName = (String) iter.next();
            ServerInfo info = ServerInfo.getInstance(serverName);
            list.add(info);
        }
        return list;
    }

    /**
     * A server is marked dead if it is already in _deadServers or has no IIOP listener. With no
     * HTTP listener, or when not in a cluster, it is returned live with its metric unchanged.
     * Otherwise its load metric is queried, and any exception marks it dead.
     */
    private ServerInfo getServerInfo(String serverName, final String threadMonitor)
    {
        ServerInfo info = ServerInfo.getInstance(serverName);

        if (_deadServers.get(serverName) != null)
        {
            info = ServerInfo.getInstance(serverName);
            info.dead = true;
            return info;
        }
        try
        {
            if (info.iiopListeners.size() == 0)
            {
                info.dead = true; // stamp as dead so the client
                // prunes it from the list
                return info;
            }
            else if (info.httpListeners.size() == 0)
                // no HTTP listeners: the load is not queried
                return info;
            String cluster = ProcessInfo.getClusterName();
            if (cluster.length() == 0)
                // not in a cluster: the load is not queried
                return info;

            String url = (String) info.iiopListeners.get(0);
            com.sybase.djc.rmi.iiop.ClusterService cs;
            Properties ncProps = new Properties();
            // The query connects to the first IIOP listener, using the system user's credentials.
            ncProps.put("java.naming.provider.url", url);
            ncProps.put("java.naming.security.principal", com.sybase.djc.security.SecurityManager
                    .getInstance().getSystemUsername());
            ncProps.put("java.naming.security.credentials", com.sybase.djc.security.SecurityManager
                    .getInstance().getSystemPassword());
            // the caller resolves the host name
            ncProps.put("disableResolveHost", "true");

            ClientNamingContext nc = ClientNamingContext.getInstance(ncProps);

            cs = nc.getClusterService();

            ObjectRef or = (ObjectRef) cs;
            HostInfo hi = getHostInfoFromURL(url);

            // The reference is pointed at the host and port parsed from that listener URL.
            or.$setHost(hi.host);
            or.$setPort(hi.port);
            info.loadMetric = cs.getLoadMetric(threadMonitor);
            return info;
        }
        catch (Exception ex)
        {
            synchronized (_deadServers)
            {
                // put returns null only for the first failure of a server, so each dead server
                // gets one warning and one recheck task.
                if (_deadServers.put(serverName, Boolean.TRUE) == null)
                {
                    Log.getInstance(LoadBalancingUtil.class.getName()).warn(this, null,
                            ex.getMessage());
                    // a timer task that wakes up every minute
                    // to see if dead servers are alive again
                    Task checkServerAgainTask = new Task()
                    {
                        public long run(long time)
                        {
                            // Returning 0 ends the task; otherwise it runs again 60000 ms (one
                            // minute) later.
                            if (!checkServerAgain(serverName, threadMonitor))
                            {
                                return 0;
                            }
                            return SystemClock.now() + 60000;
                        }
                    };
                    TaskScheduler.getInstance().start(checkServerAgainTask,
                            SystemClock.now() + 60000);
                }
            }
            ServerInfo si = ServerInfo.getInstance(serverName);
            si.dead = true;
            return si;
        }
    }

    /**
     * Returns true while the server is still unreachable, which keeps the recheck scheduled.
     * Returns false after a successful load query removes it from _deadServers.
     */
    private boolean checkServerAgain(String serverName, String threadMonitor)
    {
        ServerInfo info = ServerInfo.getInstance(serverName);
        String url = (String) info.iiopListeners.get(0);
        Properties ncProps = new Properties();
        ncProps.put("java.naming.provider.url", url);
        ncProps.put("java.naming.security.principal", com.sybase.djc.security.SecurityManager
                .getInstance().getSystemUsername());
        ncProps.put("java.naming.security.credentials", com.sybase.djc.security.SecurityManager
                .getInstance().getSystemPassword());
        try
        {
            ClientNamingContext nc = ClientNamingContext.getInstance(ncProps);
            com.sybase.djc.rmi.iiop.ClusterService cs = nc.getClusterService();
            cs.getLoadMetric(threadMonitor);

            synchronized (_deadServers)
            {
                _deadServers.remove(serverName);
            }
            return false; // server is alive
        }
        catch (Exception ex)
        {
            return true;
        }

    }

    private class HostInfo
    {
        int port;
        String host;
    }

    private HostInfo getHostInfoFromURL(String urlString)
    {
        HostInfo hi = new HostInfo();
        int cssPos = urlString.indexOf("://");
        if (cssPos == -1)
        {
            throw new IllegalArgumentException(urlString);
        }
        try
        {
            // parse host and port by treating the address as an http URL
            URL url = new URL("http" + urlString.substring(cssPos));
            hi.host = url.getHost();
            hi.port = url.getPort();
            return hi;
        }
        catch (Exception ex)
        {
            throw new SystemException(ex);
        }
    }

}
