package com.sybase.djc.rmi.iiop;

import com.sybase.djc.Component;
import com.sybase.djc.SystemException;
import com.sybase.djc.org.omg.IOP.IOR;
import com.sybase.djc.org.omg.IOP.IORHelper;
import com.sybase.djc.org.omg.IOP.ServiceContext;
import com.sybase.djc.org.omg.IOP.TaggedComponent;
import com.sybase.djc.org.omg.IOP.TaggedProfile;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.Connection;
import com.sybase.djc.rmi.iiop.client.LocalConnection;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.UTF8;

import java.util.LinkedList;
import java.util.Properties;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_IMPLEMENT;

/**
 * An IIOP object reference: the repository id, the endpoint (host and port)
 * and the object key of a remote object, plus the client naming context
 * through which it is reached. Generated stubs extend this class and call
 * $connect() for each remote call.<p>
 *
 * Endpoints registered with registerLocalEndpoint are served in this process
 * through a LocalConnection; any other endpoint goes through the connection
 * pool of the naming context.
 */
public class ObjectRef implements org.omg.CORBA.Object
{
    public static final Component component = new Component(ObjectRef.class);

    /** Service context tags and reference styles ("RMI0", "CTS0", "XDT0"). */
    public static final int IIOP_STYLE_RMI = 0x524d4930;
    public static final int IIOP_STYLE_CTS = 0x43545330;
    public static final int IIOP_STYLE_XDT = 0x58445430;

    /** Number of request keys fetched from the cluster service at a time. */
    private static final int REQUEST_KEY_BATCH = 100;

    /**
     * A plain reference made by the component factory; newStub falls back to it when no stub
     * interface can be loaded.
     */
    public static ObjectRef _getInstance()
    {
        return (ObjectRef)component.getInstance();
    }

    /**
     * Register an endpoint ("host:port") as served by this process.
     */
    public static void registerLocalEndpoint(String endpoint)
    {
        _localEndpoints.put(endpoint, Boolean.TRUE);
    }

    public static boolean isLocalEndpoint(String endpoint)
    {
        return _localEndpoints.get(endpoint) != null;
    }

    public static void $registerHostResolver(HostResolver resolver)
    {
        _hostResolver = resolver;
    }

    public static HostResolver $getHostResolver()
    {
        return _hostResolver;
    }

