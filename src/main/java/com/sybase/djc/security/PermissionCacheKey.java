/*
 * Builds map keys that identify a JACC permission check by policy context ID plus the permission's
 * name and actions. getInstance picks a subclass for each supported permission type. equals
 * compares runtime classes first, so keys of different types never match even when the strings
 * agree. Both hashCode and equals accept a null actions string.
 */
package com.sybase.djc.security;

import java.security.Permission;

import javax.security.jacc.EJBMethodPermission;
import javax.security.jacc.WebResourcePermission;
import javax.security.jacc.WebUserDataPermission;

public abstract class PermissionCacheKey
{
//----------------------------------------------------------------------

    public static PermissionCacheKey getInstance(String contextID, Permission permission)
    {
        if (permission instanceof EJBMethodPermission) {
            EJBMethodPermission emp = (EJBMethodPermission)permission;
            return new EJBMethodPermissionCacheKey(contextID, emp.getName(), emp.getActions());
        }
        if (permission instanceof WebResourcePermission) {
            WebResourcePermission wrp = (WebResourcePermission)permission;
            return new WebResourcePermissionCacheKey(contextID, wrp.getName(), wrp.getActions());
        }
        if (permission instanceof WebUserDataPermission) {
            WebUserDataPermission wdp = (WebUserDataPermission)permission;
            return new WebUserDataPermissionCacheKey(contextID, wdp.getName(), wdp.getActions());
        }
        // A null permission fails every instanceof test, and getClass then throws
        // NullPointerException here.
        throw new IllegalArgumentException("permission class = " + permission.getClass().getName());
    }

//----------------------------------------------------------------------

    public PermissionCacheKey(String contextID, String name, String actions)
    {
        _contextID = contextID;
        _name = name;
        _actions = actions;
    }

//----------------------------------------------------------------------

    public int hashCode()
    {
        // XOR of the three field hashes; null actions hash as 0, a null context ID or name throws here, as it also does in equals.
        return _contextID.hashCode() ^ _name.hashCode() ^ (_actions == null ? 0 : _actions.hashCode());
    }

//----------------------------------------------------------------------

    public boolean equals(Object thatObject)
    {
        // A null argument throws NullPointerException here. Comparing exact classes keeps equals
        // symmetric between the three subclasses.
        if (thatObject.getClass() != getClass()) return false;
        PermissionCacheKey that = (PermissionCacheKey)thatObject;
        // Actions are compared null-safely, while name and context ID must be non-null on this
        // side.
        return _name.equals(that._name) && (_actions == null ? that._actions == null : _actions.equals(that._actions)) && _contextID.equals(that._contextID);
    }

//----------------------------------------------------------------------

    private String _contextID;
    private String _name;
    private String _actions;

//----------------------------------------------------------------------
}
