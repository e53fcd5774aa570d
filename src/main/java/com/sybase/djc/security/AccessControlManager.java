package com.sybase.djc.security;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ThreadContext;

import java.security.Policy;
import java.util.Arrays;

import javax.security.jacc.PolicyConfigurationFactory;

/**
* AccessControlManager - this is the access control manager.
* 
* Methods:
* <ul>
* <li>{@link com.sybase.djc.security.AccessControlManager.refresh {table}public void refresh()} - refresh access control policy if stale.
* </ul>
*/
public abstract class AccessControlManager implements Component.InstanceName, Component.InstanceProperties {

    /**
    * Access Control Manager component.
    */
    public static final Component component = new Component(AccessControlManager.class);

    /**
    * Access Control Scope - instance scope.
    */
    public static final String SCOPE_INSTANCE = "instance";

    /**
    * Access Control Scope - shared scope.
    */
    public static final String SCOPE_SHARED = "shared";

    /**
    * Access Control Policy property.
    */
    public static final StringProperty accessControlPolicyProperty;

    /**
    * Property sort order counter.
    */
    private static int _propNum = 1;

    /**
    * Access Control Policy Configuration Factory property.
    */
    public static final StringProperty policyConfigurationFactoryProperty;

    /**
    * Access Control Scope property.
    */
    public static final StringProperty accessControlScopeProperty;

    /**
    * Access control managers keyed by name (shared scope) or by name and security domain (instance scope).
    */
    private static final ConcurrentHashMap _map = new ConcurrentHashMap();

    /**
     * Volatile so that a value written by one thread is seen by threads reading without a lock.
     */
    protected volatile boolean _removed;

    /**
    * The access control policy.
    */
    private AccessControlPolicy _accessControlPolicy;

    /**
    * The access control policy configuration factory.
    */
    private AccessControlPolicyConfigurationFactory _accessControlPolicyConfigurationFactory;

    /**
    * The access control scope.
    */
    private String _accessControlScope;

    /**
    * The access control manager name.
    */
    private String _name;

    /**
    * The access control properties.
    */
    private PropertyMap _props;

    /**
    * The associated security domain.
    */
    private String _secDomainName;

    /**
    * Returns the access control manager. This is a factory method.
    *
    * @param name The access control manager name
    * @param secDomainName The security domain name
    *
    * @return the access control manager
    */
    public static AccessControlManager getInstance(final String name, final String secDomainName) {

        /* Instance scoped managers are keyed by name and security domain, shared ones by name only. */
        String ikey = name + ":" + secDomainName;

        // The fast path reads without locking, checking the instance key first and then the shared
        // key, so a lookup that finds a cached manager never contends on the map lock.
        AccessControlManager acm = (AccessControlManager)_map.get(ikey);

        if (acm == null) {
            String skey = name;

            acm = (AccessControlManager)_map.get(skey);

            if (acm == null) {

                // Both keys are checked again under the lock so two threads that miss together
                // create only one manager per key; without the second check each would build and
                // register its own.
                synchronized (_map) {
                    acm = (AccessControlManager)_map.get(ikey);

                    if (acm == null) {
                        acm = (AccessControlManager)_map.get(skey);

                        if (acm == null) {

                            // The manager is initialised before it is put in the map, so other
                            // threads reading the map without the lock never see a half-built
                            // instance.
                            acm = (AccessControlManager)component.getInstance();
                            acm.init(name, secDomainName);

                            // The scope is known only after init has read the properties, so the
                            // key can be chosen only after construction. A shared manager is
                            // stored under the bare name and is then found by every security
                            // domain.
                            if (acm.getAccessControlScope().equals(SCOPE_SHARED)) {
                                _map.put(skey, acm);
                            }
                            else {
                                _map.put(ikey, acm);
                            }
                        }
                    }

                }

            }

        }

        return acm;
    }

    /**
    * Returns the access control policy.
    *
    * @return The access control policy
    */
    public AccessControlPolicy getAccessControlPolicy() {
        return _accessControlPolicy;
    }

    /**
    * Returns the access control policy configuration factory.
    *
    * @return The access control policy configuration factory
    */
    public AccessControlPolicyConfigurationFactory getAccessControlPolicyConfigurationFactory() {
        return _accessControlPolicyConfigurationFactory;
    }

    /**
    * Returns the access control scope.
    *
    * @return shared or instance
    */
    public String getAccessControlScope() {
        return _accessControlScope;
    }

    /**
    * Returns the name of this component instance.
    *
    * @return the name of this component instance
    */
    @Override
    public String getInstanceName() {
        return _name;
    }

    /**
    * Returns the properties of this component instance.
    *
    * @return the properties of this component instance
    */
    @Override
    public PropertyMap getInstanceProperties() {
        return _props;
    }

    /**
    * Refresh access control policy if stale.
    */
    public void refresh() {
        // With no policy configured this does nothing.
        if (_accessControlPolicy != null) {
            _accessControlPolicy.refresh();
        }

        return;
    }

    protected void init(final String name, final String secDomainName) {
        _name = name;
        _secDomainName = secDomainName;

        try {
            // When no properties are stored for this name, only the manager named "default" falls
            // back to built-in defaults; any other name leaves the properties unset.
            _props = Repository.getInstance().getProperties(AccessControlManager.class, _name);
        }
        catch (PropertiesNotFoundException notFound) {

            // use default properties for the default manager
            if (_name.equals("default")) {
                _props = new PropertyMap();
                // The fallback map is filled from each property's default value, so the default
                // manager uses instance scope and the JACC system-property placeholders.
                _props.put(accessControlScopeProperty.getPropertyName(), accessControlScopeProperty.getDefaultValueAsString());
                _props.put(accessControlPolicyProperty.getPropertyName(), accessControlPolicyProperty.getDefaultValueAsString());
                _props.put(policyConfigurationFactoryProperty.getPropertyName(), policyConfigurationFactoryProperty
                    .getDefaultValueAsString());
            }
        }

        // The fields are reset before load, so a repeated init never keeps a policy or factory
        // from an earlier configuration.
        _accessControlScope = accessControlScopeProperty.getString(this);
        _accessControlPolicy = null;
        _accessControlPolicyConfigurationFactory = null;

        load();
    }

