package com.sybase.jms.client;

import com.sybase.djc.Component;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.NameBinding;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.SystemClock;

import java.util.Hashtable;
import java.util.LinkedList;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * JNDI context of the message service: the names it resolves are the service's queues, topics
 * and connection factories (LookupType). Outside the server the service is reached through the
 * server named by the environment's provider URL, with its principal and credentials.
 * <p>
 * Resolved names are cached for "lookupCacheTimeout" seconds (environment, default 600;
 * 0 disables the cache). A connection factory takes its settings from the environment, or else
 * from the properties the service holds for it.
 */
public abstract class NamingContext implements Context
{
    public static final Component component = new Component(NamingContext.class);

    /**
     * A context for the message service named by the environment.
     */
    public static NamingContext getInstance(Hashtable environment) throws NamingException
    {
        // init must run before use; until then _environment and _messageService are null.
        NamingContext context = (NamingContext)component.getInstance();
        context.init(environment);
        return context;
    }

    /**
     * A context for a message service reached directly (in the server).
     */
    public static NamingContext getInstance(MessageService service)
    {
        NamingContext context = (NamingContext)component.getInstance();
        context.init(service);
        return context;
    }

    // Properties of the environment or of a connection factory.

    private static final String LOOKUP_CACHE_TIMEOUT = "lookupCacheTimeout";
    private static final String CLIENT_ID = "clientID";
    private static final String DISABLE_TRANSIENT_EXCEPTIONS = "disableTransientExceptions";
    private static final String COMMAND_BATCH_SIZE = "commandBatchSize";
    private static final String COMMAND_BATCH_WAIT = "commandBatchWait";
    private static final String RECEIVE_BATCH_SIZE = "receiveBatchSize";
    private static final String BATCH_PERSISTENT_MESSAGES = "batchPersistentMessages";
    private static final String BATCH_TRANSACTION_COMMITS = "batchTransactionCommits";
    private static final String TEMPORARY_QUEUE_TEMPLATE = "temporaryQueueTemplate";
    private static final String TEMPORARY_TOPIC_TEMPLATE = "temporaryTopicTemplate";

    public MessageService getMessageService()
    {
        return _messageService;
    }

    /**
     * The principal of the environment, "" if none.
     */
    public String getUsername()
    {
        return getEnvironmentString(Context.SECURITY_PRINCIPAL);
    }

    /**
     * The credentials of the environment, "" if none.
     */
    public String getPassword()
    {
        return getEnvironmentString(Context.SECURITY_CREDENTIALS);
    }

    /**
     * The value of the property in the environment, or else in the given properties (which may
     * be null), or else the default.
     */
    public String getProperty(String name, String defaultValue, PropertyMap properties)
    {
        // The environment wins over the service's properties, even when its value is an empty
        // string.
        Object value = _environment.get(name);
        if (value != null)
        {
            return value.toString();
        }
        if (properties != null)
        {
            // The default is handed to the property map rather than applied here.
            return properties.getProperty(name, defaultValue);
        }
        return defaultValue;
    }

    /**
     * The names of the message service's destinations and connection factories.
     */
    public LinkedList getBindingList()
    {
        // A new list, so callers may change it without touching the service's own names.
        return new LinkedList(_messageService.getNames());
    }

    /**
     * The object the message service has for the name, and until when it may be cached.
     */
    public NameBinding resolve(String name) throws NamingException
    {
        Object object;
        // The service classifies the name; anything outside the five kinds below is
        // NameNotFoundException.
        int type = _messageService.typeOf(name);
        switch (type)
        {
            case LookupType.QUEUE:
                object = QueueRef.getInstance(name);
                break;
            case LookupType.TOPIC:
                object = TopicRef.getInstance(name);
                break;
            case LookupType.CONNECTION_FACTORY:
                // Factories are configured when resolved, so a changed setting shows only once the
                // cached binding expires.
                object = configure(ConnectionFactory.getInstance(this), type, name);
                break;
            case LookupType.QUEUE_CONNECTION_FACTORY:
                object = configure(QueueConnectionFactory.getInstance(this), type, name);
                break;
            case LookupType.TOPIC_CONNECTION_FACTORY:
                object = configure(TopicConnectionFactory.getInstance(this), type, name);
                break;
            default:
                throw new NameNotFoundException(name);
        }
        NameBinding binding = new NameBinding();
        binding.object = object;
        // Read from the environment alone, in seconds; a non-numeric value throws
        // NumberFormatException. For example, 600 gives an expiry of now + 600000 ms.
        long timeout = Long.parseLong(getProperty(LOOKUP_CACHE_TIMEOUT, DEFAULT_LOOKUP_CACHE_TIMEOUT, null));
        // 0 marks the binding as not cacheable; a zero or negative setting therefore disables
        // caching.
        binding.cacheTimeout = (timeout > 0) ? SystemClock.now() + 1000 * timeout : 0;
        return binding;
    }

