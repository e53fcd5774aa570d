package com.sybase.ejb.server;

import com.sybase.djc.Component;
import com.sybase.djc.attributes.AttributeList;
import com.sybase.djc.attributes.EjbPassivateAttribute;
import com.sybase.djc.attributes.EjbRemoveAttribute;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.util.UTF8;

import java.util.Iterator;

import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * The stateful sessions of the server, each kept under its component and id. The skeleton of a
 * stateful session's remote object passes the calls made on the instance bound in the name
 * service (which has no key) here, and they go on to the session named by the object key.
 * A session idle past the EjbRemove timeout of its bean is discarded, one idle past the
 * EjbPassivate timeout is passivated (the defaults of the attributes apply to a bean without them).
 */
public abstract class SessionCache
{
    /**
     * getInstance gives this component's instance.
     */
    public static final Component component = new Component(SessionCache.class);

    public static SessionCache getInstance()
    {
        return (SessionCache)component.getInstance();
    }

    /**
     * Gives the session its key and keeps it.
     */
    public void add(RemoteObject session)
    {
        String id;
        synchronized (this)
        {
            // Ids come from a counter read under the lock, so concurrent adds never share one. The
            // first is "1".
            id = String.valueOf(++_lastId);
        }
        session.primaryKey = "SessionKey:" + id;
        // $getSessionBean also stamps lastUsed, so the idle time starts at creation.
        AttributeList attributes = Component.forClass(session.$getSessionBean().getClass()).getAttributes();
        EjbRemoveAttribute remove = (EjbRemoveAttribute)attributes.find(EjbRemoveAttribute.class);
        EjbPassivateAttribute passivate = (EjbPassivateAttribute)attributes.find(EjbPassivateAttribute.class);
        // The attribute timeouts are in seconds, e.g. 600 becomes 600000 ms. A bean without the
        // attribute gets the attribute's default.
        session.removeTimeout = 1000L * (remove != null ? remove : new EjbRemoveAttribute()).getTimeout();
        session.passivateTimeout = 1000L * (passivate != null ? passivate : new EjbPassivateAttribute()).getTimeout();
        _sessions.put(key(session), session);
        // The timeout thread is started by the first add only.
        startTimeouts();
    }

    public void remove(RemoteObject session)
    {
        _sessions.remove(key(session));
    }

    /**
     * Runs the call on the session named by the object key, one call at a time per session.
     */
    public void invoke(String method, byte[] objectKey, ObjectInputStream in, ObjectOutputStream out,
                       Component component)
    {
        // The lookup key must match key(): the component name must equal the session's class name
        // without "_DJC".
        RemoteObject session = (RemoteObject)_sessions.get(component.getName() + ":" + UTF8.toString(objectKey));
        if (session == null)
        {
            throw new OBJECT_NOT_EXIST(EjbServerLog.getInstance().formatBeanInstanceWasDiscarded());
        }
        // The per-session lock serializes calls and keeps checkTimeouts from passivating or
        // discarding a session mid-call.
        synchronized (session)
        {
            ((RemoteInterface)session).$invoke(method, objectKey, in, out);
        }
    }

    /**
     * Once a second, discards or passivates the sessions idle past their timeouts (a timeout of 0
     * is none).
     */
    protected void checkTimeouts()
    {
        for (Iterator i = _sessions.getKeys().iterator(); i.hasNext();)
        {
            RemoteObject session = (RemoteObject)_sessions.get(i.next());
            // A session removed after the keys were read comes back null and is skipped.
            if (session == null)
            {
                continue;
            }
            synchronized (session)
            {
                // A session in a call holds its lock, so its idle time is measured only between
                // calls.
                long idle = SystemClock.now() - session.lastUsed;
                try
                {
                    // Removal is checked first, so a session past both timeouts is discarded
                    // without being passivated.
                    if (session.removeTimeout > 0 && idle > session.removeTimeout)
                    {
                        session.$discardSession();
                        if (_log.info())
                        {
                            _log.info(this, "checkTimeouts", EjbServerLog.getInstance().formatBeanInstanceWasDiscarded() + ": " + key(session));
                        }
                    }
                    else if (session.passivateTimeout > 0 && idle > session.passivateTimeout)
                    {
                        session.$passivateSession();
                    }
                }
                catch (RuntimeException ex)
                {
                    // The failure is logged and the loop goes on, so one bean's failing callback
                    // does not stop the thread or the other sessions.
                    ExceptionLog.getInstance().log(ex, "com.sybase.ejb.server.SessionCache.checkTimeouts:" + key(session));
                }
            }
        }
    }

    protected synchronized void startTimeouts()
    {
        // The method is synchronized, so only one timeout thread is ever started.
        if (_timeouts != null)
        {
            return;
        }
        _timeouts = new Thread("SessionCache")
        {
            public void run()
            {
                while (true)
                {
                    // Checks run once a second, so a timeout can take effect up to about a second
                    // late.
                    ThreadUtil.sleep(1000);
                    checkTimeouts();
                }
            }
        };
        // A daemon thread does not keep the JVM running.
        _timeouts.setDaemon(true);
        _timeouts.start();
    }

    private static final Log _log = LogManager.getInstance().getLog(SessionCache.class);

    private Thread _timeouts;

    private ConcurrentHashMap _sessions = new ConcurrentHashMap();

    private long _lastId;

    private static String key(RemoteObject session)
    {
        // E.g. class "p.CartRemote_DJC" with key "SessionKey:7" gives "p.CartRemote:7".
        String name = StringUtil.removeSuffix(session.getClass().getName(), "_DJC");
        return name + ":" + StringUtil.afterFirst(":", session.primaryKey.toString());
    }
}
