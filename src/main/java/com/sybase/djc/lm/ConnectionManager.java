/*
 * Counts open iiop and http connections against a limit for each protocol, and refuses an add with
 * a LicenseException once a nonzero limit is reached. One shared instance comes from getInstance,
 * which obtains it through the component and runs init. Init first brings up FeatureManager, then
 * sets both limits to unlimited and both counters to zero. The add and remove methods are
 * synchronized on that instance, so the counters change one thread at a time. The two abstract
 * methods supply the failure text and the log entry, and ConnectionManager_DJC implements them.
 */
package com.sybase.djc.lm;

import com.sybase.djc.Component;

/**
 * The ConnectionManager tracks how many connections a particular protocol
 * (iiop, http) is using and throws license exceptions when more connections are
 * requested than available.
 */
public abstract class ConnectionManager {

    /**
     * Called by the remove methods instead of letting a counter go below zero; the protocol
     * argument is "iiop" or "http".
     */
    public abstract void errorAttemptingToRemoveConnectionWhenNoneArePresent(String protocol);

    /**
     * Builds the LicenseException message; max arrives already converted to a string.
     */
    public abstract String formatMaxConnectionsExceed(String protocol, String max);

    /**
     * Checks _cm once without the lock and again under the class lock, so only the first caller to
     * take the lock creates and initializes the instance, and later calls skip the lock.
     */
    public static ConnectionManager getInstance()
    {
        if (_cm == null) {
            synchronized (ConnectionManager.class) {
                if (_cm == null) {
                    _cm = (ConnectionManager) component.getInstance();
                    _cm.init();
                }
            }
        }
        return _cm;
    }

    /**
     * Shared instance; null until getInstance first runs.
     */
    private static ConnectionManager _cm = null;
    public static final Component component = new Component(ConnectionManager.class);
    /**
     * A limit of 0 means no limit, so the add methods never throw while the maximum is 0.
     */
    public static final int UNLIMITED = 0;
    public static final int NONE = -1;
    /**
     * Limit for each protocol, either UNLIMITED or a positive cap; init sets both to UNLIMITED.
     */
    private int _maxIiopConnections;
    /**
     * Open connection counts; they change only inside the synchronized add and remove methods and
     * never go below zero.
     */
    private int _currentIiopConnections;
    private int _maxHttpConnections;
    private int _currentHttpConnections;

    public synchronized void addIiopConnection() throws LicenseException {
        // Example: with a maximum of 3 and 2 open, the count becomes 3; the next call finds 3 < 3
        // false and throws, leaving the count at 3.
        if ((_maxIiopConnections == UNLIMITED) || (_currentIiopConnections < _maxIiopConnections)) {
            _currentIiopConnections++;
        } else {
            // The maximum becomes a string by concatenation with the empty string.
            throw new LicenseException(formatMaxConnectionsExceed("iiop", "" + _maxIiopConnections));
        }
    }

    public synchronized void removeIiopConnection() {

        // A remove with no open connection leaves the count at zero and only reports the error.
        if (_currentIiopConnections > 0) {
            _currentIiopConnections--;
        } else {
            errorAttemptingToRemoveConnectionWhenNoneArePresent("iiop");
        }
    }

    public synchronized void addHttpConnection() throws LicenseException {
        if ((_maxHttpConnections == UNLIMITED) || (_currentHttpConnections < _maxHttpConnections)) {
            _currentHttpConnections++;
        } else {
            throw new LicenseException(formatMaxConnectionsExceed("http", "" + _maxHttpConnections));
        }
    }

    public synchronized void removeHttpConnection() {

        if (_currentHttpConnections > 0) {
            _currentHttpConnections--;
        } else {
            errorAttemptingToRemoveConnectionWhenNoneArePresent("http");
        }
    }

    public int getMaxHttpConnections() {
        return _maxHttpConnections;
    }

    public int getMaxIiopConnections() {
        return _maxIiopConnections;
    }

    public int getCurrentHttpConnections() {
        return _currentHttpConnections;
    }

    public int getCurrentIiopConnections() {
        return _currentIiopConnections;
    }

    /**
     * Protected so a subclass can call it. ConnectionManager_DJC's constructor calls it and
     * getInstance calls it as well; each call sets the limits to unlimited and the counts to zero.
     */
    protected void init() {
        // Ensures that the FeatureManager is ready.
        FeatureManager.getInstance();
        _maxHttpConnections = UNLIMITED;
        _maxIiopConnections = UNLIMITED;
        _currentHttpConnections = 0;
        _currentIiopConnections = 0;
    }
}
