/*
 * Keeps process-wide identity for this JVM: a process ID and an optional cluster ID, each held as
 * text a.b.c.d:port, as six bytes and as a 48-bit number. It also keeps cluster, server and
 * partition names and a set of deployment flags. The setters write the ID and name fields under
 * the ProcessInfo class lock, and the ID and server-name getters read them through FutureObject
 * instances whose evaluate methods take the same lock. setProcessID also advances a boot cycle
 * stored in the Repository. getUniqueID48Bits combines that boot cycle with a per-process counter
 * to build 48-bit unique IDs.
 */
package com.sybase.djc.util;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.SocketListener;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.StringTokenizer;

public abstract class ProcessInfo
{

    /*
     * Constant representing 10**12.
     */
    private static final long ONE_TRILLION = 1000000000000L;

    /**
     * Used as a set of partition names whose values are always Boolean.TRUE; every access locks
     * the map itself, not the class.
     */
    private static HashMap _partitionMap = new HashMap();

    private static String _clusterID = "0.0.0.0:0";

    private static long _clusterID48Bits = 0;

    private static byte[] _clusterID6Bytes = new byte[6];

    private static FutureObject _clusterIDFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return (_clusterID48Bits == 0 ? (Object) _processID
                        : (Object) _clusterID);
            }
        }
    };

    /**
     * Wraps the chosen 48-bit value in a Long because evaluate returns Object; getClusterID48Bits
     * unwraps it.
     */
    private static FutureObject _clusterID48BitsFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return (_clusterID48Bits == 0 ? (Object) new Long(
                        _processID48Bits) : (Object) new Long(_clusterID48Bits));
            }
        }
    };

    /**
     * Like the other cluster futures, this chooses between the process and cluster arrays based
     * only on _clusterID48Bits.
     */
    private static FutureObject _clusterID6BytesFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return (_clusterID48Bits == 0 ? (Object) _processID6Bytes
                        : (Object) _clusterID6Bytes);
            }
        }
    };

    /**
     * inClusterPartition compares partition names against this value as well as against the map.
     */
    private static String _clusterName = "0.0.0.0";

    private static FutureObject _clusterNameFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return _clusterName;
            }
        }
    };

    /**
     * The process ID fields keep these zero defaults until setProcessID runs.
     */
    private static String _processID = "0.0.0.0:0";

    private static long _processID48Bits = 0;

    private static byte[] _processID6Bytes = new byte[6];

    private static FutureObject _processIDFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return _processID;
            }
        }
    };

    private static FutureObject _processID48BitsFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return new Long(_processID48Bits);
            }
        }
    };

    private static FutureObject _processID6BytesFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return _processID6Bytes;
            }
        }
    };

    private static String _defaultPartition = "localhost";

    /**
     * Set to true by setServerName and never reset; being volatile, it lets isServer and isClient
     * read it without the lock.
     */
    private static volatile boolean _inServer = false;

    /**
     * Stays null until setServerName runs; getIIOPPort and getIIOPSPort pass it on as it is.
     */
    private static String _serverName = null;

    private static FutureObject _serverNameFuture = new FutureObject()
    {
        public Object evaluate()
        {
            synchronized (ProcessInfo.class)
            {
                return _serverName;
            }
        }
    };
    
    /**
     * Guards the three counters below, separately from the class lock used for the ID fields.
     */
    private static Object _uidLock = new Object();
    /**
     * Ranges from 0 to 255 once setProcessID has run, and picks the block of a trillion that
     * unique IDs fall into.
     */
    private static int _bootCycle = 0;
    /**
     * Holds the 48-bit millisecond time when the current counter run started, set by setProcessID
     * and at each rollover.
     */
    private static long _lastCycle = 0;
    /**
     * Counts the IDs handed out in the current run, from 1 up to one less than a trillion.
     */
    private static long _nanoCycle = 0;
    
    /*
     * Definitions for PowerBuilder EA deployments. These flags represent
     * different deployments which are occurring or may occur.
     */
    
    private static volatile boolean _isMobileEdition = false;
    /**
     * Each deployment flag is only ever set to true, by the set methods below, and is read without
     * locking; volatile makes every write visible to other threads.
     */
    private static volatile boolean _isEjbProxyJar = false;
    private static volatile boolean _isPbServerJar = false;
    private static volatile boolean _isEjbProxyClient = false;
    private static volatile boolean _isEjbProxyServer = false;
    private static volatile boolean _isPbServerPlugin = false;

    // methods requiring no initialization

    public static String getHostName()
    {
        try
        {
            // Any failure, including an unresolvable local host, falls through to the literal
            // localhost.
            return InetAddress.getLocalHost().getHostName();
        } catch (Exception ex)
        {
        }
        return "localhost";
    }

    public static String getCanonicalHostName()
    {
        try
        {
            // Uses the same fallback as getHostName, but returns the fully qualified name the
            // resolver reports.
            return InetAddress.getLocalHost().getCanonicalHostName();
        } catch (Exception ex)
        {
        }
        return "localhost";
    }

    public static int getIIOPPort()
    {
        // Returns the port of the first listener whose protocol equals iiop, ignoring case, so an
        // iiops listener never matches; 0 means none was found.
        List iiopListener = ApplicationServer.getIiopListeners(_serverName);
        for (int i = 0; i < iiopListener.size(); i++)
        {
            SocketListener socketListener = (SocketListener) iiopListener
                    .get(i);
            if (socketListener.getProtocol().equalsIgnoreCase("iiop"))
            {
                return socketListener.getPort();
            }
        }
        return 0;
    }

    public static int getIIOPSPort()
    {
        // Does the same as getIIOPPort for iiops listeners, and also returns 0 when there is none.
        List iiopListener = ApplicationServer.getIiopListeners(_serverName);
        for (int i = 0; i < iiopListener.size(); i++)
        {
            SocketListener socketListener = (SocketListener) iiopListener
                    .get(i);
            if (socketListener.getProtocol().equalsIgnoreCase("iiops"))
            {
                return socketListener.getPort();
            }
        }
        return 0;
    }

    public static String[] getAllIPAddresses()
    {
        try
        {
            // Starts as the name and becomes the resolved address only if the lookup succeeds.
            String localHostIP = "localhost";
            try
            {
                InetAddress localHost = InetAddress.getByName(localHostIP);
                localHostIP = localHost.getHostAddress();
            } catch (Exception ex)
            { /* not much we can do if this fails */
            }

            InetAddress thisHost = InetAddress.getLocalHost();
            InetAddress[] allHosts = InetAddress.getAllByName(thisHost
                    .getHostName());
            // One extra slot at the end holds the localhost entry, so three host addresses give an
            // array of four.
            String[] retValue = new String[allHosts.length + 1];
            for (int i = 0; i < allHosts.length; i++)
            {
                retValue[i] = allHosts[i].getHostAddress();
            }
            retValue[allHosts.length] = localHostIP;

            return retValue;
        } catch (Exception ex)
        {
        }
        // Any failure in the main lookup drops the partial results and returns only localhost.
        return new String[]
        { "localhost" };
    }

    public static void addClusterPartition(String partition)
    {
        synchronized (_partitionMap)
        {
            // Adding a name twice leaves a single entry, and removing an absent one does nothing.
            _partitionMap.put(partition, Boolean.TRUE);
        }
    }

    public static void removeClusterPartition(String partition)
    {
        synchronized (_partitionMap)
        {
            _partitionMap.remove(partition);
        }
    }

    // methods requiring initialization

    public static String getClusterID()
    {
        // Like getClusterID48Bits, falls back to the process ID when no cluster ID is set.
        return (String) _clusterIDFuture.getValue();
    }

    public static long getClusterID48Bits()
    {
        // Unwraps the Long from the future; the value is built from six bytes, so it fits in 48
        // bits.
        return ((Long) _clusterID48BitsFuture.getValue()).longValue();
    }

    public static byte[] getClusterID6Bytes()
    {
        return (byte[]) _clusterID6BytesFuture.getValue();
    }

    public static String getClusterName()
    {
        // Reads the field directly, without going through _clusterNameFuture or the lock.
        return _clusterName;
    }

    public static String getDefaultPartition()
    {
        return _defaultPartition;
    }

    public static String getProcessID()
    {
        return (String) _processIDFuture.getValue();
    }

    public static long getProcessID48Bits()
    {
        return ((Long) _processID48BitsFuture.getValue()).longValue();
    }

    public static byte[] getProcessID6Bytes()
    {
        return (byte[]) _processID6BytesFuture.getValue();
    }

    public static String getServerName()
    {
        return (String) _serverNameFuture.getValue();
    }

    public static long getTimeMS48Bits()
    {
        // The mask keeps only the low 48 bits of the clock sample, so the value fits in six bytes.
        return SystemClock.getLastSampleTime() & 0x0000FFFFFFFFFFFFL;
    }

    public static byte[] getTimeMS6Bytes()
    {
        // Packs the masked time into six bytes with BigEndian.
        return BigEndian.get48BitLongBytes(getTimeMS48Bits());
    }

    public static long getUniqueID48Bits()
    {
        long uid;
        // The counter is bumped and tested under _uidLock, so two threads never receive the same
        // uid within one run.
        synchronized (_uidLock)
        {
            _nanoCycle++;
            // Reaching a trillion does not hand that value out; the loop waits until the 48-bit
            // millisecond clock moves past _lastCycle, then restarts the count at 1.
            if ((uid = _nanoCycle) == ONE_TRILLION)
            {
                while (true)
                {
                    long now = getTimeMS48Bits();
                    if (now > _lastCycle)
                    {
                        _lastCycle = now;
                        _nanoCycle = 1L;
                        uid = 1L;
                        break;
                    }
                    // Pauses briefly before reading the clock again; the lock stays held
                    // meanwhile, so other callers wait as well.
                    ThreadUtil.sleep(0L, 200000);
                }
            }
        }
        // The boot cycle selects a block of a trillion IDs: boot cycle 3 and uid 5 give
        // 3000000000005. With the cycle at most 255, the largest result is 255999999999999, which
        // is below 2^48 = 281474976710656 and so fits in 48 bits.
        return ONE_TRILLION * (long) _bootCycle + uid;
    }

    public static byte[] getUniqueID6Bytes()
    {
        return BigEndian.get48BitLongBytes(getUniqueID48Bits());
    }

    public static boolean inClusterPartition(String partition)
    {
        synchronized (_partitionMap)
        {
            // Also matches the server or cluster name. getServerName returns null before
            // setServerName, so the server name matches nothing until then.
            return (_partitionMap.get(partition) != null)
                    || (getServerName() != null && getServerName().equals(partition))
                    || (getClusterName().equals(partition));
        }
    }

    /*
     * Invocation routines for the PowerBuilder methods.
     */

    public static boolean isMobileEdition()
    {
      return _isMobileEdition;
    }

    public static boolean isEjbProxyJar()
    {
      return _isEjbProxyJar;
    }

    public static boolean isPbServerJar()
    {
      return _isPbServerJar;
    }
    
    public static boolean isEjbProxy()
    {
      // True when either proxy role flag, client or server, has been set.
      return (_isEjbProxyClient || _isEjbProxyServer);
    }
    
    public static boolean isEjbProxyClient()
    {
      return _isEjbProxyClient;
    }

    public static boolean isEjbProxyServer()
    {
      return _isEjbProxyServer;
    }

    public static boolean isPbServerPlugin()
    {
      return _isPbServerPlugin;
    }

    // methods initializing state

    public static void setClusterID(String clusterID)
    {
        synchronized (ProcessInfo.class)
        {
            try
            {
                _clusterID6Bytes = parseID(clusterID);
                _clusterID48Bits = BigEndian.get48BitLong(_clusterID6Bytes);
                _clusterID = getString(_clusterID6Bytes);
            } catch (Exception ex)
            {
                throw new IllegalArgumentException("clusterID = " + clusterID);
            }
        }
    }

    public static void setClusterName(String cluster)
    {
        synchronized (ProcessInfo.class)
        {
            _clusterName = cluster;
        }
    }

    /*
     * Methods to set the state representing different deployments.
     */

    public static void setMobileEdition()
    {
      _isMobileEdition = true;
    }

    public static void setEjbProxyJar()
    {
      _isEjbProxyJar = true;
    }

    public static void setPbServerJar()
    {
      _isPbServerJar = true;
    }
    
    public static void setEjbProxyClient()
    {
      _isEjbProxyClient = true;
    }
    
    public static void setEjbProxyServer()
    {
      _isEjbProxyServer = true;
    }

    public static void setPbServerPlugin()
    {
      _isPbServerPlugin = true;
    }

    public static void setProcessID(String host, int port, String processID)
    {
        synchronized (ProcessInfo.class)
        {
            // A null or empty processID means the ID is derived from host and port; otherwise host
            // and port are ignored.
            if ((processID == null) || (processID.length() == 0))
            {
                // derive from host/port
                if (host == null)
                    host = getHostName();
                // A derived ID needs a port from 1 to 65535, whereas an explicit processID may
                // carry port 0.
                if ((port <= 0) || (port > 0xffff))
                {
                    throw new IllegalArgumentException(
                            "processID is not specified and cannot be derived with port number: "
                                    + port);
                }
                try
                {
                    // resolve host and verify IPv4 address
                    InetAddress addr = InetAddress.getByName(host);
                    byte[] bytes = addr.getAddress();
                    // An IPv6 address has 16 bytes and is refused here.
                    if (bytes.length != 4)
                    {
                        throw new IllegalArgumentException(
                                "processID is not specified and cannot be derived with IPv6 host name: "
                                        + host);
                    }
                    // store high order bytes of IP address and port number as
                    // process ID
                    _processID6Bytes = new byte[6];
                    System.arraycopy(bytes, 0, _processID6Bytes, 0, 4);
                    BigEndian.setShort(_processID6Bytes, 4, (short) port);
                    _processID48Bits = BigEndian.get48BitLong(_processID6Bytes);
                    _processID = getString(_processID6Bytes);
                } catch (UnknownHostException ex)
                {
                    throw new IllegalArgumentException("host = " + host);
                }
            } else
            {
                try
                {
                    // Follows the same parse-and-normalise path as setClusterID, with the same
                    // IllegalArgumentException on bad input.
                    _processID6Bytes = parseID(processID);
                    _processID48Bits = BigEndian.get48BitLong(_processID6Bytes);
                    _processID = getString(_processID6Bytes);
                } catch (Exception ex)
                {
                    throw new IllegalArgumentException("processID = "
                            + processID);
                }
            }
            
            String idName = _processID.replace(':', '.');
            PropertyMap idProps = Repository.getInstance().getOptionalProperties("com.sybase.djc.server.ProcessID", idName);
            // A missing stored value counts as 0.
            String bootCycleString = idProps.getProperty("bootCycle", "0");
            synchronized (_uidLock)
            {
                // An unparseable stored value also counts as 0, so the new cycle becomes 1.
                try { _bootCycle = Integer.parseInt(bootCycleString); } catch (Exception ex) { _bootCycle = 0; }
                // Advances the cycle and wraps at 256: a stored 7 gives 8, and a stored 255 gives
                // 0.
                _bootCycle = Math.abs(_bootCycle + 1) % 256;
                // Resets the clock reference that getUniqueID48Bits compares against when its
                // counter rolls over.
                _lastCycle = getTimeMS48Bits();
            }
            // Storing the new value means the next setProcessID for the same ID reads it and moves
            // one step further.
            idProps.put("bootCycle", StringCache.valueOf(_bootCycle));
            Repository.getInstance().setProperties("com.sybase.djc.server.ProcessID", idName, idProps);
        }
    }

    public static void setDefaultPartition(String partition)
    {
        synchronized (ProcessInfo.class)
        {
            _defaultPartition = partition;
        }
    }

    public static void setServerName(String server)
    {
        synchronized (ProcessInfo.class)
        {
            // Any call, even with a null name, marks this process as a server for good.
            _inServer = true;
            _serverName = server;
        }
    }

    public static int getBootCycle()
    {
    	return _bootCycle;
    }

    public static boolean isClient()
    {
        // Simply the negation of _inServer, so this is true until setServerName is first called.
        return !_inServer;
    }

    public static boolean isServer()
    {
        return _inServer;
    }

    private static String getString(byte[] id)
    {
        // Masking reads each byte as unsigned, so a stored byte of -64 prints as 192.
        int b0 = id[0] & 0xff;
        int b1 = id[1] & 0xff;
        int b2 = id[2] & 0xff;
        int b3 = id[3] & 0xff;
        int ps = BigEndian.getShort(id, 4) & 0xffff;
        return b0 + "." + b1 + "." + b2 + "." + b3 + ":" + ps;
    }

    private static byte[] parseID(String id) throws Exception
    {
        // throws on failure

        StringTokenizer st = new StringTokenizer(id, ".:");
        // Both '.' and ':' separate tokens, empty tokens are skipped, and tokens after the fifth
        // are ignored; fewer than five tokens raise NoSuchElementException, and a non-number
        // raises NumberFormatException.
        int b0 = Integer.parseInt(st.nextToken());
        int b1 = Integer.parseInt(st.nextToken());
        int b2 = Integer.parseInt(st.nextToken());
        int b3 = Integer.parseInt(st.nextToken());
        int ps = Integer.parseInt(st.nextToken());

        if (b0 < 0 || b0 > 255 || b1 < 0 || b1 > 255 || b2 < 0 || b2 > 255
                || b3 < 0 || b3 > 255 || ps < 0 || ps > 65535)
        {
            // An out-of-range part throws a plain Exception, which both callers turn into
            // IllegalArgumentException.
            throw new Exception();
        }
        byte[] bytes = new byte[6];
        bytes[0] = (byte) b0;
        bytes[1] = (byte) b1;
        bytes[2] = (byte) b2;
        bytes[3] = (byte) b3;
        BigEndian.setShort(bytes, 4, (short) ps);
        return bytes;
    }
}
