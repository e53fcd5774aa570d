package com.sybase.djc.security;

import java.util.Hashtable;

import javax.security.jacc.PolicyConfigurationFactory;

/*
 * Wraps the provider supplied PolicyConfigurationFactory and caches the
 * configurations it returns per context id.
 *
 */
public class JaccPolicyConfigurationFactory implements AccessControlPolicyConfigurationFactory
{
    /**
     * Keyed by context id. Hashtable rejects null values, so storing a null configuration throws
     * NullPointerException.
     */
    protected Hashtable _contextMap = new Hashtable();

    private PolicyConfigurationFactory _factory;

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfigurationFactory#setPolicyConfigurationFactory(java.lang.Object)
     */
    public void setPolicyConfigurationFactory (Object factory)
    {
        _factory = (PolicyConfigurationFactory) factory;
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfigurationFactory#getPolicyConfiguration(java.lang.String, boolean)
     */
    public AccessControlPolicyConfiguration getPolicyConfiguration(String contextID, boolean remove) throws Exception
    {
        //make us thread safe
        //speedy access for current applications
        JaccPolicyConfiguration accessConfig = (JaccPolicyConfiguration)_contextMap.get(contextID);
        // The first lookup runs without a lock so that cached ids are found quickly; only a cache
        // miss or a remove request takes the lock.
        if (accessConfig == null || remove) {
            synchronized (_contextMap) {
                //now that we are synchronized check again so that there can only be one
                accessConfig = (JaccPolicyConfiguration)_contextMap.get(contextID);
                // The check is repeated under the lock so that two threads missing at once create
                // just one wrapper per context id.
                if (accessConfig == null || remove) {

                    // The remove flag is always passed to the provider, even when the id is
                    // cached, so that the stored wrapper is replaced with the cleared configuration.
                    Object config = _factory.getPolicyConfiguration(contextID, remove);
                    if (config != null)
                    {
                        accessConfig = new JaccPolicyConfiguration();
                        accessConfig.setPolicyConfiguration(config);
                    }
                    _contextMap.put(contextID, accessConfig);
                }
            }
        }
        return accessConfig;
    }

    /* (non-Javadoc)
     * @see com.sybase.djc.security.AccessControlPolicyConfigurationFactory#inService(java.lang.String)
     */
    public boolean inService(String contextID) throws Exception
    {
        return _factory.inService(contextID);
    }
}
