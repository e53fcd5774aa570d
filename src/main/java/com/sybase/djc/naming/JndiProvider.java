package com.sybase.djc.naming;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;

import javax.naming.Context;

/**
 * A JNDI provider is used to return the properties for accessing
 * a JNDI name service.
 */
public abstract class JndiProvider
   implements Component.InstanceName, Component.InstanceProperties
{
   /**
    * This static member variable is the instance of the class component
    * that is used to instantiate, globally name, and manage instances of the
    * JndiProvider class.
    */
   public static final Component component = new Component(JndiProvider.class);
   /** initialContextFactory is the name of a class that creates an
    * initial context.
    */
   public static final StringProperty initialContextFactoryProperty = new StringProperty(JndiProvider.class, Context.INITIAL_CONTEXT_FACTORY).displayName("JNDI Initial Context Factory").sortOrder(1);
   /**
    * Unlike the factory property, the URL and credential properties default to "".
    */
   public static final StringProperty providerUrlProperty = new StringProperty(JndiProvider.class, Context.PROVIDER_URL).displayName("JNDI Provider URL").defaultValue("").sortOrder(2);
   public static final StringProperty securityPrincipalProperty = new StringProperty(JndiProvider.class, Context.SECURITY_PRINCIPAL).displayName("JNDI Security Principal (Username)").defaultValue("").sortOrder(3);
   public static final StringProperty securityCredentialsProperty = new StringProperty(JndiProvider.class, Context.SECURITY_CREDENTIALS).displayName("JNDI Security Credentials (Password)").defaultValue("").sortOrder(4);
   /**
    * This is a cache of one provider per name. Entries are never removed.
    */
   private static ConcurrentHashMap _providerMap = new ConcurrentHashMap();
   private String _name;
   private PropertyMap _props;
   private String _icfClassName;

   /**
    * This method is used to obtain the service instance for the given name
    */
   public static JndiProvider getInstance (String name)
   {
      // The first read is unsynchronized. A miss is checked again under the lock, so each name is
      // initialized only once.
      JndiProvider provider = (JndiProvider) _providerMap.get(name);

      if ( provider == null )
      {
         synchronized ( _providerMap )
         {
            provider = (JndiProvider) _providerMap.get(name);

            if ( provider == null )
            {
               provider = (JndiProvider) component.getInstance();
               // init runs before put, so other threads never see a provider that is not yet
               // initialized. If init throws, nothing is cached, and the next call tries again.
               provider.init(name);
               _providerMap.put(name, provider);
            }
         }
      }

      return provider;
   }

   public String getInstanceName ()
   {
      return _name;
   }

   public PropertyMap getInstanceProperties ()
   {
      return _props;
   }

   protected void init (String name)
   {
      _name = name;
      _props = Repository.getInstance().getProperties(JndiProvider.class, _name);

      // These are read through the property defaults, so a missing user or password is stored as
      // "" rather than left absent.
      String jndiUsername = securityPrincipalProperty.getString(this);
      String jndiPassword = securityCredentialsProperty.getString(this);

      _props.put(Context.SECURITY_PRINCIPAL, jndiUsername);
      _props.put(Context.SECURITY_CREDENTIALS, jndiPassword);

      // This is read but never used by the code shown.
      _icfClassName = initialContextFactoryProperty.getString(this);
   }
}
