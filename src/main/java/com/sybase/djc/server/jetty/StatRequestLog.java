/*
 * A RequestLog wrapper that passes each entry to an optional real logger and, no more than about
 * once a second, copies the request's connector counters into that connector's HttpStatsManager.
 * All lifecycle calls are delegated to the real logger. When there is none, the lifecycle calls do
 * nothing and every status check returns true.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.util.SystemClock;

import org.mortbay.component.LifeCycle;
import org.mortbay.jetty.Connector;
import org.mortbay.jetty.Request;
import org.mortbay.jetty.RequestLog;
import org.mortbay.jetty.Response;
import org.mortbay.jetty.Server;

public class StatRequestLog implements RequestLog
{
    /**
     * May be null, in which case only the statistics update runs.
     */
    private RequestLog _realLogger = null;
    private Server _server = null;
    /**
     * Volatile so the unlocked first check sees the latest update time written by another thread.
     */
    private volatile long _lastStatsUpdateTime = 0;

    public StatRequestLog(RequestLog realLogger, Server server)
    {
        _realLogger = realLogger;
        _server = server;
    }

    /**
     * The real logger always runs first. The statistics step is throttled: with the last update at
     * 5000 ms and now at 5800, diff is 800 and nothing happens; at 6001, diff is 1001 and the
     * counters are copied.
     */
    public void log(Request request, Response response)
    {
        if (_realLogger != null)
        {
            _realLogger.log(request, response);
        }
        long diff = SystemClock.now() - _lastStatsUpdateTime;
        if (diff > 1000)
        {
            Connector conn = request.getConnection().getConnector();
            String name = conn.getName();
            // Managers are keyed by the connector's name, and getInstance creates one on first
            // use.
            HttpStatsManager statsManager = HttpStatsManager.getInstance(name);
            if (statsManager != null)
            {
                // Rechecks the time inside the lock so that, of several threads passing the first
                // check together, only one copies the counters.
                synchronized (statsManager)
                {
                    diff = SystemClock.now() - _lastStatsUpdateTime;
                    if (diff > 1000)
                    {
                        // The time is stamped before the copy, so other threads see the window as
                        // taken right away.
                        _lastStatsUpdateTime = SystemClock.now();

                        statsManager.acceptedCount.setCurrent(conn.getConnections());
                        statsManager.openCount.setCurrent(conn.getConnectionsOpen());
                        statsManager.averageDurationOfConnections.setCurrent(conn.getConnectionsDurationAve());
                        statsManager.averageRequestsPerConnection.setCurrent(conn.getConnectionsRequestsAve());
                        statsManager.requestCount.setCurrent(conn.getRequests());
                    }
                }
            }
        }
    }

    public void start() throws Exception
    {
        if (_realLogger != null)
        {
            _realLogger.start();
        }
    }

    public void stop() throws Exception
    {
        if (_realLogger != null)
        {
            _realLogger.stop();
        }
    }

    /**
     * Like the other status checks, this returns the real logger's state, or true when there is
     * none.
     */
    public boolean isRunning()
    {
        if (_realLogger != null)
        {
            return _realLogger.isRunning();
        }
        return true;
    }

    public boolean isStarted()
    {
        if (_realLogger != null)
        {
            return _realLogger.isStarted();
        }
        return true;
    }

    public boolean isStarting()
    {
        if (_realLogger != null)
        {
            return _realLogger.isStarting();
        }
        return true;
    }

    public boolean isStopping()
    {
        if (_realLogger != null)
        {
            return _realLogger.isStopping();
        }
        return true;
    }

    public boolean isFailed()
    {
        if (_realLogger != null)
        {
            return _realLogger.isFailed();
        }
        return true;
    }

    public boolean isStopped()
    {
        if (_realLogger != null)
        {
            return _realLogger.isStopped();
        }
        return true;
    }

    public void addLifeCycleListener(LifeCycle.Listener listener)
    {
        if (_realLogger != null)
        {
            _realLogger.addLifeCycleListener(listener);
        }
    }

    public void removeLifeCycleListener(LifeCycle.Listener listener)
    {
        if (_realLogger != null)
        {
            _realLogger.removeLifeCycleListener(listener);
        }
    }
}
