/*
 * Adapts a JACC PolicyConfiguration to the AccessControlPolicyConfiguration interface by
 * forwarding every call to the wrapped object unchanged, including its checked exceptions.
 * setPolicyConfiguration has to run before any other method, since each of them dereferences the
 * stored object. Under JACC the add and remove calls are accepted only while a configuration is
 * open, and commit puts it in service, so all permissions for a context must be added before
 * committing.
 */
package com.sybase.djc.security;

import java.security.Permission;
import java.security.PermissionCollection;

import javax.security.jacc.PolicyConfiguration;

/*
 * Wraps the provider supplied PolicyConfiguration
 *
 */
public class JaccPolicyConfiguration implements AccessControlPolicyConfiguration
{
    /**
     * Null until setPolicyConfiguration is called; calling any forwarding method first throws
     * NullPointerException.
     */
    private PolicyConfiguration _config;

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#setPolicyConfiguration(java.lang.Object)
     */
    public void setPolicyConfiguration (Object config)
    {
        // Throws ClassCastException for anything other than a JACC PolicyConfiguration, and the
        // previous value stays in place.
        _config = (PolicyConfiguration)config;
    }

    public Object getPolicyConfiguration ()
    {
        // Exposes the raw provider object so that linkConfiguration on another adapter can unwrap
        // it.
        return _config;
    }



    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#addToExcludedPolicy(java.security.Permission)
     */
    public void addToExcludedPolicy(Permission permission) throws Exception
    {
        // Under JACC, excluded permissions are denied to every caller, whatever roles the caller
        // holds.
        _config.addToExcludedPolicy(permission);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#addToExcludedPolicy(java.security.PermissionCollection)
     */
    public void addToExcludedPolicy(PermissionCollection permissions) throws Exception
    {
        _config.addToExcludedPolicy(permissions);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#addToRole(java.lang.String, java.security.Permission)
     */
    public void addToRole(String roleName, Permission permission) throws Exception
    {
        // Grants the permission to whichever principals the provider maps to roleName.
        _config.addToRole(roleName, permission);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#addToRole(java.lang.String, java.security.PermissionCollection)
     */
    public void addToRole(String roleName, PermissionCollection permissions) throws Exception
    {
        _config.addToRole(roleName, permissions);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#addToUncheckedPolicy(java.security.Permission)
     */
    public void addToUncheckedPolicy(Permission permission) throws Exception
    {
        // Under JACC, unchecked permissions are granted to every caller, whether authenticated or
        // not.
        _config.addToUncheckedPolicy(permission);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#addToUncheckedPolicy(java.security.PermissionCollection)
     */
    public void addToUncheckedPolicy(PermissionCollection permissions) throws Exception
    {
        _config.addToUncheckedPolicy(permissions);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#commit()
     */
    public void commit() throws Exception
    {
        // Moves the configuration into service, after which the provider no longer accepts add or
        // remove calls.
        _config.commit();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#delete()
     */
    public void delete() throws Exception
    {
        // Removes every policy statement held for this context id.
        _config.delete();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#getContextID()
     */
    public String getContextID() throws Exception
    {
        return _config.getContextID();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#inService()
     */
    public boolean inService() throws Exception
    {
        return _config.inService();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#linkConfiguration(com.sybase.djc.security.AccessControlPolicyConfiguration)
     */
    public void linkConfiguration(AccessControlPolicyConfiguration link) throws Exception
    {
        // The argument has to wrap a JACC PolicyConfiguration too; its provider object is
        // unwrapped because the provider links only its own configurations, which then share one
        // principal-to-role mapping.
        _config.linkConfiguration( (PolicyConfiguration) link.getPolicyConfiguration() );
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#removeExcludedPolicy()
     */
    public void removeExcludedPolicy() throws Exception
    {
        _config.removeExcludedPolicy();
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#removeRole(java.lang.String)
     */
    public void removeRole(String roleName) throws Exception
    {
        // Drops the named role together with the permissions granted to it.
        _config.removeRole(roleName);
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfiguration#removeUncheckedPolicy()
     */
    public void removeUncheckedPolicy() throws Exception
    {
        _config.removeUncheckedPolicy();
    }
}
