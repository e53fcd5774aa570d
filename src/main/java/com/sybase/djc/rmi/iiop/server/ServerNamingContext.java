package com.sybase.djc.rmi.iiop.server;

import com.sybase.djc.Component;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.org.omg.CosNaming.NameComponent;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.CannotProceed;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.InvalidName;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFound;
import com.sybase.djc.org.omg.CosNaming.NamingContextPackage.NotFoundReason;
import com.sybase.djc.rmi.iiop.HostResolver;
import com.sybase.djc.rmi.iiop.NameServiceOperations;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;

import java.util.List;

import javax.naming.NamingException;

/**
 * The server's naming service as seen by IIOP clients (object key
 * "NameService"): names are resolved in the server's name service, and
 * remote components are returned as object references. Only the resolve
 * operations are implemented.
 */
public abstract class ServerNamingContext implements NameServiceOperations
{
    public static final Component component = new Component(ServerNamingContext.class);

    public ServerNamingContext()
    {
    }

    /**
     * Resolve a name such as [{"a",""},{"b","k"}], looked up as "a/b.k".
     */
    public org.omg.CORBA.Object resolve(NameComponent[] n) throws NotFound, CannotProceed,
            InvalidName
    {
        // A null or empty name is InvalidName rather than NotFound.
        if (n == null || n.length == 0)
        {
            throw new InvalidName();
        }
        StringBuffer name = new StringBuffer();
        for (int i = 0; i < n.length; i++)
        {
            if (i > 0)
            {
                name.append('/');
            }
            name.append(n[i].id);
            // A null or empty kind adds no '.', so [{"a",""},{"b","k"}] becomes "a/b.k".
            if (n[i].kind != null && n[i].kind.length() != 0)
            {
                name.append('.').append(n[i].kind);
            }
        }
        return lookup(name.toString(), n);
    }

    /**
     * Resolve a stringified name such as "a/b.k".
     */
    public org.omg.CORBA.Object resolve_str(String sn) throws NotFound, CannotProceed, InvalidName
    {
        if (sn == null || sn.length() == 0)
        {
            throw new InvalidName();
        }
        // The whole string is one component's id, so NotFound reports it as given.
        return lookup(sn, new NameComponent[] { new NameComponent(sn, "") });
    }

    /**
     * The servers of a host (or cluster partition) id, as a ','-separated
     * list of URLs, by the host resolver registered with ObjectRef. Empty
     * when there is no resolver or the host is unknown.
     */
    public String resolve_host(String hostAndAlias)
    {
        HostResolver resolver = ObjectRef.$getHostResolver();
        if (resolver == null || hostAndAlias == null)
        {
            return "";
        }
        List endpoints;
        try
        {
            endpoints = resolver.resolveHost(hostAndAlias);
        }
        catch (RuntimeException unknownHost)
        {
            return "";
        }
        StringBuffer list = new StringBuffer();
        if (endpoints != null)
        {
            for (int i = 0; i < endpoints.size(); i++)
            {
                if (i > 0)
                {
                    list.append(',');
                }
                list.append(endpoints.get(i));
            }
        }
        return list.toString();
    }

    protected void init()
    {
        // init must run before any lookup; until then _nameService is null.
        _nameService = NameService.getInstance();
    }

    /**
     * Look a name up in the name service. A remote component gives its
     * object reference; any value that is not an object reference is not
     * found.
     */
    protected org.omg.CORBA.Object lookup(String name, NameComponent[] n) throws NotFound
    {
        Object value;
        try
        {
            value = _nameService.lookup(name);
        }
        catch (NamingException notFound)
        {
            // Any naming failure reports missing_node with the whole name, not just the part that
            // failed.
            throw new NotFound(NotFoundReason.missing_node, n);
        }
        // A remote component is checked first, so its object reference is returned rather than the
        // component itself.
        if (value instanceof RemoteInterface)
        {
            return ((RemoteInterface)value).$getObjectRef();
        }
        if (value instanceof org.omg.CORBA.Object)
        {
            return (org.omg.CORBA.Object)value;
        }
        throw new NotFound(NotFoundReason.not_object, n);
    }

    private NameService _nameService;
}
