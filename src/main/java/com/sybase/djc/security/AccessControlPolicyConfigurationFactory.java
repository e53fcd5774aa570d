package com.sybase.djc.security;

/**
* Access control policy configuration factory interface.
*/
public interface AccessControlPolicyConfigurationFactory {
    /**
    * Returns the policy configuration for the specified context identifier.
    *
    * @param contextID The specified context identifier
    * @param remove The remove flag passed to the underlying factory
    *
    * @return the policy configuration for the specified context identifier
    *
    * @exception Exception
    */
    public AccessControlPolicyConfiguration getPolicyConfiguration(String contextID, boolean remove) throws Exception;

    /**
    * Returns whether the policy configuration for the specified context identifier is in service.
    *
    * @param contextID The specified identifier
    *
    * @return whether the policy configuration for the specified context identifier is in service
    *
    * @exception Exception
    */
    public boolean inService(String contextID) throws Exception;

    /**
    * Sets the access control policy configuration factory provider.
    *
    * @param factory The access control policy configuration factory provider
    */
    public void setPolicyConfigurationFactory(Object factory);
}