    /**
     * Make a reference from a stringified IOR ("IOR:" followed by the hex digits
     * of the CDR encapsulation of the IOR).
     */
    public static ObjectRef $getObjectFromIOR(String string)
    {
        // The prefix is case sensitive: "ior:..." is rejected.
        if (!string.startsWith("IOR:"))
        {
            throw new BAD_PARAM(string);
        }
        String hex = string.substring(4);
        // Two hex digits make one byte and an odd last digit is ignored. "IOR:0A1F" gives the
        // bytes 0x0A, 0x1F, and "IOR:0A1" gives only 0x0A.
        int n = hex.length() / 2;
        byte[] bytes = new byte[n];
        for (int i = 0; i < n; i++)
        {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0)
            {
                throw new BAD_PARAM(string);
            }
            // E.g. 'F' and '3' give 0xF3, stored as the byte -13.
            bytes[i] = (byte)((hi << 4) | lo);
        }
        CdrInputStream input = CdrInputStream.getInstanceForEncapsulation();
        input.setEncapsulation(bytes);
        IOR ior = IORHelper.read(input);
        // The stub class is chosen from the repository id before $setIOR fills in the rest. The
        // string carries no naming context, so the default one of this process is used.
        ObjectRef ref = newStub(ior.type_id);
        ref.$setIOR(ior);
        ref.$setNamingContext(getDefaultNamingContext());
        return ref;
    }

    /**
     * A stub of the interface named by a repository id, or a plain reference
     * when no such interface can be loaded.
     */
    protected static ObjectRef newStub(String id)
    {
        // Any failure to load the interface or to make its stub gives a plain reference instead of
        // an error.
        try
        {
            Class type = typeOf(id);
            if (type != null)
            {
                return StubFactory.getInstance().getStub(type);
            }
        }
        catch (Exception ignore)
        {
            // no stub for this id: a plain reference is used
        }
        return _getInstance();
    }

    /**
     * The interface named by a repository id, or null when none can be loaded.
     */
    static Class typeOf(String id)
    {
        String className = classNameOf(id);
        Class type = className == null ? null : ThreadContext.loadClassOrReturnNullIfNotFound(className);
        // Only an interface counts; an id naming a concrete class gives null.
        return type != null && type.isInterface() ? type : null;
    }

    /**
     * The class name in a repository id, or null when it names none.
     */
    static String classNameOf(String id)
    {
        String className = null;
        if (id != null)
        {
            // A nonempty name is required before the last colon. "RMI:com.x.Foo:0000000000000000"
            // gives "com.x.Foo", while "RMI::1" gives null.
            if (id.startsWith("RMI:") && id.lastIndexOf(':') > 4)
            {
                className = id.substring(4, id.lastIndexOf(':'));
            }
            else if (id.startsWith("IDL:") && id.lastIndexOf(':') > 4
                     && !id.startsWith("IDL:omg.org/"))
            {
                // "IDL:com/x/Foo:1.0" gives "com.x.Foo". Ids under "IDL:omg.org/" name no class
                // here.
                className = id.substring(4, id.lastIndexOf(':')).replace('/', '.');
            }
        }
        return className;
    }

    // -------------------------------------------------------------------------
    // instance
    // -------------------------------------------------------------------------

    /** The object key, as sent in each request. */
    public byte[] _objectKey;

    private String _id;
    private String _host;
    private int _port;
    private int _protocol = 1;
    private int _iiopStyle;
    private TaggedComponent[] _components;
    private ClientNamingContext _namingContext;
    private String _lastGoodEndPoint;
    private ObjectRef _forwardingAddress;
    private boolean _automaticFailover;
    private ServiceContext _versionContext;
    private boolean _sslSession;

    public ObjectRef()
    {
    }

    /**
     * Get a connection for a call on this reference, ready for writing the
     * parameters. The caller invokes, reads the results and closes it.
     */
    public Connection $connect()
    {
        // When forwarded, the connection is taken for the forwarding reference's endpoint and
        // protocol, but the current object of the connection is still this reference.
        ObjectRef target = (_forwardingAddress != null) ? _forwardingAddress : this;
        String endpoint = target.$getEndpoint();
        Connection conn;
        // An endpoint also counts as local when it is registered without its "ns~" prefix.
        if (isLocalEndpoint(endpoint)
            || isLocalEndpoint(StringUtil.removePrefix(endpoint, "ns~")))
        {
            conn = LocalConnection.$getInstance();
        }
        else
        {
            // The reference's own naming context is preferred; the process default is only built
            // when needed.
            ClientNamingContext nc = $getNamingContext();
            if (nc == null)
            {
                nc = getDefaultNamingContext();
            }
            conn = nc.getConnectionPool().get(target.$getProtocol(), endpoint, target);
        }
        conn.setCurrentObject(this);
        conn.beforeInvoke();
        return conn;
    }

    /**
     * The key that identifies a call for duplicate detection, or null. Only
     * references with automatic failover use keys; they come from the
     * cluster service of the naming context.
     */
    public Object $getRequestKey()
    {
        if (!_automaticFailover || _namingContext == null)
        {
            return null;
        }
        // The key list is static, so all references in the process share it, whatever their naming
        // context. The lock is held while the cluster service is asked, so other callers wait for
        // that batch.
        synchronized (_requestKeys)
        {
            if (_requestKeys.isEmpty())
            {
                String[] keys = _namingContext.getClusterService().getKeys(REQUEST_KEY_BATCH);
                for (int i = 0; i < keys.length; i++)
                {
                    _requestKeys.add(keys[i]);
                }
                // The cluster service returned no keys, so the call goes out without one.
                if (_requestKeys.isEmpty())
                {
                    return null;
                }
            }
            return _requestKeys.removeFirst();
        }
    }

    public String $getID()
    {
        return _id;
    }

    public void $setID(String id)
    {
        _id = id;
    }

    public String $getHost()
    {
        return _host;
    }

    public void $setHost(String host)
    {
        _host = host;
    }

    public int $getPort()
    {
        return _port;
    }

    public void $setPort(int port)
    {
        _port = port;
    }

    public int $getProtocol()
    {
        return _protocol;
    }

    public void $setProtocol(int protocol)
    {
        _protocol = protocol;
    }

    /**
     * The "host:port" endpoint of this reference. A reference made in the
     * server without a host is addressed as "0:0" (this process).
     */
    public String $getEndpoint()
    {
        String host = (_host == null) ? "0" : _host;
        return host + ":" + _port;
    }

    public byte[] $getObjectKey()
    {
        return _objectKey;
    }

    public void $setObjectKey(byte[] objectKey)
    {
        _objectKey = objectKey;
    }

    /**
     * The key of a component is its name, as looked up in the server's
     * name service. "ejb.components.x" is sent as "EJB~x".
     */
    public void $setObjectKey(Class componentClass)
    {
        _objectKey = UTF8.fromString(keyName(componentClass.getName()));
    }

    public void $setObjectKey(Class componentClass, byte[] key)
    {
        $setObjectKey(componentClass.getName(), key);
    }

    /**
     * The key of an instance of a component: "name:key".
     */
    public void $setObjectKey(String name, byte[] key)
    {
        // E.g. name "ejb.components.Cart" with key bytes {1, 2} gives "EJB~Cart", then ':', then
        // 1, 2: eleven bytes in all (8 + 1 + 2). A null key gives the name alone, with no colon.
        byte[] nameBytes = UTF8.fromString(keyName(name));
        if (key == null)
        {
            _objectKey = nameBytes;
            return;
        }
        byte[] objectKey = new byte[nameBytes.length + 1 + key.length];
        System.arraycopy(nameBytes, 0, objectKey, 0, nameBytes.length);
        objectKey[nameBytes.length] = (byte)':';
        System.arraycopy(key, 0, objectKey, nameBytes.length + 1, key.length);
        _objectKey = objectKey;
    }

    private static String keyName(String name)
    {
        if (name.startsWith("ejb.components."))
        {
            // 15 is the length of "ejb.components.".
            return "EJB~" + name.substring(15);
        }
        return name;
    }

    public int $getIiopStyle()
    {
        return _iiopStyle;
    }

    public void $setIiopStyle(int iiopStyle)
    {
        _iiopStyle = iiopStyle;
    }

    public ClientNamingContext $getNamingContext()
    {
        return _namingContext;
    }

    public void $setNamingContext(ClientNamingContext namingContext)
    {
        _namingContext = namingContext;
    }

    public String $getLastGoodEndPoint()
    {
        return _lastGoodEndPoint;
    }

    public void $setLastGoodEndPoint(String endpoint)
    {
        _lastGoodEndPoint = endpoint;
    }

    public ObjectRef $getForwardingAddress()
    {
        return _forwardingAddress;
    }

    public void $setForwardingAddress(ObjectRef ref)
    {
        _forwardingAddress = ref;
    }

    public boolean $getAutomaticFailover()
    {
        return _automaticFailover;
    }

    public void $setAutomaticFailover()
    {
        _automaticFailover = true;
    }

    public ServiceContext $getVersionContext()
    {
        return _versionContext;
    }

    public void $setVersionContext(ServiceContext versionContext)
    {
        _versionContext = versionContext;
    }

    public boolean $hasVersionContext()
    {
        return _versionContext != null;
    }

    public boolean isSSLSession()
    {
        return _sslSession;
    }

    public void _setSSLSession(boolean sslSession)
    {
        _sslSession = sslSession;
    }

    /**
     * The IOR of this reference: the repository id and one IIOP 1.1 profile.
     * In the server, a reference without a host gets the host and port of
     * the listener serving the current request.
     */
    public IOR $getIOR()
    {
        String host = _host;
        int port = _port;
        // Only a reference without a host takes the listener's host and port. With no listener the
        // host is "0" and the reference's own port stays.
        if (host == null)
        {
            ListenerInfo listener = ThreadContext.getDefaultRmiListener();
            if (listener != null)
            {
                host = listener.host;
                port = listener.port;
            }
            else
            {
                host = "0";
            }
        }
        // IIOP 1.1 profile body: version, host, port, object key, components.
        CdrOutputStream output = CdrOutputStream.getInstanceForEncapsulation();
        // IIOP version 1.1, major then minor. $setIOR reads the components only when the minor
        // version is at least 1.
        output.write_octet((byte)1);
        output.write_octet((byte)1);
        output.write_string(host);
        // Ports above 32767 become negative shorts with the same bits, and $setIOR masks them
        // back: 40000 goes out as -25536 and reads back as 40000.
        output.write_ushort((short)port);
        // A null key goes out as an empty sequence.
        output.write_octet_sequence((_objectKey == null) ? new byte[0] : _objectKey);
        TaggedComponent[] components = (_components == null) ? new TaggedComponent[0] : _components;
        output.write_ulong(components.length);
        for (int i = 0; i < components.length; i++)
        {
            output.write_ulong(components[i].tag);
            output.write_octet_sequence(components[i].component_data);
        }
        TaggedProfile profile = new TaggedProfile(TAG_INTERNET_IOP, output.getEncapsulation());
        String id = $getID();
        // A null id goes out as "", and $setIOR keeps its current id for an empty type_id.
        return new IOR((id == null) ? "" : id, new TaggedProfile[] { profile });
    }

    /**
     * Take the repository id, host, port and object key from an IOR.
     */
    public void $setIOR(IOR ior)
    {
        // The id is taken before the profiles are checked, so it changes even when BAD_PARAM
        // follows below.
        if (ior.type_id != null && ior.type_id.length() != 0)
        {
            _id = ior.type_id;
        }
        // Only the first IIOP profile is used; profiles with other tags are skipped.
        for (int i = 0; i < ior.profiles.length; i++)
        {
            TaggedProfile profile = ior.profiles[i];
            if (profile.tag != TAG_INTERNET_IOP)
            {
                continue;
            }
            CdrInputStream input = CdrInputStream.getInstanceForEncapsulation();
            input.setEncapsulation(profile.profile_data);
            // The major version is read and ignored.
            input.read_octet();
            int minor = input.read_octet();
            _host = input.read_string();
            _port = input.read_ushort() & 0xffff;
            _objectKey = input.read_octet_sequence();
            // An IIOP 1.0 profile, or one that ends after the key, leaves no components, so a
            // later $getIOR writes a count of zero.
            if (minor >= 1 && input.hasMoreData())
            {
                int n = input.read_ulong();
                _components = new TaggedComponent[n];
                for (int j = 0; j < n; j++)
                {
                    _components[j] = new TaggedComponent(input.read_ulong(), input.read_octet_sequence());
                }
            }
            else
            {
                _components = null;
            }
            return;
        }
        throw new BAD_PARAM("no IIOP profile: " + ior.type_id);
    }

    public String $getIORString()
    {
        CdrOutputStream output = CdrOutputStream.getInstanceForEncapsulation();
        IORHelper.write(output, $getIOR());
        byte[] bytes = output.getEncapsulation();
        // "IOR:" plus two hex digits per byte.
        StringBuffer s = new StringBuffer(4 + 2 * bytes.length);
        s.append("IOR:");
        for (int i = 0; i < bytes.length; i++)
        {
            // The mask undoes sign extension: the byte -13 (0xF3) gives 'F' then '3'.
            s.append(HEX_DIGITS[(bytes[i] >> 4) & 0xf]);
            s.append(HEX_DIGITS[bytes[i] & 0xf]);
        }
        return s.toString();
    }

    // -------------------------------------------------------------------------
    // org.omg.CORBA.Object
    // -------------------------------------------------------------------------

    public boolean _is_a(String repositoryId)
    {
        // Only an exact match of the repository id counts; base interfaces are not considered, and
        // null gives false.
        return repositoryId != null && repositoryId.equals($getID());
    }

    public boolean _is_equivalent(org.omg.CORBA.Object that)
    {
        if (that == this)
        {
            return true;
        }
        if (!(that instanceof ObjectRef))
        {
            return false;
        }
        ObjectRef ref = (ObjectRef)that;
        // Equivalence means the same endpoint string and the same key bytes; id, protocol and
        // forwarding address do not count. Two null keys are equal.
        return $getEndpoint().equals(ref.$getEndpoint())
            && java.util.Arrays.equals(_objectKey, ref._objectKey);
    }

    public boolean _non_existent()
    {
        return false;
    }

    public int _hash(int maximum)
    {
        int hash = $getEndpoint().hashCode();
        if (_objectKey != null)
        {
            hash = 31 * hash + java.util.Arrays.hashCode(_objectKey);
        }
        // Clearing the sign bit keeps the result in 0..maximum. A maximum of 0 always gives 0; a
        // maximum of -1 divides by zero and throws ArithmeticException.
        return (hash & 0x7fffffff) % (maximum + 1);
    }

    public org.omg.CORBA.Object _duplicate()
    {
        // References are not counted: _duplicate returns the same object and _release does
        // nothing.
        return this;
    }

    public void _release()
    {
    }

    public org.omg.CORBA.Object _get_interface_def()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Request _request(String operation)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Request _create_request(org.omg.CORBA.Context ctx,
                                                 String operation,
                                                 org.omg.CORBA.NVList argList,
                                                 org.omg.CORBA.NamedValue result)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Request _create_request(org.omg.CORBA.Context ctx,
                                                 String operation,
                                                 org.omg.CORBA.NVList argList,
                                                 org.omg.CORBA.NamedValue result,
                                                 org.omg.CORBA.ExceptionList exclist,
                                                 org.omg.CORBA.ContextList ctxlist)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Policy _get_policy(int policyType)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.DomainManager[] _get_domain_managers()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Object _set_policy_override(org.omg.CORBA.Policy[] policies,
                                                     org.omg.CORBA.SetOverrideType setAdd)
    {
        throw new NO_IMPLEMENT();
    }

    public String toString()
    {
        String key = (_objectKey == null) ? "" : UTF8.toString(_objectKey);
        return getClass().getName() + "[" + $getID() + " " + $getEndpoint() + "/" + key + "]";
    }

    // -------------------------------------------------------------------------
    // private
    // -------------------------------------------------------------------------

    private static synchronized ClientNamingContext getDefaultNamingContext()
    {
        // Built once, at first use, from the system properties of that moment; later changes to
        // them are not seen. The method is synchronized so that only one default context is made.
        if (_defaultNamingContext == null)
        {
            // the login this JVM was started with, as an application client has it
            Properties props = new Properties();
            String principal = System.getProperty("java.naming.security.principal");
            if (principal != null)
            {
                props.put("java.naming.security.principal", principal);
                // The credentials default to "" only when a principal is set; without a principal
                // neither property is passed.
                props.put("java.naming.security.credentials", System.getProperty("java.naming.security.credentials", ""));
            }
            _defaultNamingContext = ClientNamingContext.getInstance(props);
        }
        return _defaultNamingContext;
    }

    private static final int TAG_INTERNET_IOP = 0;

    private static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    private static ConcurrentHashMap _localEndpoints = new ConcurrentHashMap();

    private static HostResolver _hostResolver;

    private static ClientNamingContext _defaultNamingContext;

    private static LinkedList _requestKeys = new LinkedList();
}
