package com.sybase.ejb.client;

import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.rmi.iiop.client.UrlInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;

import java.util.Hashtable;

import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

/**
 * JNDI context of an EJB client: names are resolved over IIOP by the name service of the server
 * named by the environment's provider URL, logged in with its principal and credentials. A home
 * or remote object comes back as a stub of the interface its reference names.
 */
public class NamingContext implements Context
{
    private Hashtable _environment;

    private ClientNamingContext _clientContext;

    public NamingContext(Hashtable environment) throws NamingException
    {
        // Cloned so that this context and the caller's table don't change each other. A null
        // environment is treated as empty.
        _environment = (environment == null) ? new Hashtable() : (Hashtable)environment.clone();
        try
        {
            _clientContext = ClientNamingContext.getInstance(_environment);
        }
        catch (RuntimeException ex)
        {
            // The message is the provider URL, or "null" when none is set.
            throw namingException(String.valueOf(_environment.get(Context.PROVIDER_URL)), ex);
        }
    }

    /**
     * The empty name gives the object the provider URL names ("corbaname:...#name" or
     * "iiop://host:port/name"), or this context when it names none.
     */
    public Object lookup(String name) throws NamingException
    {
        if (name.length() == 0)
        {
            // String.valueOf gives "null" rather than failing when no URL is set.
            String url = String.valueOf(_environment.get(Context.PROVIDER_URL));
            // "corbaname:iiop:host:2000#ejb/Cart" gives "ejb/Cart". A URL without '#' gives the
            // object key that UrlInfo parses from it.
            name = (url.indexOf('#') != -1) ? StringUtil.afterLast("#", url) : UrlInfo.getInstance(url).getObjectKey();
            // An empty name or the default object key means the URL names only the server, so the
            // answer is this context.
            if (name.length() == 0 || name.equals(UrlInfo.DEFAULT_OBJECT_KEY))
            {
                return this;
            }
        }
        ObjectRef ref;
        try
        {
            ref = (ObjectRef)_clientContext.getServerNamingContext().resolve_str(name);
        }
        catch (NotFound notFound)
        {
            // NotFound becomes JNDI's NameNotFoundException. Any other failure becomes a
            // NamingException with the cause kept.
            throw new NameNotFoundException(name);
        }
        catch (Exception ex)
        {
            throw namingException(name, ex);
        }
        String id = ref.$getID();
        // An id like "RMI:a.b.CartHome:0000000000000000" names its interface between "RMI:" and
        // the last colon. A last colon after index 4 guarantees a name at least one character
        // long.
        if (id != null && id.startsWith("RMI:") && id.lastIndexOf(':') > 4)
        {
            Class type = ThreadContext.loadClassOrReturnNullIfNotFound(id.substring(4, id.lastIndexOf(':')));
            // A type that can't be loaded here, or isn't an interface, leaves the raw reference.
            // So does an id of any other form.
            if (type != null && type.isInterface())
            {
                return StubFactory.getInstance().getStub(type, ref);
            }
        }
        return ref;
    }

    public Object lookup(Name name) throws NamingException
    {
        return lookup(name.toString());
    }

    /**
     * Links are not followed; lookupLink is the same as lookup.
     */
    public Object lookupLink(String name) throws NamingException
    {
        return lookup(name);
    }

    public Object lookupLink(Name name) throws NamingException
    {
        return lookup(name.toString());
    }

    /**
     * Only lookup is supported; listing, binding and subcontext methods throw
     * OperationNotSupportedException.
     */
    public NamingEnumeration list(String name) throws NamingException
    {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration list(Name name) throws NamingException
    {
        throw new OperationNotSupportedException("list");
    }

    public NamingEnumeration listBindings(String name) throws NamingException
    {
        throw new OperationNotSupportedException("listBindings");
    }

    public NamingEnumeration listBindings(Name name) throws NamingException
    {
        throw new OperationNotSupportedException("listBindings");
    }

    public void bind(String name, Object obj) throws NamingException
    {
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
        return PARSER;
    }

    public NameParser getNameParser(Name name) throws NamingException
    {
        return PARSER;
    }

    public String composeName(String name, String prefix) throws NamingException
    {
        // Name "Cart" with prefix "ejb" gives "ejb/Cart".
        return composeName(new CompositeName(name), new CompositeName(prefix)).toString();
    }

    public Name composeName(Name name, Name prefix) throws NamingException
    {
        // Cloned so that addAll doesn't change the caller's prefix.
        Name result = (Name)prefix.clone();
        result.addAll(name);
        return result;
    }

    public Object addToEnvironment(String propName, Object propVal) throws NamingException
    {
        // Changes only this context's copy, not the table passed to the constructor.
        return _environment.put(propName, propVal);
    }

    public Object removeFromEnvironment(String propName) throws NamingException
    {
        return _environment.remove(propName);
    }

    public Hashtable getEnvironment() throws NamingException
    {
        // A copy, so callers can't change this context's environment through it.
        return (Hashtable)_environment.clone();
    }

    public void close() throws NamingException
    {
    }

    public String getNameInNamespace() throws NamingException
    {
        return "";
    }

    /**
     * One stateless parser serves every name; names are flat composite names split at '/'.
     */
    private static final NameParser PARSER = new NameParser()
    {
        public Name parse(String name) throws NamingException
        {
            return new CompositeName(name);
        }
    };

    private static NamingException namingException(String name, Exception cause)
    {
        // The message is the failing name or URL, and the root cause keeps the original exception.
        NamingException ne = new NamingException(name);
        ne.setRootCause(cause);
        return ne;
    }
}
