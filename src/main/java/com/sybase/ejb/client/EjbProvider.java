package com.sybase.ejb.client;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;

/**
 * A named EJB provider: the JNDI environment (initial context factory, provider URL,
 * principal, credentials, ...) of a server whose EJBs a client calls. Its properties are kept
 * in the repository under this type and the provider name; one instance is shared per name.
 */
public abstract class EjbProvider implements Component.InstanceName, Component.InstanceProperties
{
    public static final Component component = new Component(EjbProvider.class);

    public static EjbProvider getInstance(String name)
    {
        // The unlocked get serves the common case. The second get under the lock stops two threads
        // from making two providers for one name.
        EjbProvider provider = (EjbProvider)_providerMap.get(name);
        if (provider == null)
        {
            synchronized (_providerMap)
            {
                provider = (EjbProvider)_providerMap.get(name);
                if (provider == null)
                {
                    provider = (EjbProvider)component.getInstance();
                    // init runs before put, so another thread never finds a provider without its
                    // name and properties.
                    provider.init(name);
                    _providerMap.put(name, provider);
                }
            }
        }
        return provider;
    }

    public String getInstanceName()
    {
        return _name;
    }

    public PropertyMap getInstanceProperties()
    {
        return _props;
    }

    protected void init(String name)
    {
        _name = name;
        _props = Repository.getInstance().getProperties(EjbProvider.class, _name);
    }

    private static ConcurrentHashMap _providerMap = new ConcurrentHashMap();

    private String _name;

    private PropertyMap _props;
}
