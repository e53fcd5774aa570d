package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.Statistic;
import com.sybase.djc.util.ConnectionInfo;
import com.sybase.djc.util.UserConnections;
import com.sybase.jaguar.system.MonitoringOperations;
import com.sybase.jaguar.system.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.omg.CORBA.NO_IMPLEMENT;

/**
 * The Jaguar monitor over the server's statistics. A monitor key names a measure of one of the
 * IIOP or HTTP statistics: the current value, its maximum over the last 60 seconds, or its peak
 * since the start. Measures that the server keeps no statistic for read 0.
 */
public abstract class MonitoringImpl
    implements MonitoringOperations
{
    public static final Component component = new Component(MonitoringImpl.class);

    private static final String IIOP = "com.sybase.djc.rmi.iiop.server.IiopStatsManager";

    private static final String HTTP = "com.sybase.djc.server.jetty.HttpStatsManager";

    private static final int CURRENT = 0;

    private static final int LAST_MAXIMUM = 1;

    private static final int PEAK_MAXIMUM = 2;

    // key -> { component, statistic, measure }
    private static final HashMap KEYS = new HashMap();

    static
    {
        addKeys(80, IIOP, "bytesWritten");
        addKeys(136, IIOP, "requestCount");
        addKeys(160, IIOP, "openCount");
        addKeys(56, HTTP, "bytesWritten");
        addKeys(128, HTTP, "requestCount");
        addKeys(152, HTTP, "openCount");
    }

    private static void addKeys(int key, String componentName, String statisticName)
    {
        for (int measure = CURRENT; measure <= PEAK_MAXIMUM; measure++)
        {
            KEYS.put(new Integer(key + measure),
                new Object[] { componentName, statisticName, new Integer(measure) });
        }
    }

    public static MonitoringImpl getInstance()
    {
        return (MonitoringImpl)component.getInstance();
    }

    public double[] monitor(String func, String args, short[] keys)
    {
        double[] values = new double[keys.length];
        for (int i = 0; i < keys.length; i++)
        {
            Object[] key = (Object[])KEYS.get(new Integer(keys[i]));
            if (key != null)
            {
                values[i] = getValue((String)key[0], (String)key[1], ((Integer)key[2]).intValue());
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
     * The measure summed over the instances of the statistic (one for each listener); a measure
     * that has no sample yet counts 0.
     */
    private static double getValue(String componentName, String statisticName, int measure)
    {
        List statistics = new ArrayList();
        Map all = Statistic.getAllStatistics();
        synchronized (all)
        {
            statistics.addAll(all.values());
        }
        double value = 0;
        for (Iterator i = statistics.iterator(); i.hasNext();)
        {
            Statistic s = (Statistic)i.next();
            if (s.getInstanceName() == null || !s.getComponentName().equals(componentName)
                || !s.getStatisticName().equals(statisticName))
            {
                continue;
            }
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
            if (v != Long.MIN_VALUE)
            {
                value += v;
            }
        }
        return value;
    }
}
