package com.sybase.ejb.server;

import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;

/**
 * Context of an entity bean, made by its generated home or object: the bean's homes, and once the
 * instance is given an identity, its primary key and EJB objects. An instance without one runs
 * finders or is about to be created. Entity beans never demarcate their own transactions.
 */
public class EntityContext extends SessionContext implements javax.ejb.EntityContext
{
    private Object _primaryKey;

    private Object _object;

    private Object _localObject;

    public EntityContext(Object home, Object localHome)
    {
        // Only the homes are known when the context is made; the primary key and objects come
        // later through $setIdentity.
        super(home, null, localHome, null, false);
    }

    /**
     * The identity of the instance: its primary key and the objects of that key (null where the
     * bean has no such interface).
     */
    public void $setIdentity(Object primaryKey, Object object, Object localObject)
    {
        // Called again for each new identity. A null primary key takes the identity away, and the
        // getters then fail as they do in a finder.
        _primaryKey = primaryKey;
        _object = object;
        _localObject = localObject;
    }

    public Object getPrimaryKey() throws IllegalStateException
    {
        // During setEntityContext no identity can exist. Otherwise a null key means the instance
        // has no identity, e.g. while running a finder, and each case gets its own message.
        if (_inSetContext || _primaryKey == null)
        {
            throw new IllegalStateException(_inSetContext ? EjbServerLog.getInstance().formatBeanInstanceHasNoCurrentIdentity()
                : EjbServerLog.getInstance().formatNoGetPrimaryKeyInFinder());
        }
        return _primaryKey;
    }

    public EJBObject getEJBObject() throws IllegalStateException
    {
        if (_inSetContext || _primaryKey == null)
        {
            throw new IllegalStateException(_inSetContext ? EjbServerLog.getInstance().formatNoGetEJBObjectInSetContext()
                : EjbServerLog.getInstance().formatNoGetEJBObjectInFinder());
        }
        // The identity is checked first, so a bean without a remote interface reports that only
        // once it has a key.
        if (_object == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatBeanHasNoRemoteInterface());
        }
        return (EJBObject)_object;
    }

    public EJBLocalObject getEJBLocalObject() throws IllegalStateException
    {
        if (_inSetContext || _primaryKey == null)
        {
            throw new IllegalStateException(_inSetContext ? EjbServerLog.getInstance().formatNoGetEJBLocalObjectInSetContext()
                : EjbServerLog.getInstance().formatNoGetEJBLocalObjectInFinder());
        }
        if (_localObject == null)
        {
            throw new IllegalStateException(EjbServerLog.getInstance().formatBeanHasNoLocalInterface());
        }
        return (EJBLocalObject)_localObject;
    }
}
