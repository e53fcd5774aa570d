package com.sybase.ejb.server;

import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.SystemClock;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.UTF8;
import com.sybase.ejb.client.EjbHandle;

import java.io.Serializable;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;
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

    /**
     * The active bean of a stateful session. It is null while passivated and after removal.
     */
    private Object _bean;

    /** The bean of a passivated session, serialized; its objects that are not serializable are kept in _kept. */
    private byte[] _passivatedBean;

    private List _kept;

    /**
     * The loader of the bean's class, pushed while deserializing so the bean's classes resolve.
     */
    private ClassLoader _beanLoader;

    /** When the bean of the session was last called. */
    volatile long lastUsed = SystemClock.now();

    /** The timeouts of the session in milliseconds, set by the SessionCache. */
    long removeTimeout;

    long passivateTimeout;

    /**
     * Idle stateless beans, most recently returned first.
     */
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
        // E.g. the primary key "SessionKey:42" gives the UTF-8 bytes of "42".
        return UTF8.fromString(StringUtil.afterFirst(":", primaryKey.toString()));
    }

    /**
     * A bean of a stateless session from the pool, or a new one.
     */
    public Object $getBean()
    {
        // Only the pool is locked. A new bean is made outside the lock, so a slow $newBean does
        // not hold up other callers.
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
            // addFirst paired with removeFirst means the bean returned last is reused first.
            _pool.addFirst(bean);
        }
    }

    /**
     * A new bean with its context, created: generated for stateless sessions.
     */
    public Object $newBean()
    {
        // Generated stateless classes override this. Other classes refuse.
        throw new UnsupportedOperationException("$newBean");
    }

    /**
     * The bean of this stateful session; refused once the session was removed.
     */
    public Object $getSessionBean()
    {
        // A bean is activated only when it is passivated and not active.
        if (_bean == null && _passivatedBean != null)
        {
            activate();
        }
        Object bean = _bean;
        if (bean == null)
        {
            // Both fields are null after $removeSession or $discardSession.
            throw new NoSuchObjectLocalException(EjbServerLog.getInstance().formatBeanInstanceWasDiscarded());
        }
        // Timeouts are measured from the last time the bean was handed out.
        lastUsed = SystemClock.now();
        return bean;
    }

    /**
     * Makes this instance the object of a new stateful session of the bean.
     */
    public void $setSessionBean(Object bean)
    {
        // _bean is set before add, because add reads the bean's class to find its timeout
        // attributes.
        _bean = bean;
        SessionCache.getInstance().add(this);
    }

    /**
     * Ends a stateful session: the cache forgets it and the bean is told. A stateless session has
     * nothing to remove.
     */
    public void $removeSession()
    {
        // The bound instance has no session of its own.
        if (primaryKey == null)
        {
            return;
        }
        // A passivated bean is activated first, so ejbRemove runs on a live bean. A second remove
        // throws NoSuchObjectLocalException.
        Object bean = $getSessionBean();
        // The session is cleared and dropped from the cache before ejbRemove, so it is gone even
        // if ejbRemove throws.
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

    /**
     * Ends a stateful session whose timeout passed: an active bean is told, a passivated one is
     * dropped.
     */
    public void $discardSession()
    {
        // These are cleared first, so $removeSession below cannot activate the passivated bean. A
        // passivated bean gets no ejbRemove.
        _passivatedBean = null;
        _kept = null;
        if (_bean != null)
        {
            $removeSession();
        }
        else
        {
            SessionCache.getInstance().remove(this);
        }
    }

    /**
     * Tells the bean of the stateful session, then keeps it serialized until its next call. Its
     * objects that are not serializable (its context, homes and EJB objects) are kept as they are.
     */
    public void $passivateSession()
    {
        // There is nothing to do for a bean already passivated or removed.
        SessionBean bean = (SessionBean)_bean;
        if (bean == null)
        {
            return;
        }
        try
        {
            // ejbPassivate runs before serialization, so the bean can drop resources first.
            bean.ejbPassivate();
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
        final List kept = new ArrayList();
        _passivatedBean = JavaObject.toByteArray(bean, new JavaObject.Replacer()
        {
            public Object replace(Object object)
            {
                if (object instanceof Serializable)
                {
                    return object;
                }
                kept.add(object);
                // The marker holds the object's index, e.g. the first object that is not
                // serializable becomes Kept(0).
                return new Kept(kept.size() - 1);
            }
        });
        // The same objects, not copies, are put back on activation.
        _kept = kept;
        _beanLoader = bean.getClass().getClassLoader();
        // A null _bean with a byte array present marks the session as passivated.
        _bean = null;
    }

    /**
     * The method is synchronized and rechecks _passivatedBean, so two callers activate the bean
     * only once.
     */
    private synchronized void activate()
    {
        if (_passivatedBean == null)
        {
            return;
        }
        ClassLoader restore = ThreadContext.pushClassLoader(_beanLoader);
        try
        {
            SessionBean bean = (SessionBean)JavaObject.fromByteArray(_passivatedBean, new JavaObject.Replacer()
            {
                public Object replace(Object object)
                {
                    return object instanceof Kept ? _kept.get(((Kept)object).index) : object;
                }
            });
            // The serialized form is dropped before ejbActivate. If ejbActivate throws, the
            // deserialized bean stays the active one.
            _passivatedBean = null;
            _kept = null;
            _bean = bean;
            bean.ejbActivate();
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
        finally
        {
            // The thread's loader is restored even when deserializing or ejbActivate fails.
            ThreadContext.popClassLoader(restore);
        }
    }

    /** In a passivated bean, the place of an object that is kept as it is. */
    private static class Kept implements Serializable
    {
        int index;

        Kept(int index)
        {
            this.index = index;
        }
    }

    // EJBObject and EJBHome

    /**
     * A handle of this object, as a stringified IOR: it gives the same session in any JVM.
     */
    public Handle getHandle()
    {
        // This assumes the instance is a generated RemoteInterface.
        return new EjbHandle(((RemoteInterface)this).$getObjectRef().$getIORString());
    }

    public HomeHandle getHomeHandle()
    {
        return (HomeHandle)getHandle();
    }

    /**
     * A home removes the object that a handle gives; a session has no key to remove by.
     */
    public void remove(Handle handle) throws RemoveException
    {
        try
        {
            // Removing by handle goes through the object that the handle resolves to.
            handle.getEJBObject().remove();
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
    }

    public void remove(Object primaryKey) throws RemoveException
    {
        // Any primary key is refused, including null.
        throw new RemoveException(EjbServerLog.getInstance().formatSessionBeanHasNoPrimaryKey());
    }

    /**
     * The same object: the same session of a stateful bean, any object of a stateless one.
     */
    public boolean isIdentical(EJBObject object)
    {
        // An argument that is not a RemoteInterface is taken to be an ObjectRef. A null reference
        // gives false.
        ObjectRef ref = object instanceof RemoteInterface ? ((RemoteInterface)object).$getObjectRef() : (ObjectRef)object;
        // Stateless objects have null object keys, and Arrays.equals treats two nulls as equal, so
        // any two stateless objects are identical.
        return ref != null && Arrays.equals(((RemoteInterface)this).$getObjectRef().$getObjectKey(), ref.$getObjectKey());
    }

    /**
     * The same local object: of the same bean and key (an entity's, a stateful session's, none for
     * a stateless session).
     */
    public boolean isIdentical(EJBLocalObject object)
    {
        // A different generated class means a different bean or interface.
        if (object == null || object.getClass() != getClass())
        {
            return false;
        }
        Object key = ((RemoteObject)object).primaryKey;
        // Two null keys match, which covers stateless sessions.
        return key == null ? primaryKey == null : key.equals(primaryKey);
    }
}
