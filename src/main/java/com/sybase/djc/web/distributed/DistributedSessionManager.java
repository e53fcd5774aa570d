package com.sybase.djc.web.distributed;

import com.sybase.djc.web.util.SessionManager;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.mortbay.jetty.servlet.AbstractSessionManager;

/**
 * Session manager of a distributable web application. Its sessions hold serializable values only,
 * and they outlive a stop of the application made to refresh it: the stop keeps them (serialized,
 * by context path) and the next start of the same context path takes them back. Only after
 * notifyShutdown, when the application is removed, does a stop invalidate them.
 */
public class DistributedSessionManager extends SessionManager
{
    /**
     * Sessions kept between a stop and the next start, a List of KeptSession by context path.
     */
    private static final HashMap _keptSessions = new HashMap();

    /**
     * Written by notifyShutdown and read during a stop, which may run on another thread.
     */
    private volatile boolean _shutdown = false;

    public DistributedSessionManager()
    {
        super();
    }

    /**
     * The web application is being removed: the next stop invalidates the sessions.
     */
    public void notifyShutdown()
    {
        _shutdown = true;
    }

    public void doStart() throws Exception
    {
        super.doStart();
        // Each start clears the flag, so only a notifyShutdown made after this start makes the
        // next stop invalidate the sessions.
        _shutdown = false;

        List kept;
        synchronized (_keptSessions)
        {
            // Taken with remove rather than get: kept sessions come back once, and a second start
            // of the same context path finds none.
            kept = (List)_keptSessions.remove(getContextKey());
        }
        // kept is null when no stop kept anything for this context path.
        for (int i = 0; kept != null && i < kept.size(); i++)
        {
            KeptSession k = (KeptSession)kept.get(i);
            try
            {
                // false: the session is added as an existing one, not as a newly created one.
                addSession(new DistributedSession(k), false);
            }
            catch (Exception ex)
            {
                // a session whose values no longer load is dropped
            }
        }
    }

    protected AbstractSessionManager.Session newSession(HttpServletRequest request)
    {
        return new DistributedSession(request);
    }

    protected void invalidateSessions()
    {
        // After notifyShutdown, sessions are invalidated as the in-memory manager does it.
        if (_shutdown)
        {
            super.invalidateSessions();
            return;
        }

        List kept = new ArrayList();
        // Iterates over a copy because invalidating a session changes _sessions.
        ArrayList sessions = new ArrayList(_sessions.values());
        for (Iterator i = sessions.iterator(); i.hasNext();)
        {
            DistributedSession session = (DistributedSession)i.next();
            KeptSession k = session.keep();
            // Invalid sessions and sessions with unserializable values are not kept.
            if (k == null)
            {
                session.invalidate();
                continue;
            }
            // Only the id is released; the session itself is not invalidated.
            _sessionIdManager.removeSession(session);
            kept.add(k);
        }
        _sessions.clear();

        synchronized (_keptSessions)
        {
            // Replaces whatever was kept earlier for this context path; an empty list is kept too.
            _keptSessions.put(getContextKey(), kept);
        }
    }

    private String getContextKey()
    {
        // Without a context, all such managers share one key.
        return _context == null ? "" : _context.getContextPath();
    }

    /**
     * Reads values written by KeptSession with the application's class loader.
     */
    private Map readValues(byte[] bytes) throws IOException, ClassNotFoundException
    {
        // The values may be of the application's classes, which the stream's own lookup may not
        // find.
        final ClassLoader loader = _loader != null ? _loader : Thread.currentThread().getContextClassLoader();
        ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes))
        {
            protected Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException
            {
                try
                {
                    return Class.forName(desc.getName(), false, loader);
                }
                catch (ClassNotFoundException ex)
                {
                    // Classes this loader cannot find go to the default lookup of
                    // ObjectInputStream.
                    return super.resolveClass(desc);
                }
            }
        };
        try
        {
            return (Map)in.readObject();
        }
        finally
        {
            in.close();
        }
    }

    /**
     * The state of a session while its application is stopped.
     */
    private static class KeptSession
    {
        String clusterId;
        String clientIP;
        long created;
        long accessed;
        long lastAccessed;
        long cookieSet;
        long maxIdleMs;
        byte[] values;
    }

    public class DistributedSession extends SessionManager.Session
    {
        private static final long serialVersionUID = 1L;

        protected DistributedSession(HttpServletRequest request)
        {
            super(request);
        }

        protected DistributedSession(KeptSession k) throws IOException, ClassNotFoundException
        {
            // The kept creation time and cluster id, so the session keeps its id and age.
            super(k.created, k.clusterId, k.clientIP);
            _accessed = k.accessed;
            _lastAccessed = k.lastAccessed;
            _cookieSet = k.cookieSet;
            _maxIdleMs = k.maxIdleMs;
            // Must come before putAll, which needs the values map.
            initValues();
            // A failure here propagates, and doStart then drops the session.
            _values.putAll(readValues(k.values));
        }

        /**
         * A distributable application may store only serializable values in a session.
         */
        public void setAttribute(String name, Object value)
        {
            // A null value is let through: it removes the attribute.
            if (value != null && !(value instanceof Serializable))
            {
                throw new IllegalArgumentException("session attribute " + name + " is not serializable: " + value.getClass().getName());
            }
            super.setAttribute(name, value);
        }

        /**
         * Returns null when the values cannot be serialized.
         */
        synchronized KeptSession keep()
        {
            if (!isValid())
            {
                return null;
            }
            if (_values != null)
            {
                // Passivation listeners among the values are told before the values are
                // serialized.
                willPassivate();
            }
            KeptSession k = new KeptSession();
            k.clusterId = getClusterId();
            k.clientIP = getClientIP();
            k.created = _created;
            k.accessed = _accessed;
            k.lastAccessed = _lastAccessed;
            k.cookieSet = _cookieSet;
            k.maxIdleMs = _maxIdleMs;
            try
            {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                ObjectOutputStream out = new ObjectOutputStream(bytes);
                // A plain HashMap copy is written, whatever the type of _values; no values give an
                // empty map.
                out.writeObject(_values == null ? new HashMap() : new HashMap(_values));
                out.close();
                k.values = bytes.toByteArray();
            }
            catch (IOException ex)
            {
                // NotSerializableException is an IOException, so one unserializable value makes
                // the whole session dropped.
                return null;
            }
            return k;
        }
    }
}
