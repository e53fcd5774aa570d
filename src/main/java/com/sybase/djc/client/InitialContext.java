package com.sybase.djc.client;

import com.sybase.djc.Component;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.ThreadContext;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * The JNDI context of an application client. The client's own bindings (its "bind:" properties
 * and the objects bound by the container) are kept in the name service of the client process
 * and are looked up first; every other name, and every other operation, goes to the context of
 * the provider named by the environment (java.naming.factory.initial, java.naming.provider.url,
 * ..., with the java.naming.* system properties filling in what the environment lacks).
 * <p>
 * The container installs a factory builder through which every initial context of the client
 * comes here, so the provider's factory is created directly rather than through
 * javax.naming.InitialContext.
 */
public abstract class InitialContext implements Context
{
    public static final Component component = new Component(InitialContext.class);

    /**
     * init runs on every call and replaces only the environment; a provider context the instance
     * already holds is kept.
     */
    public static InitialContext getInstance(Hashtable env)
    {
        InitialContext context = (InitialContext)component.getInstance();
        context.init(env);
        return context;
    }

    /**
     * Binds each "bind:<name>" property as the server binds it.
     */
    public static void bindProperties(Properties props)
    {
        NameService nameService = NameService.getInstance();
        Enumeration e = props.propertyNames();
        while (e.hasMoreElements())
        {
            String property = (String)e.nextElement();
            // e.g. "bind:jdbc/Orders" binds jdbc/Orders to that property's value; other properties
            // are ignored.
            if (property.startsWith(BIND_PREFIX))
            {
                nameService.bind(property.substring(BIND_PREFIX.length()), props.getProperty(property));
            }
        }
    }

    public static void bindObject(String name, Object object)
    {
        // Goes straight into the name service map, replacing any object under that name;
        // lookupLocal reads this map.
        NameService.getInstance().getMap().put(name, object);
    }

    // Context

    public Object lookup(String name) throws NamingException
    {
        // A local binding wins over the provider's binding of the same name.
        Object object = lookupLocal(name);
        if (object != null)
        {
            return object;
        }
        Context provider = getProviderContext();
        if (provider == null)
        {
            // Without a provider, a name not bound locally is a NameNotFoundException.
            throw new NameNotFoundException(name);
        }
        return provider.lookup(name);
    }

    public Object lookup(Name name) throws NamingException
    {
        // A Name is looked up by its string form, so local bindings apply to it too.
        return lookup(name.toString());
    }

