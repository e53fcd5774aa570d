package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.connector.ConnectionFactoryType;
import com.sybase.djc.profiler.MethodProfiler;
import com.sybase.djc.rmi.iiop.server.IiopStatsManager;
import com.sybase.djc.server.jetty.HttpStatsManager;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.Statistic;
import com.sybase.djc.statistics.TimeStatistic;
import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.util.ConnectionInfo;
import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.UserConnections;
import com.sybase.jaguar.system.MonitoringOperations;
import com.sybase.jaguar.system.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The Jaguar monitor over the server's statistics. A monitor key names a measure of one of the
 * statistics of the monitored entity's type: the current value, its maximum over the last 60
 * seconds, or its peak since the start. The entity's instances of the statistic are summed: the
 * listeners for IIOP and HTTP; the methods of a component, of the components of a package, or of
 * all packages' components (the entity Server); the connection cache or managed connection
 * factory of the name, or all of them for an empty name. Measures that the server keeps no
 * statistic for read 0.
 */
public abstract class MonitoringImpl
    implements MonitoringOperations
{
    public static final Component component = new Component(MonitoringImpl.class);

    /**
     * A measure is an offset added to a base key. Base 76 gives 76 current, 77 last maximum and 78
     * peak.
     */
    private static final int CURRENT = 0;

    private static final int LAST_MAXIMUM = 1;

    private static final int PEAK_MAXIMUM = 2;

    // entity type -> (key -> { statistic template, measure })
    private static final HashMap KEYS = new HashMap();

    static
    {
        // Base keys of one entity type must be at least 3 apart. Otherwise a later addKeys
        // overwrites the earlier measures.
        addKeys("IIOP Statistics", 76, IiopStatsManager.bytesReadStatistic);
        addKeys("IIOP Statistics", 80, IiopStatsManager.bytesWrittenStatistic);
        addKeys("IIOP Statistics", 136, IiopStatsManager.requestCountStatistic);
        addKeys("IIOP Statistics", 160, IiopStatsManager.openConnectionsStatistic);
        addKeys("HTTP Statistics", 56, HttpStatsManager.bytesWrittenStatistic);
        addKeys("HTTP Statistics", 128, HttpStatsManager.requestCountStatistic);
        addKeys("HTTP Statistics", 152, HttpStatsManager.openCountStatistic);
        // All three types share the same keys. They differ only in which instances getInstances
        // sums.
        String[] componentTypes = { "Server", "Package", "Component" };
        for (int i = 0; i < componentTypes.length; i++)
        {
            addKeys(componentTypes[i], 4, MethodProfiler.methodTimeStatistic);
            addKeys(componentTypes[i], 16, TransactionContext.commitCountStatistic);
            addKeys(componentTypes[i], 20, TransactionContext.rollbackCountStatistic);
        }
        addPoolKeys("Connection Cache", new Statistic[] { DataSource.closeCountStatistic,
            DataSource.useTimeStatistic, DataSource.createCountStatistic, DataSource.openCountStatistic });
        addPoolKeys("Managed Connection Factory", new Statistic[] { ConnectionFactoryType.closeCountStatistic,
            ConnectionFactoryType.useTimeStatistic, ConnectionFactoryType.createCountStatistic,
            ConnectionFactoryType.poolSizeStatistic });
    }

    /**
     * The keys of a connection pool: connections closed, requested (used), opened, and open.
     */
    private static void addPoolKeys(String type, Statistic[] templates)
    {
        // Keys pair with templates by position, so templates must hold four statistics in this
        // order.
        int[] keys = { 28, 36, 44, 180 };
        for (int i = 0; i < keys.length; i++)
        {
            addKeys(type, keys[i], templates[i]);
        }
    }

    private static void addKeys(String type, int key, Statistic template)
    {
        HashMap keys = (HashMap)KEYS.get(type);
        if (keys == null)
        {
            keys = new HashMap();
            KEYS.put(type, keys);
        }
        for (int measure = CURRENT; measure <= PEAK_MAXIMUM; measure++)
        {
            keys.put(new Integer(key + measure), new Object[] { template, new Integer(measure) });
        }
    }

    public static MonitoringImpl getInstance()
    {
        return (MonitoringImpl)component.getInstance();
    }

    public double[] monitor(String func, String args, short[] keys)
    {
        double[] values = new double[keys.length];
        // Without an entry for an unknown entity type or key, its value stays 0.
        HashMap typeKeys = (HashMap)KEYS.get(func);
        for (int i = 0; typeKeys != null && i < keys.length; i++)
        {
            Object[] key = (Object[])typeKeys.get(new Integer(keys[i]));
            if (key != null)
            {
                values[i] = getValue(getInstances((Statistic)key[0], func, args), ((Integer)key[1]).intValue());
            }
        }
        return values;
    }

    public UserInfo[] getConnectedUsers()
    {
        Vector connections = UserConnections.getAllConnections();
        UserInfo[] users = new UserInfo[connections.size()];
        for (int i = 0; i < users.length; i++)
        {
            ConnectionInfo ci = (ConnectionInfo)((Map.Entry)connections.get(i)).getValue();
            users[i] = new UserInfo(ci.getUserName(), ci.getHostName(), ci.getHostAddress());
        }
        return users;
    }

    public String[] getServerInfo(short[] servers)
    {
        throw new NO_IMPLEMENT("getServerInfo");
    }

    /**
     * The entity's instances of the statistic.
     */
    private static List getInstances(Statistic template, String func, String args)
    {
        if (func.equals("Server"))
        {
            // The Server entity sums both EJB and CORBA components.
            List list = template.getAllWithPrefix(EntityNameUtil.EJB_COMPONENTS_PREFIX);
            list.addAll(template.getAllWithPrefix(EntityNameUtil.CORBA_COMPONENTS_PREFIX));
            return list;
        }
        if (func.equals("Package") || func.equals("Component"))
        {
            // The trailing "." keeps a name that merely starts with the package or component name
            // out of the match.
            return template.getAllWithPrefix(EntityNameUtil.getDjcName(func, args) + ".");
        }
        // Prefix match, then exact filter: args "ds1" drops "ds10". An empty args keeps every
        // instance.
        List list = template.getAllWithPrefix(args);
        for (Iterator i = list.iterator(); args.length() != 0 && i.hasNext();)
        {
            if (!((Statistic)i.next()).getInstanceName().equals(args))
            {
                i.remove();
            }
        }
        return list;
    }

    /**
     * The measure summed over the instances of the statistic; a measure that has no sample yet
     * counts 0. The measures of a time statistic are those of its count of samples.
     */
    private static double getValue(List instances, int measure)
    {
        double value = 0;
        for (Iterator i = instances.iterator(); i.hasNext();)
        {
            Statistic s = (Statistic)i.next();
            long v = 0;
            if (s instanceof CountStatistic)
            {
                CountStatistic c = (CountStatistic)s;
                v = (measure == CURRENT) ? c.getCount()
                    : (measure == LAST_MAXIMUM) ? c.get60SecondDelta() : c.getMaxDelta();
            }
            else if (s instanceof RangeStatistic)
            {
                RangeStatistic r = (RangeStatistic)s;
                v = (measure == CURRENT) ? r.getCurrent()
                    : (measure == LAST_MAXIMUM) ? r.get60SecondMaximum() : r.getHighWaterMark();
            }
            else if (s instanceof TimeStatistic && measure != PEAK_MAXIMUM)
            {
                // A time statistic has no peak measure, so PEAK_MAXIMUM reads 0 for it.
                v = (measure == CURRENT) ? s.getCount() : ((TimeStatistic)s).get60SecondCount();
            }
            // Long.MIN_VALUE marks a measure with no sample. It is skipped rather than added,
            // because adding it would swamp the sum.
            if (v != Long.MIN_VALUE)
            {
                value += v;
            }
        }
        return value;
    }
}