    protected void load() {
        String accessControlPolicy = accessControlPolicyProperty.getString(this);

        // An empty value, "none" or "NULL" turns the policy off and leaves it null. Any other
        // value must name a loadable class.
        if ((accessControlPolicy.length() > 0) && !accessControlPolicy.equals("none") && !accessControlPolicy.equals("NULL")) {
            infoUsingJaccPolicyClass(accessControlPolicy);
            Class accessControlPolicyClass = ThreadContext.loadClass(accessControlPolicy);
            Object provider = null;

            try {
                provider = accessControlPolicyClass.newInstance();

                // Only the provider's type is used to pick the wrapper. A provider that is neither
                // a java.security.Policy nor a javax.security.auth.Policy leaves the policy null,
                // and the check below rejects it.
                if (provider instanceof Policy) {
                    // if provider implements java.security.Policy
                    _accessControlPolicy = (com.sybase.djc.security.AccessControlPolicy)ThreadContext
                        .loadClass("com.sybase.djc.security.JaccPolicyProvider").newInstance();
                }
            }
            catch (Exception ex) {
                // Failures while creating the provider or wrapper are wrapped as SystemException.
                throw new SystemException(ex);
            }

            if (_accessControlPolicy == null) {
                throw new IllegalArgumentException("accessControlPolicy = " + accessControlPolicy);
            }

            // The raw provider object is passed to the wrapper only after the wrapper's type has
            // been confirmed.
            _accessControlPolicy.setProvider(provider);
        }

        String policyConfigurationFactory = policyConfigurationFactoryProperty.getString(this);

        // The same disabling values apply here as for the policy property.
        if ((policyConfigurationFactory.length() > 0) && !policyConfigurationFactory.equals("none")
            && !policyConfigurationFactory.equals("NULL")) {
            infoUsingJaccPolicyConfigurationFactoryClass(policyConfigurationFactory);

            Class policyConfigurationFactoryClass = ThreadContext.loadClass(policyConfigurationFactory);
            Object factory = null;

            try {
                factory = policyConfigurationFactoryClass.newInstance();

                // Only a javax.security.jacc.PolicyConfigurationFactory is accepted; any other
                // class leads to the IllegalArgumentException below.
                if (factory instanceof PolicyConfigurationFactory) {
                    // if factory implements javax.security.jacc.PolicyConfigurationFactory
                    _accessControlPolicyConfigurationFactory = (com.sybase.djc.security.AccessControlPolicyConfigurationFactory)ThreadContext
                        .loadClass("com.sybase.djc.security.JaccPolicyConfigurationFactory").newInstance();
                }
            }
            catch (Exception ex) {
                throw new SystemException(ex);
            }

            if (_accessControlPolicyConfigurationFactory == null) {
                throw new IllegalArgumentException("accessControlPolicyConfigurationFactory = " + policyConfigurationFactory);
            }

            _accessControlPolicyConfigurationFactory.setPolicyConfigurationFactory(factory);
        }

        // The policy is refreshed at load only when both the policy and the configuration factory
        // are present.
        if ((_accessControlPolicyConfigurationFactory != null) && (_accessControlPolicy != null)) { // policy and configuration factory both set
            _accessControlPolicy.refresh();
        }

        return;
    }

    /**
    * Logs using the JACC policy class.
    *
    * @param policyClass
    * @logLevel INFO
    * @logMessage Using JACC Policy Class: $policyClass
    */
    protected abstract void infoUsingJaccPolicyClass(String policyClass);

    /**
    * Logs using the JACC policy configuration factory class.
    *
    * @param policyConfigClass
    * @logLevel INFO
    * @logMessage Using JACC Policy Configuration Factory Class: $policyConfigClass
    */
    protected abstract void infoUsingJaccPolicyConfigurationFactoryClass(String policyConfigClass);

    static {
        // The sort order follows the order of statements in this block, so the properties are
        // numbered 1, 2 and 3 in sequence. Reordering the statements changes their display order.
        accessControlPolicyProperty = new StringProperty(AccessControlManager.class, "accessControlPolicy").displayName(
            "Access Control Policy").defaultValue("${javax.security.jacc.policy.provider}").groupBoxName(
            "Security_General_AccessProperties").sortOrder(_propNum++);
        policyConfigurationFactoryProperty = new StringProperty(AccessControlManager.class, "policyConfigurationFactory").displayName(
            "Policy Configuration Factory").defaultValue("${javax.security.jacc.PolicyConfigurationFactory.provider}")
            .groupBoxName("Security_General_AccessProperties").sortOrder(_propNum++);
        // The scope is required and limited to "instance" or "shared"; getInstance compares
        // against SCOPE_SHARED alone, so any other value is treated as instance scope.
        accessControlScopeProperty = new StringProperty(AccessControlManager.class, "accessControlScope").displayName(
            "Access Control Scope").required().defaultValue("instance").groupBoxName("Security_General_AccessProperties")
            .legalValues(Arrays.asList(new String[] {
                SCOPE_INSTANCE, SCOPE_SHARED
            })).sortOrder(_propNum++);
    }
}