    // Context

    /**
     * The empty name gives a context listing all names.
     */
    public Object lookup(String name) throws NamingException
    {
        // A null name throws NullPointerException here.
        if (name.length() == 0)
        {
            return LookupContext.getInstance(this);
        }
        NameBinding binding = (NameBinding)_cache.get(name);
        // Expired entries stay in the map and are ignored; concurrent lookups of one expired name
        // may each resolve it, and the last put wins.
        if (binding != null && binding.cacheTimeout > SystemClock.now())
        {
            return binding.object;
        }
        binding = resolve(name);
        // Only bindings with a positive expiry are cached, so with caching off every lookup asks
        // the service.
        if (binding.cacheTimeout > 0)
        {
            _cache.put(name, binding);
        }
        return binding.object;
    }

    public Object lookup(Name name) throws NamingException
    {
        // A composite name is looked up by its string form, e.g. components "a" and "b" as "a/b".
        return lookup(name.toString());
    }

    public Object lookupLink(String name) throws NamingException
    {
        // No links are kept, so lookupLink is a plain lookup.
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException
    {
        return lookup(name);
    }

    public NamingEnumeration list(String name) throws NamingException
    {
        // The name is ignored: every listing covers all of the service's names.
        return new BindingEnumeration(LookupContext.getInstance(this));
    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        return list(name.toString());
    }

    public NamingEnumeration listBindings(String name) throws NamingException
    {
        return new BindingEnumeration(LookupContext.getInstance(this));
    }

    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        return listBindings(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException
    {
        // The context is read-only; every binding change throws OperationNotSupportedException.
        throw new OperationNotSupportedException("bind");
    }

    public void bind(Name name, Object obj) throws NamingException
    {
        throw new OperationNotSupportedException("bind");
    }

    public void rebind(String name, Object obj) throws NamingException
    {
        throw new OperationNotSupportedException("rebind");
    }

    public void rebind(Name name, Object obj) throws NamingException
    {
        throw new OperationNotSupportedException("rebind");
    }

    public void unbind(String name) throws NamingException
    {
        throw new OperationNotSupportedException("unbind");
    }

    public void unbind(Name name) throws NamingException
    {
        throw new OperationNotSupportedException("unbind");
    }

    public void rename(String oldName, String newName) throws NamingException
    {
        throw new OperationNotSupportedException("rename");
    }

    public void rename(Name oldName, Name newName) throws NamingException
    {
        throw new OperationNotSupportedException("rename");
    }

    public Context createSubcontext(String name) throws NamingException
    {
        throw new OperationNotSupportedException("createSubcontext");
    }

    public Context createSubcontext(Name name) throws NamingException
    {
        throw new OperationNotSupportedException("createSubcontext");
    }

    public void destroySubcontext(String name) throws NamingException
    {
        throw new OperationNotSupportedException("destroySubcontext");
    }

    public void destroySubcontext(Name name) throws NamingException
    {
        throw new OperationNotSupportedException("destroySubcontext");
    }

    public NameParser getNameParser(String name) throws NamingException
    {
        // One shared parser for every name; names parse as CompositeName.
        return PARSER;
    }

    public NameParser getNameParser(Name name) throws NamingException
    {
        return PARSER;
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        // Both strings parse as CompositeName, e.g. name "q1" with prefix "jms" gives "jms/q1".
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Name composeName(Name name, Name prefix) throws NamingException
    {
        // Cloned so the caller's prefix is left unchanged.
        Name result = (Name)prefix.clone();
        result.addAll(name);
        return result;
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException
    {
        // Takes effect at the next read; a new lookupCacheTimeout applies to later resolves, while
        // cached bindings keep their old expiry.
        return _environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException
    {
        return _environment.remove(propName);
    }

    public Hashtable getEnvironment() throws NamingException
    {
        // Hashtable.clone is shallow: the table is new, keys and values are shared.
        return (Hashtable)_environment.clone();
    }

    /**
     * Forgets the cached names.
     */
    public void close() throws NamingException
    {
        // Only the name cache is cleared; the context stays usable and the next lookup resolves
        // again.
        _cache.clear();
    }

    public String getNameInNamespace() throws NamingException
    {
        return "";
    }

    // === PROTECTED === //

    /**
     * Reach the message service of the server named by the provider URL, through the connections
     * of a client naming context for the same environment.
     */
    protected void init(Hashtable environment) throws NamingException
    {
        // Cloned, so later changes to the caller's table do not reach this context; null gives an
        // empty environment.
        _environment = (environment == null) ? new Hashtable() : (Hashtable)environment.clone();
        try
        {
            // The client naming context for the same environment supplies the server address and
            // the connections.
            ClientNamingContext clientContext = ClientNamingContext.getInstance(_environment);
            ObjectRef nameService = (ObjectRef)clientContext.getServerNamingContext();
            // The stub targets the host, port and protocol of the server's naming context, under
            // the MESSAGE_SERVICE key.
            ObjectRef ref = StubFactory.getInstance().getStub(MessageService.class);
            ref.$setNamingContext(clientContext);
            ref.$setHost(nameService.$getHost());
            ref.$setPort(nameService.$getPort());
            ref.$setProtocol(nameService.$getProtocol());
            ref.$setObjectKey(MESSAGE_SERVICE, null);
            _messageService = (MessageService)ref;
        }
        catch (RuntimeException ex)
        {
            // Runtime failures become a NamingException whose message is the provider URL ("null"
            // when unset) and whose root cause is the original.
            NamingException ne = new NamingException(String.valueOf(_environment.get(Context.PROVIDER_URL)));
            ne.setRootCause(ex);
            throw ne;
        }
    }

    protected void init(MessageService service)
    {
        // With no environment, principal and credentials read as "" and every setting falls back
        // to the service's property or the default.
        _environment = new Hashtable();
        _messageService = service;
    }

    // === PRIVATE === //

    /**
     * Name under which the server's name service finds its message service.
     */
    private static final String MESSAGE_SERVICE = "com.sybase.jms.server.MessageService";

    /**
     * Seconds, kept as a string because it goes through getProperty like any environment value.
     */
    private static final String DEFAULT_LOOKUP_CACHE_TIMEOUT = "600";

    private static final NameParser PARSER = new NameParser()
    {
        public Name parse(String name) throws NamingException
        {
            return new CompositeName(name);
        }
    };

    private Hashtable _environment;

    private MessageService _messageService;

    /**
     * Map of (name, NameBinding) pairs.
     */
    private ConcurrentHashMap _cache = new ConcurrentHashMap();

    private String getEnvironmentString(String name)
    {
        Object value = _environment.get(name);
        // Non-string values are converted with toString.
        return (value == null) ? "" : value.toString();
    }

    /**
     * Apply the settings the environment or the service's properties give for the factory.
     */
    private ConnectionFactory configure(ConnectionFactory factory, int type, String name)
    {
        // Each setting below takes the environment first, then these properties, then the
        // factory's current value.
        PropertyMap props = _messageService.getProperties(type, name);
        String clientID = getProperty(CLIENT_ID, "", props);
        // An empty clientID from every source leaves the factory's own unchanged.
        if (clientID.length() != 0)
        {
            factory.setClientID(clientID);
        }
        factory.setDisableTransientExceptions(getBoolean(DISABLE_TRANSIENT_EXCEPTIONS, factory.getDisableTransientExceptions(), props));
        // A non-numeric batch setting throws NumberFormatException out of resolve and lookup.
        factory.setCommandBatchSize(Integer.parseInt(getProperty(COMMAND_BATCH_SIZE, String.valueOf(factory.getCommandBatchSize()), props)));
        factory.setCommandBatchWait(Long.parseLong(getProperty(COMMAND_BATCH_WAIT, String.valueOf(factory.getCommandBatchWait()), props)));
        factory.setReceiveBatchSize(Integer.parseInt(getProperty(RECEIVE_BATCH_SIZE, String.valueOf(factory.getReceiveBatchSize()), props)));
        factory.setBatchPersistentMessages(getBoolean(BATCH_PERSISTENT_MESSAGES, factory.getBatchPersistentMessages(), props));
        factory.setBatchTransactionCommits(getBoolean(BATCH_TRANSACTION_COMMITS, factory.getBatchTransactionCommits(), props));
        String queueTemplate = getProperty(TEMPORARY_QUEUE_TEMPLATE, "", props);
        if (queueTemplate.length() != 0)
        {
            factory.setTemporaryQueueTemplate(queueTemplate);
        }
        String topicTemplate = getProperty(TEMPORARY_TOPIC_TEMPLATE, "", props);
        if (topicTemplate.length() != 0)
        {
            factory.setTemporaryTopicTemplate(topicTemplate);
        }
        return factory;
    }

    private boolean getBoolean(String name, boolean defaultValue, PropertyMap props)
    {
        // Only the exact lowercase "true" counts; "TRUE" or "yes" gives false even where the
        // factory's current value was true.
        return getProperty(name, String.valueOf(defaultValue), props).equals("true");
    }
}
