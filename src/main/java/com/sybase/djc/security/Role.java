package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.util.ConcurrentHashMap;

/**
 * A named security role; instances are cached per name so each name maps to one shared object.
 */
public abstract class Role
{
    public static final Component component = new Component(Role.class);

    /**
     * The first lookup runs without the lock; the second, under it, keeps two threads asking for a
     * new name from creating two roles.
     */
    public static Role getInstance(String name)
    {
        Role role = (Role)_roleMap.get(name);
        if (role == null)
        {
            synchronized (_roleMap)
            {
                role = (Role)_roleMap.get(name);
                if (role == null)
                {
                    role = (Role)component.getInstance();
                    // The name is set before the role is put in the map, so a lookup never gets a
                    // role without its name.
                    role.init(name);
                    _roleMap.put(name, role);
                }
            }
        }
        return role;
    }

    public String getName()
    {
        return _name;
    }

    /**
     * Equality and hash code use the name only, so roles of the same name match even as different
     * objects.
     */
    public boolean equals(Object thatObject)
    {
        if (thatObject instanceof Role)
        {
            return _name.equals(((Role)thatObject)._name);
        }
        return false;
    }

    public int hashCode()
    {
        return _name.hashCode();
    }

    public String toString()
    {
        return _name;
    }

    protected void init(String name)
    {
        _name = name;
    }

    private static ConcurrentHashMap _roleMap = new ConcurrentHashMap();

    private String _name;
}
