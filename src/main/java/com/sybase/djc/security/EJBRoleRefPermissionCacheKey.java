/*
 * Defines a permission cache key that forwards its three values to PermissionCacheKey unchanged.
 */
package com.sybase.djc.security;

public class EJBRoleRefPermissionCacheKey extends PermissionCacheKey
{
    // constructor
    public EJBRoleRefPermissionCacheKey(String contextID, String name, String actions)
    {
        super (contextID, name, actions);
    }
}
