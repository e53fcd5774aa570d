package com.sybase.djc.security;

import java.security.Permission;
import java.security.PermissionCollection;

/**
* Access control policy configuration interface.
*/
public interface AccessControlPolicyConfiguration {
    /**
    * Returns the context ID.
    *
    * @return The context ID
    *
    * @exception Exception
    */
    public String getContextID() throws Exception;

    /**
    * Returns the access control policy configuration provider.
    *
    * @return The access control policy configuration provider.
    */
    public Object getPolicyConfiguration();

    /**
    * Sets the access control policy configuration provider.
    *
    * @param policyConfiguration The access control policy configuration provider.
    */
    public void setPolicyConfiguration(Object policyConfiguration);

    /**
    * Adds the specified permission to the current contents of the role with the specified name of the policy configuration.
    *
    * @param roleName The name identifying the role
    * @param permission The permission to add to the role
    *
    * @exception Exception
    */
    public void addToRole(String roleName, Permission permission) throws Exception;

    /**
    * Adds the specified permissions to the current contents of the role with the specified name of the policy configuration.
    *
    * @param roleName The name identifying the role
    * @param permissions The permissions to add to the role
    *
    * @exception Exception
    */
    public void addToRole(String roleName, PermissionCollection permissions) throws Exception;

    /**
    * Adds the specified permission to the current contents of the excluded policy of the policy configuration.
    *
    * @param permission The permission to add to the current contents of the excluded policy
    *
    * @exception Exception
    */
    public void addToExcludedPolicy(Permission permission) throws Exception;

    /**
    * Adds the specified permissions to the current contents of the excluded policy of the policy configuration.
    *
    * @param permissions The permissions to add to the current contents of the excluded policy
    *
    * @exception Exception
    */
    public void addToExcludedPolicy(PermissionCollection permissions) throws Exception;

    /**
    * Adds the specified permission to the current contents of unchecked policy of the policy configuration.
    *
    * @param permission The permission to add to the current contents of unchecked policy
    *
    * @exception Exception
    */
    public void addToUncheckedPolicy(Permission permission) throws Exception;

    /**
    * Adds the specified permissions to the current contents of unchecked policy of the policy configuration.
    *
    * @param permissions The permissions to add to the current contents of unchecked policy
    *
    * @exception Exception
    */
    public void addToUncheckedPolicy(PermissionCollection permissions) throws Exception;

    /**
    * Removes the role with the specified name from policy configuration.
    *
    * @param roleName The name of the role to remove from policy configuration
    *
    * @exception Exception
    */
    public void removeRole(String roleName) throws Exception;

    /**
    * Removes the excluded policy from the policy configuration.
    *
    * @exception Exception
    */
    public void removeExcludedPolicy() throws Exception;

    /**
    * Removes the unchecked policy from the policy configuration.
    *
    * @exception Exception
    */
    public void removeUncheckedPolicy() throws Exception;

    /**
    * Links this policy configuration to the specified configuration.
    *
    * @param policyConfiguration The configuration to link to
    *
    * @exception Exception
    */
    public void linkConfiguration(AccessControlPolicyConfiguration policyConfiguration) throws Exception;

    /**
    * Deletes the policy configuration.
    *
    * @exception Exception
    */
    public void delete() throws Exception;

    /**
    * Commits the policy configuration.
    *
    * @exception Exception
    */
    public void commit() throws Exception;

    /**
    * Returns whether the policy configuration is in service.
    *
    * @return whether the policy configuration is in service
    *
    * @exception Exception
    */
    public boolean inService() throws Exception;
}
