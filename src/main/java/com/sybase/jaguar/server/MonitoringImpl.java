package com.sybase.jaguar.server;

import com.sybase.djc.Component;
import com.sybase.djc.rmi.iiop.server.IiopStatsManager;
import com.sybase.djc.server.jetty.HttpStatsManager;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;
import com.sybase.djc.statistics.Statistic;
import com.sybase.djc.util.ConnectionInfo;
import com.sybase.djc.util.UserConnections;
import com.sybase.jaguar.system.MonitoringOperations;
import com.sybase.jaguar.system.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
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

    private static final int CURRENT = 0;

    private static final int LAST_MAXIMUM = 1;

    private static final int PEAK_MAXIMUM = 2;

    // key -> { statistic template, measure }
    private static final HashMap KEYS = new HashMap();

    static
    {
        addKeys(80, IiopStatsManager.bytesWrittenStatistic);
        addKeys(136, IiopStatsManager.requestCountStatistic);
        addKeys(160, IiopStatsManager.openConnectionsStatistic);
        addKeys(56, HttpStatsManager.bytesWrittenStatistic);
        addKeys(128, HttpStatsManager.requestCountStatistic);
        addKeys(152, HttpStatsManager.openCountStatistic);
    }

    private static void addKeys(int key, Statistic template)
    {
        for (int measure = CURRENT; measure <= PEAK_MAXIMUM; measure++)
        {
            KEYS.put(new Integer(key + measure), new Object[] { template, new Integer(measure) });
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
                values[i] = getValue((Statistic)key[0], ((Integer)key[1]).intValue());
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
    private static double getValue(Statistic template, int measure)
    {
        double value = 0;
        for (Iterator i = template.getAllWithPrefix("").iterator(); i.hasNext();)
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
            if (v != Long.MIN_VALUE)
            {
                value += v;
            }
        }
        return value;
    }
}
