package com.sybase.djc.rmi.iiop.client;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * The servers that can serve a host: a list of preferred servers and
 * a list of alternate servers, each entry a host name or a URL.<p>
 *
 * New connections are spread over each list round robin: every
 * successful connect moves the start index on by one.
 *
 * @see com.sybase.djc.rmi.iiop.client.ConnectionPool
 */

public class HostList {

    /**
     * Parse a host list: server entries separated by ',', with an optional
     * ';' before the alternate servers, e.g. "iiop://a:2000,iiop://b:2000;iiop://c:2000".
     */
    public static HostList parse(String list) {
        // A null list gives two empty lists, the same result as an empty string.
        HostList hostList = new HostList();
        if (list == null) {
            return hostList;
        }
        // Only the first ';' splits the list. Later ones are separators inside the alternate part,
        // so "a;b;c" gives preferred [a] and alternate [b, c].
        int semiPos = list.indexOf(';');
        String preferred = (semiPos == -1) ? list : list.substring(0, semiPos);
        String alternate = (semiPos == -1) ? "" : list.substring(semiPos + 1);
        addAll(hostList._preferred, preferred);
        addAll(hostList._alternate, alternate);
        return hostList;
    }

    private static void addAll(ArrayList servers, String list) {
        // Both ',' and ';' separate entries, and blank entries are dropped.
        StringTokenizer st = new StringTokenizer(list, ",;");
        while (st.hasMoreTokens()) {
            String server = st.nextToken().trim();
            if (server.length() != 0) {
                servers.add(server);
            }
        }
    }

// Members......................................................................

    private ArrayList _preferred = new ArrayList();
    private ArrayList _alternate = new ArrayList();
    private int _preferredIndex;
    private int _alternateIndex;
    private boolean _alternateFirst;
    private int _connectCount;

// Public operations............................................................

    public ArrayList getPreferredServers() {
        // Returns the live list without locking. ClientNamingContext fills it during init, before
        // the list is shared.
        return _preferred;
    }

    public ArrayList getAlternateServers() {
        return _alternate;
    }

    public synchronized int getPreferredIndex() {
        return _preferredIndex;
    }

    public synchronized int getAlternateIndex() {
        return _alternateIndex;
    }

    /** Whether the alternate servers are tried before the preferred ones. */
    public synchronized boolean getAlternateFirst() {
        return _alternateFirst;
    }

    public synchronized void setAlternateFirst(boolean alternateFirst) {
        _alternateFirst = alternateFirst;
    }

    /** Count a new connection and move both start indexes on by one. */
    public synchronized void countConnect() {
        // Each index wraps at its list's size, so with 3 preferred servers it goes 0, 1, 2, 0. An
        // empty list keeps its index at 0 and avoids a modulo by zero.
        _connectCount++;
        if (_preferred.size() != 0) {
            _preferredIndex = (_preferredIndex + 1) % _preferred.size();
        }
        if (_alternate.size() != 0) {
            _alternateIndex = (_alternateIndex + 1) % _alternate.size();
        }
    }

    public String toString() {
        // Both lists print in ArrayList form, e.g. "[a, b];[c]".
        return _preferred + ";" + _alternate;
    }
}
