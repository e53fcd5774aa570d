/*
 * Tracks IIOP server statistics for connections, requests and bytes through one shared instance.
 * Six static template statistics are declared once. getInstance creates the single object through
 * the component, and init then binds each template to a live statistic under the given shared
 * system name. Callers must get the object through getInstance before calling any update method,
 * because the instance fields stay null until init runs. Increase and decrease calls should be
 * paired, so the range statistics track current levels while the count statistics keep running
 * totals.
 */
package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.statistics.CountStatistic;
import com.sybase.djc.statistics.RangeStatistic;

public abstract class IiopStatsManager {

    /**
     * Creates the singleton in getInstance; because the class is abstract, instances can come only
     * through this component and not from a plain constructor.
     */
    public static final Component component = new Component(IiopStatsManager.class);

    /**
     * Templates only: init turns each one into a live statistic for a shared system name, and the
     * private fields below hold the results.
     */
    public static final CountStatistic acceptedConnectionsStatistic = 
        new CountStatistic(IiopStatsManager.class, "acceptedCount", "CONNECTION")
	    .displayName("Accepted Connections")
	    .isTemplate();

    /**
     * Range statistic moved up by increaseOpenConnections and down by decreaseOpenConnections, so
     * it reflects connections open right now.
     */
    public static final RangeStatistic openConnectionsStatistic =
        new RangeStatistic(IiopStatsManager.class, "openCount", "CONNECTION")
	    .displayName("Open Connections")
	    .isTemplate();

    public static final CountStatistic requestCountStatistic = 
        new CountStatistic(IiopStatsManager.class, "requestCount", "CONNECTION")
	    .displayName("Number of Requests")
	    .isTemplate();

    public static final RangeStatistic activeRequestsStatistic =
        new RangeStatistic(IiopStatsManager.class, "activeRequests", "CONNECTION")
	    .displayName("Number of Active Requests")
	    .isTemplate();

    public static final CountStatistic bytesWrittenStatistic =
        new CountStatistic(IiopStatsManager.class, "bytesWritten", "BYTE")
	    .displayName("Number of Bytes Written")
	    .isTemplate();

    public static final CountStatistic bytesReadStatistic =
        new CountStatistic(IiopStatsManager.class, "bytesRead", "BYTE")
	    .displayName("Number of Bytes Read")
	    .isTemplate();


    /**
     * Live statistics bound in init; each stays null until getInstance has run init on the
     * singleton.
     */
    private CountStatistic _acceptedConnections;
    private RangeStatistic _openConnections;
    private CountStatistic _requestCount;
    private RangeStatistic _activeRequests;
    private CountStatistic _bytesWritten;
    private CountStatistic _bytesRead;

    /**
     * Assigned once, under the class lock in getInstance.
     */
    private static IiopStatsManager _singleton = null;

    /**
     * Synchronized, so the first call creates and inits exactly one instance before any caller sees
     * it. The name passed on later calls is ignored, since the singleton is already bound.
     */
    public static synchronized IiopStatsManager getInstance(String sharedSystemName) {

        if (_singleton == null) {
	    _singleton = (IiopStatsManager)component.getInstance();
	    _singleton.init(sharedSystemName);
	}

	return _singleton;
    }

    /**
     * Binds all six templates to the same shared system name; every update method depends on its
     * field being set here.
     */
    private void init(String sharedSystemName) {

        _acceptedConnections = acceptedConnectionsStatistic.getInstance(sharedSystemName);
        _openConnections = openConnectionsStatistic.getInstance(sharedSystemName);
	_bytesWritten = bytesWrittenStatistic.getInstance(sharedSystemName);
	_bytesRead = bytesReadStatistic.getInstance(sharedSystemName);
	_activeRequests = activeRequestsStatistic.getInstance(sharedSystemName);
	_requestCount = requestCountStatistic.getInstance(sharedSystemName);
    }

    /**
     * One call updates two statistics: the open range goes up and the accepted total grows.
     * decreaseOpenConnections lowers only the open range, so closing a connection never reduces
     * the accepted total.
     */
    public void increaseOpenConnections() {

        _openConnections.increment();
        _acceptedConnections.increment();

    }

    public void decreaseOpenConnections() {

        _openConnections.decrement();
    }

    /**
     * Same split as connections: the active range goes up and the request total grows, and
     * decreaseActiveRequests undoes only the active part.
     */
    public void increaseActiveRequests() {

        _activeRequests.increment();
	_requestCount.increment();
    }

    public void decreaseActiveRequests() {

        _activeRequests.decrement();
    }

    /**
     * Adds numBytes to the running written total; callers pass the size of each write.
     */
    public void updateBytesWritten(int numBytes) {

        _bytesWritten.add(numBytes);
    }

    public void updateBytesRead(int numBytes) {

        _bytesRead.add(numBytes);
    }
}
