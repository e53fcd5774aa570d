package com.sybase.djc.security;

import com.sybase.djc.SystemException;

import java.security.Permission;
import java.security.Policy;
import java.security.Principal;
import java.security.ProtectionDomain;

/*
 * This class provides access to the JACC Provider (Policy implementation).
 */
public class JaccPolicyProvider implements AccessControlPolicy
{
    /**
     * Must be set through setProvider before refresh or checkPermission are called.
     */
    private Policy _provider;
    
    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicy#refresh()
     */
    public void refresh ()
    {
        _provider.refresh();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicy#setProvider(java.lang.Object)
     */
    public void setProvider (Object provider)
    {
        _provider = (Policy)provider;

        // Also install as the system Policy.
        try {
            // The policy is set for the whole JVM, so it affects every later permission check in
            // the process, not only this wrapper.
            Policy.setPolicy(_provider);
        }catch ( Exception e) {
            throw new SystemException ( e );
        }
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicy#checkPermission(com.sybase.djc.security.User, java.security.Permission)
     */
    public boolean checkPermission (User user, Permission permission)
    {
        // The domain has no code source and no static permissions, so the decision rests only on
        // the given user principal.
        ProtectionDomain protectionDomain = new ProtectionDomain (null, null, null, new Principal [] { user });
        return _provider.implies(protectionDomain, permission);
    }
    
    /*  Returns the current user as the identity for role-based access.
     */
    public static Principal[] getPrincipals ( )
    {
        // Holds exactly one principal, the user of the current SimpleSubject.
        return new Principal [] { SimpleSubject.getCurrent().getUser() };
    }
}
