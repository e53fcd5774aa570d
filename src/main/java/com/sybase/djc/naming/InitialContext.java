package com.sybase.djc.naming;

import com.sybase.djc.util.ConcurrentHashMap;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * The server's JNDI context. Names are resolved in the naming context current on the calling
 * thread (that of the component being run, or the name service's own one, which NameService
 * makes current around its calls); with none current, in the name service's context.
 * A prefix such as "java:comp/env" is put in front of every name looked up.
 * Binding is done through the name service, not through this context.
 */
public class InitialContext implements Context
{
    /**
     * Either null or non-empty, never "".
     */
    private String _prefix;

    /**
     * These entries are kept on this instance only. Nothing shown passes them to lookups.
     */
    private Hashtable _environment = new Hashtable();

    /**
     * @param prefix Prefix of every name looked up, or null for none.
     */
    public InitialContext(String prefix)
    {
        // An empty prefix is treated as none, so getLookupContext never builds "/name".
        _prefix = (prefix == null || prefix.length() == 0) ? null : prefix;
    }

    /**
     * The binding map of the current naming context.
     */
    public ConcurrentHashMap getMap()
    {
        // The map is resolved at each call, so calls on different threads may see different maps.
        return getNamingContext().getMap();
    }

    public Object lookup(String name) throws NamingException
    {
        // An empty name returns a new context with the same prefix rather than a bound object.
        if (name.length() == 0)
        {
            return new InitialContext(_prefix);
        }
        return getNamingContext().lookup(name, _prefix);
    }

    public Object lookup(Name name) throws NamingException
    {
        return lookup(name.toString());
    }

    /**
     * The object bound to the name in the current naming context's own bindings, or null.
     */
    public Object lookupReturnNullIfNotFound(String name)
    {
        // Unlike lookup, this returns null instead of throwing, and the empty name gets no special
        // handling.
        return getNamingContext().lookupReturnNullIfNotFound(name, _prefix);
    }

    public Object lookupLink(String name) throws NamingException
    {
        // Links are not resolved separately, so this is the same as lookup.
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException
    {
        return lookup(name);
    }

    public NamingEnumeration list(String name) throws NamingException
    {
        // This uses the same lookup context as listBindings. Only the extra flag differs.
        return new BindingEnumeration(getLookupContext(name), true);
    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        return list(name.toString());
    }

    public NamingEnumeration listBindings(String name) throws NamingException
    {
        return new BindingEnumeration(getLookupContext(name));
    }

    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        return listBindings(name.toString());
    }

    public void bind(String name, Object obj) throws NamingException
    {
        // This context is read-only, and every modifying call throws
        // OperationNotSupportedException. Bindings are made through the name service.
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
        // A single parser treats every name as a composite name.
        return PARSER;
    }

    public NameParser getNameParser(Name name) throws NamingException
    {
        return PARSER;
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        // The prefix comes first: composeName("b", "a") gives "a/b".
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Name composeName(Name name, Name prefix) throws NamingException
    {
        // The prefix is cloned so that the caller's Name is not changed.
        Name result = (Name)prefix.clone();
        result.addAll(name);
        return result;
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException
    {
        return _environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException
    {
        return _environment.remove(propName);
    }

    public Hashtable getEnvironment() throws NamingException
    {
        // The copy is shallow, so adding keys to it leaves this context's environment unchanged.
        return (Hashtable)_environment.clone();
    }

    /**
     * There is nothing to release, and the context stays usable after close.
     */
    public void close() throws NamingException
    {
    }

    public String getNameInNamespace() throws NamingException
    {
        return _prefix == null ? "" : _prefix;
    }

    // === PRIVATE === //

    private static final NameParser PARSER = new NameParser()
    {
        public Name parse(String name) throws NamingException
        {
            return new CompositeName(name);
        }
    };

    private static NamingContext getNamingContext()
    {
        // The thread's current context is used, or else the name service's own context.
        NamingContext nc = NamingContext.getCurrent();
        if (nc == null)
        {
            nc = NamingContext.getInstance(NameService.class);
        }
        return nc;
    }

    /**
     * A context for the names below the given one (with the prefix put in front).
     */
    private LookupContext getLookupContext(String name)
    {
        // With prefix "java:comp/env", name "" gives "java:comp/env" and name "ejb/X" gives
        // "java:comp/env/ejb/X". With no prefix, the name is used as is.
        String lookup;
        if (_prefix == null)
        {
            lookup = name;
        }
        else if (name.length() == 0)
        {
            lookup = _prefix;
        }
        else
        {
            lookup = _prefix + "/" + name;
        }
        return LookupContext.getInstance(getNamingContext(), lookup);
    }
}
