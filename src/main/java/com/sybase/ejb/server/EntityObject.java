package com.sybase.ejb.server;

import com.sybase.djc.Component;
import com.sybase.djc.DataStore;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.PersistentObjectNotFoundException;
import com.sybase.djc.QueryMethod;
import com.sybase.djc.attributes.PersistentObjectAttribute;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.JavaObject;
import com.sybase.djc.util.StringUtil;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.EntityBean;
import javax.ejb.NoSuchObjectLocalException;
import javax.ejb.RemoveException;

/**
 * Base class of the objects that the deploy tool generates for the entity beans of an ejb-jar
 * (ejb.components.PACKAGE.BEANRemote, BEANLocal). An instance stands for the entity of its primary
 * key; the one bound in the name service has none, and a call through a reference runs on the
 * entity that the reference's object key names (the serialized primary key). Each business method
 * gets a bean with the entity's state (setEntityContext, ejbActivate, ejbLoad) and stores it when
 * the method returned (ejbStore, ejbPassivate), in the transaction of the call.
 * <p>
 * The component of a container-managed bean is its persistent class: its state is found, inserted,
 * updated and removed through its DataStore. A bean-managed bean does so in its own ejbCreate,
 * ejbFind, ejbLoad, ejbStore and ejbRemove methods.
 */
public abstract class EntityObject extends RemoteObject
{
    /** The entity of the call made through a reference on the instance bound in the name service. */
    private static ThreadLocal _invokedKey = new FastThreadLocal();

    /**
     * One DataStore per persistent base class, made on first use and kept for the life of the
     * class.
     */
    private static ConcurrentHashMap _dataStores = new ConcurrentHashMap();

    /**
     * Query methods are keyed by component name and method name, e.g. "Account.findByPrimaryKey".
     */
    private static ConcurrentHashMap _queryMethods = new ConcurrentHashMap();

    /** The persistent object that an ejbSelect read for this object: set by the persistence manager. */
    public Object dataObject;

    /**
     * The component of the bean: generated.
     */
    public abstract Component $getBeanComponent();

    /**
     * This is the serialized primary key. It is null for the bound instance when no call is
     * running on this thread.
     */
    public byte[] $getObjectKey()
    {
        Object key = getPrimaryKey();
        return key == null ? null : JavaObject.toByteArray(key);
    }

    public void $setObjectKey(byte[] objectKey)
    {
        // Only the bound instance, which has no key, takes its key from the call. The value is per
        // thread, so concurrent calls on that one instance each see their own entity.
        if (primaryKey == null)
        {
            _invokedKey.set(JavaObject.fromByteArray(objectKey));
        }
    }

    public Object getPrimaryKey()
    {
        // The instance's own key comes first, then the key of the call on this thread.
        return primaryKey != null ? primaryKey : _invokedKey.get();
    }

    public EJBHome getEJBHome()
    {
        return (EJBHome)getHome($getBeanComponent(), false);
    }

    public EJBLocalHome getEJBLocalHome()
    {
        return (EJBLocalHome)getHome($getBeanComponent(), true);
    }

    /**
     * A bean with the state of this object's entity; refused once the entity was removed.
     */
    public Object $getBean()
    {
        Component bean = $getBeanComponent();
        Object key = getPrimaryKey();
        Object instance;
        if (isContainerManaged(bean))
        {
            PersistentObject data;
            try
            {
                // The state is read on every call. An entity removed since then gives
                // NoSuchObjectLocalException.
                data = (PersistentObject)getQueryMethod(bean, "findByPrimaryKey").invoke(key);
            }
            catch (PersistentObjectNotFoundException ex)
            {
                throw new NoSuchObjectLocalException(EjbServerLog.getInstance().formatBeanInstanceWasDiscarded());
            }
            // the objects a query gives are shared until they are written
            if (data.$copyOnWrite())
            {
                // The bean works on a copy that records the shared object as its old values. The
                // shared object stays as the query gave it.
                PersistentObject copy = data.$copy();
                copy.$setOldValues(data);
                data = copy;
            }
            instance = data;
        }
        else
        {
            // A bean-managed bean gets a new instance on each call and fills its state in its own
            // ejbLoad.
            instance = bean.getInstance();
        }
        EntityContext context = newContext(bean);
        // The identity is set before setEntityContext, so ejbActivate and ejbLoad can read the key
        // from the context.
        setIdentity(bean, context, key);
        EntityBean entity = setContext(instance, context);
        try
        {
            entity.ejbActivate();
            entity.ejbLoad();
        }
        catch (RemoteException ex)
        {
            // A RemoteException thrown by a callback becomes an EJBException, which is unchecked.
            throw new EJBException(ex);
        }
        return entity;
    }

