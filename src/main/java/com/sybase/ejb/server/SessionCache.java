package com.sybase.ejb.server;

import com.sybase.djc.Component;
import com.sybase.djc.rmi.iiop.ObjectInputStream;
import com.sybase.djc.rmi.iiop.ObjectOutputStream;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * The stateful sessions of the server, each kept under its component and id. The skeleton of a
 * stateful session's remote object passes the calls made on the instance bound in the name
 * service (which has no key) here, and they go on to the session named by the object key.
 */
public abstract class SessionCache
{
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
            id = String.valueOf(++_lastId);
        }
        session.primaryKey = "SessionKey:" + id;
        _sessions.put(key(session), session);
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
        RemoteObject session = (RemoteObject)_sessions.get(component.getName() + ":" + UTF8.toString(objectKey));
        if (session == null)
        {
            throw new OBJECT_NOT_EXIST(EjbServerLog.getInstance().formatBeanInstanceWasDiscarded());
        }
        synchronized (session)
        {
            ((RemoteInterface)session).$invoke(method, objectKey, in, out);
        }
    }

    private ConcurrentHashMap _sessions = new ConcurrentHashMap();

    private long _lastId;

    private static String key(RemoteObject session)
    {
        String name = StringUtil.removeSuffix(session.getClass().getName(), "_DJC");
        return name + ":" + StringUtil.afterFirst(":", session.primaryKey.toString());
    }
}
