package com.sybase.ejb.server;

import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.UTF8;

import java.rmi.RemoteException;
import java.util.LinkedList;

import javax.ejb.EJBException;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.SessionBean;

/**
 * Base class of the homes and objects that the deploy tool generates for the session beans of an
 * ejb-jar (ejb.components.PACKAGE.BEANRemoteHome, BEANRemote, BEANLocalHome, BEANLocal). The
 * instance bound in the name service has no primary key. A stateful session has an instance of
 * its own, whose primary key ("SessionKey:id") is kept by the SessionCache and whose object key
 * is the id; it holds the session's bean. A stateless session's object keeps a pool of beans.
 */
public abstract class RemoteObject
{
    /** The key of a stateful session; null in the instance bound in the name service. */
    protected Object primaryKey;

    private Object _bean;

    private LinkedList _pool = new LinkedList();

    /**
     * The object key of this instance's references: the session id, or null.
     */
    public byte[] $getObjectKey()
    {
        if (primaryKey == null)
        {
            return null;
        }
        return UTF8.fromString(StringUtil.afterFirst(":", primaryKey.toString()));
    }

    /**
     * A bean of a stateless session from the pool, or a new one.
     */
    public Object $getBean()
    {
        synchronized (_pool)
        {
            if (_pool.size() != 0)
            {
                return _pool.removeFirst();
            }
        }
        return $newBean();
    }

    /**
     * Puts a bean back into the pool after a call that returned normally.
     */
    public void $putBean(Object bean)
    {
        synchronized (_pool)
        {
            _pool.addFirst(bean);
        }
    }

    /**
     * A new bean with its context, created: generated for stateless sessions.
     */
    public Object $newBean()
    {
        throw new UnsupportedOperationException("$newBean");
    }

    /**
     * The bean of this stateful session; refused once the session was removed.
     */
    public Object $getSessionBean()
    {
        Object bean = _bean;
        if (bean == null)
        {
            throw new NoSuchObjectLocalException(EjbServerLog.getInstance().formatBeanInstanceWasDiscarded());
        }
        return bean;
    }

    /**
     * Makes this instance the object of a new stateful session of the bean.
     */
    public void $setSessionBean(Object bean)
    {
        _bean = bean;
        SessionCache.getInstance().add(this);
    }

    /**
     * Ends a stateful session: the cache forgets it and the bean is told. A stateless session has
     * nothing to remove.
     */
    public void $removeSession()
    {
        if (primaryKey == null)
        {
            return;
        }
        Object bean = $getSessionBean();
        _bean = null;
        SessionCache.getInstance().remove(this);
        try
        {
            ((SessionBean)bean).ejbRemove();
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
    }
}
