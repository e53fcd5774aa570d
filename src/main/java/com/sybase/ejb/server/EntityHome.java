package com.sybase.ejb.server;

import com.sybase.djc.Component;
import com.sybase.djc.PersistentObject;
import com.sybase.djc.PersistentObjectNotFoundException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBLocalHome;
import javax.ejb.RemoveException;

/**
 * Base class of the homes that the deploy tool generates for the entity beans of an ejb-jar
 * (ejb.components.PACKAGE.BEANRemoteHome, BEANLocalHome). A create method runs the bean's
 * ejbCreate on a new instance, then $create gives the entity's object and ejbPostCreate follows;
 * a finder of a container-managed bean runs the query method of the bean's component, one of a
 * bean-managed bean the bean's ejbFind method. Either gives the objects of this home's kind.
 * Remove by key or handle removes the entity as its object's remove does.
 */
public abstract class EntityHome extends RemoteObject
{
    /**
     * The component of the bean: generated.
     */
    public abstract Component $getBeanComponent();

    /**
     * A context for a new instance, without identity.
     */
    public EntityContext $newContext()
    {
        // The context holds the bean's homes but no key yet; $create or $getBean sets the identity
        // later.
        return EntityObject.newContext($getBeanComponent());
    }

    /**
     * A new instance with its context, for a create method or a finder.
     */
    public Object $newBean(EntityContext context)
    {
        // The context is set before ejbCreate or a finder runs, so the bean can reach its homes
        // there. It has no identity yet.
        return EntityObject.setContext($getBeanComponent().getInstance(), context);
    }

    public Object $newBean()
    {
        return $newBean($newContext());
    }

    /**
     * After ejbCreate: the state of a container-managed bean is inserted (its key taken from its
     * fields), unless an entity of that key exists; a bean-managed bean's ejbCreate gave the key.
     * The instance takes the identity of the new entity, whose object this returns.
     */
    public EntityObject $create(Object bean, Object primaryKey, EntityContext context) throws CreateException
    {
        Component component = $getBeanComponent();
        if (EntityObject.isContainerManaged(component))
        {
            // For a container-managed bean the primaryKey argument is not used. The key is read
            // from the fields that ejbCreate filled in.
            primaryKey = ((PersistentObject)bean).$getPrimaryKey();
            // The lookup runs before the insert, so an existing key raises DuplicateKeyException
            // and nothing is written.
            if (exists(component, primaryKey))
            {
                // String.valueOf gives "null" for a null key instead of failing.
                throw new DuplicateKeyException(String.valueOf(primaryKey));
            }
            EntityObject.getDataStore(component).create(bean);
        }
        // The identity is set after the insert, so ejbPostCreate, which follows, sees the new
        // entity's objects through its context.
        EntityObject.setIdentity(component, context, primaryKey);
        return $getObject(primaryKey);
    }

    /**
     * The object of this home's kind for the entity: its key, or the persistent object a query
     * gave.
     */
    public EntityObject $getObject(Object entity)
    {
        // Anything that is not a PersistentObject is taken to be the key itself.
        Object key = entity instanceof PersistentObject ? ((PersistentObject)entity).$getPrimaryKey() : entity;
        // A local home gives local objects. This is null when the bean lacks that kind of object.
        return EntityObject.getObject($getBeanComponent(), this instanceof EJBLocalHome, key);
    }

    /**
     * The objects of the entities a finder gave.
     */
    public Collection $getObjects(Collection entities)
    {
        // There is one object per entity, in the finder's order. An empty result gives an empty
        // list.
        Collection objects = new ArrayList(entities.size());
        for (Iterator i = entities.iterator(); i.hasNext();)
        {
            objects.add($getObject(i.next()));
        }
        return objects;
    }

    public void remove(Object primaryKey) throws RemoveException
    {
        // A key with no entity fails in $getBean with NoSuchObjectLocalException.
        $getObject(primaryKey).remove();
    }

    private static boolean exists(Component bean, Object primaryKey)
    {
        try
        {
            // Only PersistentObjectNotFoundException means absent. Any other failure of the query
            // propagates.
            EntityObject.getQueryMethod(bean, "findByPrimaryKey").invoke(primaryKey);
            return true;
        }
        catch (PersistentObjectNotFoundException notFound)
        {
            return false;
        }
    }
}