    public Object lookupLink(String name) throws NamingException
    {
        // Links are not resolved differently: this is the same as lookup.
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException
    {
        return lookup(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException
    {
        // Writes and listings go only to the provider, never to the local bindings; without a
        // provider they throw OperationNotSupportedException.
        provider("bind").bind(name, obj);
    }

    public void bind(Name name, Object obj) throws NamingException
    {
        provider("bind").bind(name, obj);
    }

    public void rebind(String name, Object obj) throws NamingException
    {
        provider("rebind").rebind(name, obj);
    }

    public void rebind(Name name, Object obj) throws NamingException
    {
        provider("rebind").rebind(name, obj);
    }

    public void unbind(String name) throws NamingException
    {
        provider("unbind").unbind(name);
    }

    public void unbind(Name name) throws NamingException
    {
        provider("unbind").unbind(name);
    }

    public void rename(String oldName, String newName) throws NamingException
    {
        provider("rename").rename(oldName, newName);
    }

    public void rename(Name oldName, Name newName) throws NamingException
    {
        provider("rename").rename(oldName, newName);
    }

    public NamingEnumeration list(String name) throws NamingException
    {
        return provider("list").list(name);
    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        return provider("list").list(name);
    }

    public NamingEnumeration listBindings(String name) throws NamingException
    {
        return provider("listBindings").listBindings(name);
    }

    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        return provider("listBindings").listBindings(name);
    }

    public void destroySubcontext(String name) throws NamingException
    {
        provider("destroySubcontext").destroySubcontext(name);
    }

    public void destroySubcontext(Name name) throws NamingException
    {
        provider("destroySubcontext").destroySubcontext(name);
    }

    public Context createSubcontext(String name) throws NamingException
    {
        return provider("createSubcontext").createSubcontext(name);
    }

    public Context createSubcontext(Name name) throws NamingException
    {
        return provider("createSubcontext").createSubcontext(name);
    }

    public NameParser getNameParser(String name) throws NamingException
    {
        // Every name is parsed as a CompositeName, whichever context it is in.
        return PARSER;
    }

    public NameParser getNameParser(Name name) throws NamingException
    {
        return PARSER;
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Name composeName(Name name, Name prefix) throws NamingException
    {
        // The prefix is cloned so the caller's Name is not changed; e.g. name "b" with prefix "a"
        // gives "a/b".
        Name result = (Name)prefix.clone();
        result.addAll(name);
        return result;
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException
    {
        // A provider already made gets the change too; one made later starts from a copy of _env.
        if (_provider != null)
        {
            _provider.addToEnvironment(propName, propVal);
        }
        return _env.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException
    {
        if (_provider != null)
        {
            _provider.removeFromEnvironment(propName);
        }
        return _env.remove(propName);
    }

    public Hashtable getEnvironment() throws NamingException
    {
        // A copy, so callers cannot change this context's environment through it.
        return (Hashtable)_env.clone();
    }

    public void close() throws NamingException
    {
        if (_provider != null)
        {
            _provider.close();
            // Cleared so the next operation makes a new provider context from the current
            // environment.
            _provider = null;
        }
    }

    public String getNameInNamespace() throws NamingException
    {
        return "";
    }

    // === PROTECTED === //

    protected void init(Hashtable env)
    {
        // java.naming.* system properties first, then env, so entries of env override them.
        _env = new Hashtable();
        Properties system = System.getProperties();
        Iterator i = system.entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry entry = (Map.Entry)i.next();
            // Non-string keys and null values are skipped; Hashtable rejects null values.
            if (entry.getKey() instanceof String && ((String)entry.getKey()).startsWith(JNDI_PREFIX)
                && entry.getValue() != null)
            {
                _env.put(entry.getKey(), entry.getValue());
            }
        }
        if (env != null)
        {
            _env.putAll(env);
        }
    }

    // === PRIVATE === //

    private static final String BIND_PREFIX = "bind:";

    private static final String JNDI_PREFIX = "java.naming.";

    private static final String JAVA_COMP_ENV = "java:comp/env/";

    private static final NameParser PARSER = new NameParser()
    {
        public Name parse(String name) throws NamingException
        {
            return new CompositeName(name);
        }
    };

    private Hashtable _env;

    private Context _provider;

    /**
     * The client's own binding of the name (or of "java:comp/env/" and the name), or null.
     */
    private Object lookupLocal(String name)
    {
        // e.g. "jdbc/X" is tried as is, then as "java:comp/env/jdbc/X"; a name already under
        // java:comp/env gets no second try.
        ConcurrentHashMap map = NameService.getInstance().getMap();
        Object object = map.get(name);
        if (object == null && !name.startsWith(JAVA_COMP_ENV))
        {
            object = map.get(JAVA_COMP_ENV + name);
        }
        return object;
    }

    private Context provider(String operation) throws NamingException
    {
        Context provider = getProviderContext();
        if (provider == null)
        {
            throw new OperationNotSupportedException(operation);
        }
        return provider;
    }

    /**
     * The provider's context, made on first use; null when the environment names no factory
     * other than the client's own.
     */
    private Context getProviderContext() throws NamingException
    {
        // Made once; when making it fails, _provider stays null and the next call tries again.
        if (_provider == null)
        {
            String factoryName = (String)_env.get(Context.INITIAL_CONTEXT_FACTORY);
            // Naming the client's own InitialContextFactory counts as naming no provider.
            if (factoryName == null || factoryName.length() == 0
                || factoryName.equals(InitialContextFactory.class.getName()))
            {
                return null;
            }
            javax.naming.spi.InitialContextFactory factory;
            try
            {
                // Any failure to load, construct or cast the factory becomes a NamingException
                // with the failure as root cause.
                factory = (javax.naming.spi.InitialContextFactory)ThreadContext.loadClass(factoryName).newInstance();
            }
            catch (Exception ex)
            {
                NamingException ne = new NamingException(factoryName);
                ne.setRootCause(ex);
                throw ne;
            }
            // The factory gets a copy, so later changes to _env reach it only through
            // addToEnvironment and removeFromEnvironment.
            _provider = factory.getInitialContext((Hashtable)_env.clone());
        }
        return _provider;
    }
}
