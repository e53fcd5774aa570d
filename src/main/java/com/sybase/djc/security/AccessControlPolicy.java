package com.sybase.djc.security;

import java.security.Permission;

/**
* Access control policy provider interface.
* 
* Methods:
* <ul>
* <li>{@link com.sybase.djc.security.AccessControlPolicy.refresh {table}public void refresh()} - refresh access control policy if stale.
* </ul>
*/
public interface AccessControlPolicy {
    /**
    * Returns whether the specified permission is allowed for the specified user.
    *
    * @param user The user
    * @param permission The permission to test
    *
    * @return whether permission is allowed
    */
    public boolean checkPermission(User user, Permission permission);

    /**
    * Refreshes policy if stale.
    */
    public void refresh();

    /**
    * Sets the access control policy provider.
    *
    * @param provider The access control policy provider
    */
    public void setProvider(Object provider);
}