    /**
     * Stores the state of a bean that a business method returned from.
     */
    public void $putBean(Object bean)
    {
        EntityBean entity = (EntityBean)bean;
        try
        {
            // ejbStore runs before the update, so the bean can adjust its fields before they are
            // written.
            entity.ejbStore();
            if (isContainerManaged($getBeanComponent()))
            {
                getDataStore($getBeanComponent()).update(entity);
            }
            // Nothing keeps the bean after this. The next call gets a fresh one from $getBean.
            entity.ejbPassivate();
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
    }

    /**
     * Removes the entity: the bean's ejbRemove, then the state of a container-managed bean.
     */
    public void remove() throws RemoveException
    {
        // The current state is loaded first, so ejbRemove sees it, and a removed entity fails
        // here.
        EntityBean entity = (EntityBean)$getBean();
        try
        {
            entity.ejbRemove();
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
        // The state is deleted only after ejbRemove returned. If ejbRemove throws, nothing is
        // deleted.
        if (isContainerManaged($getBeanComponent()))
        {
            getDataStore($getBeanComponent()).remove(entity);
        }
    }

    static boolean isContainerManaged(Component bean)
    {
        // A bean is container-managed exactly when its component carries a
        // PersistentObjectAttribute.
        return bean.getAttributes().find(PersistentObjectAttribute.class) != null;
    }

    static DataStore getDataStore(Component bean)
    {
        // The lock is taken only on a miss. The second lookup inside it makes sure two threads
        // never create two DataStores for one class.
        DataStore dataStore = (DataStore)_dataStores.get(bean.getBaseClass());
        if (dataStore == null)
        {
            synchronized (_dataStores)
            {
                dataStore = (DataStore)_dataStores.get(bean.getBaseClass());
                if (dataStore == null)
                {
                    dataStore = new DataStore(bean.getBaseClass());
                    _dataStores.put(bean.getBaseClass(), dataStore);
                }
            }
        }
        return dataStore;
    }

    /**
     * The query method of a container-managed bean, generated once.
     */
    public static QueryMethod getQueryMethod(Component bean, String name)
    {
        String key = bean.getName() + "." + name;
        QueryMethod query = (QueryMethod)_queryMethods.get(key);
        if (query == null)
        {
            synchronized (_queryMethods)
            {
                query = (QueryMethod)_queryMethods.get(key);
                if (query == null)
                {
                    // This runs under the lock, so each query method is made once per key.
                    query = getDataStore(bean).getQueryMethod(name);
                    _queryMethods.put(key, query);
                }
            }
        }
        return query;
    }

    /**
     * The remote or local home of the bean, null when it has none.
     */
    static Object getHome(Component bean, boolean local)
    {
        String home = bean.getProperties().getProperty(local ? "localHomeComponent" : "remoteHomeComponent");
        return home == null ? null : Component.forName(home).getInstance();
    }

    /**
     * The remote or local object of the entity with the key, null when the bean has none.
     */
    public static EntityObject getObject(Component bean, boolean local, Object key)
    {
        String home = bean.getProperties().getProperty(local ? "localHomeComponent" : "remoteHomeComponent");
        if (home == null)
        {
            return null;
        }
        // The object component is named by the home's name without "Home", e.g.
        // "ejb.components.p.AccountRemoteHome" gives "ejb.components.p.AccountRemote".
        EntityObject object = (EntityObject)Component.forName(StringUtil.removeSuffix(home, "Home")).getInstance();
        // With a null key the object behaves like the bound instance and takes its key from the
        // call.
        object.primaryKey = key;
        return object;
    }

    static EntityContext newContext(Component bean)
    {
        // The remote home comes first, then the local one. Either may be null.
        return new EntityContext(getHome(bean, false), getHome(bean, true));
    }

    static void setIdentity(Component bean, EntityContext context, Object key)
    {
        // The context gets both the remote and the local object of the key. Either is null where
        // the bean lacks that interface.
        context.$setIdentity(key, getObject(bean, false, key), getObject(bean, true, key));
    }

    static EntityBean setContext(Object instance, EntityContext context)
    {
        EntityBean entity = (EntityBean)instance;
        try
        {
            entity.setEntityContext(context);
        }
        catch (RemoteException ex)
        {
            throw new EJBException(ex);
        }
        // This is reached only if setEntityContext returned normally. A failure leaves the context
        // in its set-context state.
        context.$endSetContext();
        return entity;
    }
}
