package com.sybase.djc.security;

/**
* Internal interface to mediate security role checks
*
*/
public interface RoleService {
    /**
     * Reports whether the user holds the named role.
     */
    public boolean isUserInRole(String user, String role);
}
