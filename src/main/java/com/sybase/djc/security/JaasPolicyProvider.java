/*
 * Makes access decisions by asking a JAAS Policy for the permissions of the container's current
 * Subject and testing whether that collection implies the requested permission. setProvider has to
 * run before refresh or checkPermission, since both dereference the stored Policy. The subject is
 * looked up anew on each check, so the answer follows whichever subject the container has
 * registered for the calling thread.
 */
package com.sybase.djc.security;

import com.sybase.djc.SystemException;

import java.security.Permission;
import java.security.PermissionCollection;

import javax.security.auth.Policy;
import javax.security.auth.Subject;
import javax.security.jacc.PolicyContext;

 /* This Policy provider uses JAAS to make access decisions.
 */

public class JaasPolicyProvider implements AccessControlPolicy {
    /**
     * Null until setProvider is called; refresh and checkPermission throw NullPointerException
     * before then.
     */
    private Policy _provider;

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicy#refresh()
     */
    public void refresh()
    {
        _provider.refresh();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicy#setProvider(java.lang.Object)
     */
    public void setProvider(Object provider)
    {
        // Throws ClassCastException unless given a javax.security.auth.Policy, leaving any earlier
        // provider in place.
        _provider = (Policy)provider;
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicy#checkPermission(com.sybase.djc.security.User, java.security.Permission)
     */
    public boolean checkPermission(User user, Permission permission)
    {
        Subject subject = getCurrentSubject();
        PermissionCollection permissions = _provider.getPermissions(subject, null);
        // The decision is the collection's implies result: true only if some granted permission
        // covers the requested one.
        return permissions.implies(permission);
    }

     //retrieve Subject associated with Containers.

    public Subject getCurrentSubject() {
        Subject subject = null;
        try {
            // This key is the JACC policy context name for the container's Subject; a failure
            // inside the lookup surfaces as SystemException.
            subject = (Subject)PolicyContext.getContext("javax.security.auth.Subject.container");
        } catch (Exception e) {
            throw new SystemException(e);
        }
        return subject;
    }
}
