/*
 * A CORBA ORB that supports only reference lookup and stringified references.
 * resolve_initial_references maps "NameService", "TransactionCurrent" and "SSLServiceProvider" to
 * a naming context, a transaction current or an SSL provider. string_to_object turns "IOR:"
 * strings, "://" URLs and slash-containing server-relative names into references. The URL and
 * server-relative paths both end in create, which picks credentials and asks a Manager for a
 * Session that creates the named object. Every lookup reads _props, so set_parameters must run
 * first for its values to apply. Whether the process is a client is decided on each call from the
 * process server name.
 */
package com.sybase.CORBA;

import SessionManager.Factory;
import SessionManager.FactoryHelper;
import SessionManager.Manager;
import SessionManager.Session;

import com.sybase.djc.Component;
import com.sybase.djc.org.omg.CosTransactions.Current;
import com.sybase.djc.org.omg.CosTransactions.CurrentHelper;
import com.sybase.djc.ots.ClntCurrentImpl;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.client.ClientNamingContext;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.rmi.iiop.client.UrlInfo;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

import java.applet.Applet;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.NO_PERMISSION;
import org.omg.CORBA.ORBPackage.InvalidName;
import org.omg.CORBA.SystemException;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CosNaming.NameComponent;
import org.omg.CosNaming.NamingContext;

public class ORB
    extends org.omg.CORBA.ORB
{
    //---------------------------------------------------------------------------------------------
    // consts

    public  static final byte[] MANAGER_OBJECT_KEY = new byte[] {'M', 0};
    /**
     * Returned by list_initial_services; only NameService is listed, although
     * resolve_initial_references also accepts TransactionCurrent and SSLServiceProvider.
     */
    private static final String[] INITIAL_SERVICES = new String[] {"NameService"};

    /**
     * Manager of the local process (iiop://0:0), used to create objects for server-relative
     * names.
     */

    private static final Manager LOCAL_MANAGER =
        (Manager)new ORB().string_to_object("iiop://0:0");

    //---------------------------------------------------------------------------------------------
    // data

    private Properties _props = new Properties();
    /**
     * Caches for the principal and credentials read lazily from _props by their getters; once
     * non-null they are not re-read, so later set_parameters calls do not change them.
     */
    private String _securityPrincipal = null;
    private String _securityCredentials = null;

    //---------------------------------------------------------------------------------------------
    //

    public String[] list_initial_services()
    {
        // The shared constant array itself is returned, so a caller that modifies it changes what
        // every later call sees.
        return INITIAL_SERVICES;
    }

    /**
     * Dispatches on the service name; each branch may behave differently for clients and servers,
     * as judged by isClient, and any unlisted name ends in BAD_PARAM.
     */
    public org.omg.CORBA.Object resolve_initial_references(String name)
        throws InvalidName
    {
        if (name.equals("NameService"))
        {
            // Unless "nameServiceURL" is set, the defaults are:
            //
            //      server side: iiop://0:0
            //      client side: iiop://<local_host>:2000

            boolean client = isClient();
            String url = null;

            if (_props != null)
            {
                // A missing nameServiceURL property leaves url null, which selects the defaults
                // below.
                url = _props.getProperty("nameServiceURL");
            }

            if (url == null)
            {
                url = client ? ("iiop://" + ProcessInfo.getHostName() + ":2000") : "iiop://0:0";
            }

            // A corbaname URL is resolved through a client naming context rather than through
            // NameServiceProxy.
            if (url.startsWith("corbaname:"))
            {
                // Obtain the server naming context through a client naming context
                // and return a NamingContext stub referring to it.
                Properties ncProps = new Properties();
                // The copy keeps _props unchanged, and putAll runs before put so the corbaname URL
                // wins over any provider URL already in _props.
                ncProps.putAll(_props);
                ncProps.put("java.naming.provider.url", url);
                ClientNamingContext nc = ClientNamingContext.getInstance(
                    ncProps);

                com.sybase.djc.rmi.iiop.ObjectRef ncRef = (com.sybase.djc.rmi.iiop.ObjectRef)(nc
                    .getServerNamingContext());

                // A fresh NamingContext stub is given the client naming context and the server
                // context's IOR, so calls on it reach the server naming context.
                NamingContext ncResult = (NamingContext)StubFactory.getInstance()
                    .getStub(NamingContext.class);
                com.sybase.djc.rmi.iiop.ObjectRef ncResultRef =
                    (com.sybase.djc.rmi.iiop.ObjectRef)ncResult;

                ncResultRef.$setNamingContext(nc);
                ncResultRef.$setIOR(ncRef.$getIOR());

                return ncResult;
            }

            // Every other URL, including the defaults, is served by a NameServiceProxy built from
            // the URL and _props.
            return NameServiceProxy.getInstance(url, _props);
        }
        else if (name.equals("TransactionCurrent"))
        {
            // On a client, the server's CosTransactions/Current is looked up through the name
            // service and attached to the client-side ClntCurrentImpl singleton, which is what the
            // caller receives.
            if (isClient())
            {
                if (_props == null)
                {
                    throw new BAD_PARAM("NameServiceURL not specified for component = " + name);
                }

                // get NamingContext
                NamingContext nContext = (NamingContext)resolve_initial_references("NameService");

                // Get ClntCurrent instance
                ClntCurrentImpl cur = ClntCurrentImpl.getInstance();

                // resolve CosTransactions/Current from NamingContext
                NameComponent[] nComp = new NameComponent[] {
                    new NameComponent("CosTransactions/Current", "")};
                Current srvCur = null;

                try
                {
                    // Naming failures from this resolve are converted into BAD_PARAM by the catch
                    // blocks below.
                    org.omg.CORBA.Object obj = nContext.resolve(nComp);

                    // if NamingContext is from local node
                    if (nContext instanceof NameServiceProxy)
                    {
                        // Create helper
                        Factory fac = FactoryHelper.narrow(obj);

                        // call create method on it using reflection
                        try
                        {
                            // A factory from the local name service proxy is asked, by reflection,
                            // for create(String, String) on its runtime class, with the principal
                            // and credentials from _props; either may be null if the property is
                            // absent.
                            Class facClass = fac.getClass();

                            Class[] paramType = new Class[] {String.class, String.class};
                            Method m = facClass.getMethod("create", paramType);

                            Object[] args = new Object[] {
                                _props.getProperty("java.naming.security.principal"),
                                _props.getProperty("java.naming.security.credentials")};

                            // The factory result is narrowed to a transaction Current.
                            org.omg.CORBA.Object temp = (org.omg.CORBA.Object)m.invoke(fac, args);

                            srvCur = CurrentHelper.narrow(temp);
                        }
                        catch (IllegalAccessException ia)
                        {
                            // Each reflection failure is printed and turned into the same
                            // BAD_PARAM, so callers cannot tell the three causes apart.
                            ia.printStackTrace();
                            throw new BAD_PARAM("failed to create helper");
                        }
                        catch (NoSuchMethodException e)
                        {
                            e.printStackTrace();
                            throw new BAD_PARAM("failed to create helper");
                        }
                        catch (java.lang.reflect.InvocationTargetException e)
                        {
                            e.printStackTrace();
                            throw new BAD_PARAM("failed to create helper");
                        }
                    }
                    else
                    {
                        // A remote naming context is expected to hold a Current directly, so it is
                        // narrowed without a factory call.
                        srvCur = CurrentHelper.narrow(obj);
                    }
                }
                catch (org.omg.CosNaming.NamingContextPackage.NotFound notFound)
                {
                    // The message carries the requested service name together with the naming
                    // exception's message.
                    throw new BAD_PARAM("name = " + name
                                        + ":" + notFound.getMessage());
                }
                catch (org.omg.CosNaming.NamingContextPackage.CannotProceed cannotProceed)
                {
                    throw new BAD_PARAM("name = " + name
                                        + ":" + cannotProceed.getMessage());
                }
                catch (org.omg.CosNaming.NamingContextPackage.InvalidName invalidName)
                {
                    throw new BAD_PARAM("name = " + name
                                        + ":" + invalidName.getMessage());
                }

                // set srvCurrent to the CosTransactions/Current
                cur.setSrvCurrent(srvCur);
                // return the TransactionCurrent to the client
                return (org.omg.CORBA.Object)cur;
            }
            else
            {
                // to server

                String implClass = "com.sybase.djc.ots.SrvCurrentImpl";
                // On a server, the SrvCurrentImpl component is loaded by class name and the object
                // reference of its instance is returned.
                Component rec = Component.forName(implClass);
                RemoteInterface ri = (RemoteInterface)rec.getInstance();
                return ri.$getObjectRef();
            }
        }
        else if (name.equals("SSLServiceProvider"))
        {
            // The SSL provider is loaded by class name and exists only on clients; servers get
            // NO_PERMISSION.
            if (isClient())
            {
                String implClass = "com.sybase.jaguar.security.client.SSLServiceProviderImpl";
                Component rec = Component.forName(implClass);
                return (org.omg.CORBA.Object)rec.getInstance();
            }
            else
            {
                // not available in the server
                throw new NO_PERMISSION();
            }
        }
        else
        {
            // Any other name, including names differing only in case, is rejected.
            throw new BAD_PARAM("name = " + name);
        }
    }

    /**
     * A process without a server name is treated as a client.
     */
    public boolean isClient()
    {
        // Read on every call, not cached, so a server name set later switches this ORB to server
        // behaviour.
        String srvName = ProcessInfo.getServerName();
        return ((srvName == null) || (srvName.length() == 0));
    }

    /**
     * Only this library's ObjectRef can be stringified; null is rejected with BAD_PARAM("null"),
     * and any other type with BAD_PARAM naming its class.
     */
    public String object_to_string(org.omg.CORBA.Object object)
    {
        if (object == null)
        {
            throw new BAD_PARAM("null");
        }

        if (object instanceof com.sybase.djc.rmi.iiop.ObjectRef)
        {
            com.sybase.djc.rmi.iiop.ObjectRef ref = (com.sybase.djc.rmi.iiop.ObjectRef)object;
            return ref.$getIORString();
        }
        else
        {
            throw new BAD_PARAM(object.getClass().getName());
        }
    }

    /**
     * The three accepted forms are checked in order: "IOR:" prefix, then "://", then '/'; a string
     * with none of them is rejected.
     */
    public org.omg.CORBA.Object string_to_object(String string)
    {
        if (string.startsWith("IOR:"))
        {
            return com.sybase.djc.rmi.iiop.ObjectRef.$getObjectFromIOR(string);
        }
        else
        {
            // Assume it is a url of some sort, or a server-relative name

            if (string.indexOf("://") != -1)
            {
                // url
                try
                {
                    String url = StringUtil.beforeFirst(";", string);
                    // UrlInfo supplies the host, port, protocol, object key and optional username
                    // and password used below.
                    UrlInfo urlInfo = UrlInfo.getInstance(url);
                    String objectKey = urlInfo.getObjectKey();

                    // The stub targets the URL host and port but always uses MANAGER_OBJECT_KEY;
                    // the URL's own object key only decides what is returned afterwards.
                    Manager manager = (Manager)StubFactory.getInstance().getStub(Manager.class);
                    com.sybase.djc.rmi.iiop.ObjectRef ref =
                        (com.sybase.djc.rmi.iiop.ObjectRef)manager;

                    ref.$setHost(urlInfo.getHost());
                    ref.$setPort(urlInfo.getPort());
                    ref.$setObjectKey(MANAGER_OBJECT_KEY);

                    ref.$setIiopStyle(com.sybase.djc.rmi.iiop.ObjectRef.IIOP_STYLE_CTS);

                    ref.$setProtocol(urlInfo.getProtocol());

                    Properties ncProps = new Properties();
                    // Because put runs before putAll, a managerOnly entry already in _props
                    // overrides this "true".
                    ncProps.put("managerOnly", "true");
                    ncProps.putAll(_props);

                    ClientNamingContext nc = ClientNamingContext
                        .getInstance(ncProps);

                    ref.$setNamingContext(nc);

                    // ManagerProxy receives the full original string, not only the parsed URL
                    // part.
                    Manager mp = ManagerProxy.getInstance(manager, _props, string);

                    // A NameService key returns the manager proxy itself, or a session when the
                    // URL carries a username; any other key creates that object through create.
                    if (objectKey.equals("NameService"))
                    {
                        if (urlInfo.getUsername() != null)
                        {
                            return mp.createSession(urlInfo.getUsername(), urlInfo.getPassword());
                        }
                        else
                        {
                            return mp;
                        }
                    }
                    else
                    {
                        return create(mp, objectKey, urlInfo.getUsername(), urlInfo.getPassword());
                    }
                }
                catch (Exception ex)
                {
                    // CORBA system exceptions pass through unchanged. All others become BAD_PARAM
                    // carrying the stack trace.
                    if (ex instanceof SystemException)
                    {
                        // CORBA system exceptions, including NO_PERMISSION from create, pass
                        // through unchanged.
                        throw (SystemException)ex;
                    }
                    else
                    {
                        throw new BAD_PARAM("invalid object url"
                                            + "; exception = " + ExceptionUtil.getStackTrace(ex));
                    }
                }
            }
            else if (string.indexOf('/') != -1)
            {
                // Server-relative, so use the local manager
                return create(LOCAL_MANAGER, string, null, null);
            }
            else
            {
                // For example, "MyComponent" has neither "://" nor '/' and is rejected.
                throw new BAD_PARAM(string);
            }
        }
    }

    /**
     * Fills in missing credentials, opens a session on the given manager and creates the named
     * object in it; a new session is opened on each call.
     */
    private org.omg.CORBA.Object create(Manager manager, String objectKey, String username,
                                        String password)

    {
        // A null or empty username triggers credential selection; a supplied username is used as
        // given.
        if ((username == null) || (username.length() == 0))
        {
            if (isClient())
            {
                // Clients must give a username, as in a URL with user info; they never borrow a
                // subject or the system user.
                throw new NO_PERMISSION();
            }
            SimpleSubject ss = SimpleSubject.getCurrent();
            // Keys under "Jaguar/" or "FenreTra/" are created with the caller's credentials only
            // if that caller holds admin-role; otherwise the system user is used. For example, a
            // server caller without admin-role asking for "Jaguar/X" gets getSystemUser.
            if (objectKey.startsWith("Jaguar/") || objectKey.startsWith("FenreTra/"))
            {
                // Must be able to create certain objects irrespective of the caller.
                if ((ss != null) && ss.getUser().hasRole("admin-role"))
                {
                    username = ss.getUsername();
                    password = ss.getPassword();
                }
                else
                {
                    username = getSystemUser();
                    password = getSystemPassword();
                }
            }
            else if (ss == null)
            {
                // Other keys on a server need a current subject; without one the call fails with
                // BAD_PARAM.
                throw new BAD_PARAM();
            }
            else
            {
                username = ss.getUsername();
                password = ss.getPassword();
            }
        }

        // On a server, the "[unauthenticated]" user may not create objects, even if named
        // explicitly in a URL.
        if (!isClient() && username.equals("[unauthenticated]"))
        {
            throw new NO_PERMISSION();
        }

        Session session = manager.createSession(username, password);
        return session.create(objectKey);
    }

    /**
     * Lazily reads java.naming.security.principal from _props and keeps the first non-null value.
     */
    private String getSecurityPrincipal()
    {
        if (_securityPrincipal == null)
        {
            _securityPrincipal = _props.getProperty("java.naming.security.principal");
        }
        return _securityPrincipal;
    }

    /**
     * Lazily reads java.naming.security.credentials from _props and keeps the first non-null
     * value.
     */
    private String getSecurityCredemtials()
    {
        if (_securityCredentials == null)
        {
            _securityCredentials = _props.getProperty("java.naming.security.credentials");
        }
        return _securityCredentials;
    }

    //---------------------------------------------------------------------------------------------
    //

    public org.omg.CORBA.NVList create_list(int x)
    {
        // Dynamic invocation, TypeCode construction, Any and stream creation, get_current and
        // connect/disconnect are all unsupported; each of these operations throws NO_IMPLEMENT.
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.NVList create_operation_list(org.omg.CORBA.OperationDef x)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.NamedValue create_named_value(String x, org.omg.CORBA.Any y, int z)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.ExceptionList create_exception_list()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.ContextList create_context_list()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Context get_default_context()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Environment create_environment()
    {
        throw new NO_IMPLEMENT();
    }

    public void send_multiple_requests_oneway(org.omg.CORBA.Request[] x)
    {
        throw new NO_IMPLEMENT();
    }

    public void send_multiple_requests_deferred(org.omg.CORBA.Request[] x)
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * Deferred-response polling is unsupported, like the deferred send above.
     */
    public boolean poll_next_response()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Request get_next_response()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_struct_tc(String x, String y,
                                                   org.omg.CORBA.StructMember[] z)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_union_tc(String x, String y, org.omg.CORBA.TypeCode z,
                                                  org.omg.CORBA.UnionMember[] u)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_enum_tc(String x, String y, String[] z)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_alias_tc(String x, String y, org.omg.CORBA.TypeCode z)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_exception_tc(String x, String y,
                                                      org.omg.CORBA.StructMember[] z)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_interface_tc(String x, String y)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_string_tc(int x)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_wstring_tc(int x)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_fixed_tc(short x, short y)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_sequence_tc(int x, org.omg.CORBA.TypeCode y)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_recursive_sequence_tc(int x, int y)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_array_tc(int x, org.omg.CORBA.TypeCode y)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode create_recursive_tc(String x)
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * Only resolve_initial_references supplies currents such as TransactionCurrent; this generic
     * accessor does not.
     */
    public org.omg.CORBA.Current get_current()
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.TypeCode get_primitive_tc(TCKind x)
    {
        throw new NO_IMPLEMENT();
    }

    public org.omg.CORBA.Any create_any()
    {
        throw new NO_IMPLEMENT();
    }

    public OutputStream create_output_stream()
    {
        throw new NO_IMPLEMENT();
    }

    /**
     * Servants cannot be registered with this ORB; connect and disconnect both throw NO_IMPLEMENT.
     */
    public void connect(org.omg.CORBA.Object x)
    {
        throw new NO_IMPLEMENT();
    }

    public void disconnect(org.omg.CORBA.Object x)
    {
        throw new NO_IMPLEMENT();
    }

    //---------------------------------------------------------------------------------------------

    public static String getSystemUser()
    {
        // The system credentials come from the SecurityManager singleton; create uses them for
        // privileged key prefixes when the caller lacks admin-role.
        return com.sybase.djc.security.SecurityManager.getInstance().getSystemUsername();
    }

    public static String getSystemPassword()
    {
        return com.sybase.djc.security.SecurityManager.getInstance().getSystemPassword();
    }

    /**
     * Properties are applied first and command-line flags second, so a flag overrides a property
     * of the same name. For example, property "com.sybase.CORBA.NameServiceURL"=X becomes
     * "nameServiceURL"=X, and a later "-com.sybase.CORBA.NameServiceURL Y" replaces it with Y.
     */
    protected void set_parameters(String[] args, Properties props)
    {
        Iterator i = props.entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry entry = (Map.Entry)i.next();
            String name = (String)entry.getKey();
            String value = (String)entry.getValue();

            // Unprefixed property names are stored as well, only without stripping.
            if (name.startsWith("com.sybase.CORBA."))
            {
                // strip the com.sybase.CORBA. prefix
                name = name.substring("com.sybase.CORBA.".length());
            }

            set(_props, name, value);
        }

        if (args != null)
        {
            int n = args.length;
            for (int index = 0; index < n; index++)
            {
                String arg = args[index];
                // Only arguments with the dashed prefix are read; all others are skipped.
                if (arg.startsWith("-com.sybase.CORBA."))
                {
                    arg = arg.substring("-com.sybase.CORBA.".length());
                    // A flag in last position has no value and is ignored.
                    if (index + 1 < n)
                    {
                        // The value is consumed here so it is not scanned again as a flag.
                        index++;
                        String value = args[index];
                        set(_props, arg, value);
                    }
                }
            }
        }
    }

    /**
     * Applet parameters are read only for IdleConnectionTimeout, which is applied after props and
     * so overrides it.
     */
    protected void set_parameters(Applet applet, Properties props)
    {
        // applet will have params of the form "com.sybase.CORBA.xxxx"
        set_parameters((String[])null, props);
        set(applet, _props, "IdleConnectionTimeout");
    }

    private void set(Applet applet, Properties props, String param)
    {
        String fullParamName = "com.sybase.CORBA." + param;
        String value = applet.getParameter(fullParamName);
        // An absent applet parameter leaves _props unchanged.
        if (value != null)
        {
            props.put(param, value);
        }
    }

    protected void set(Properties props, String name, String value)
    {
        // names are stored with a lower-case first letter

        name = StringUtil.getLowerFirst(name);
        // Entries always land in this ORB's _props, whichever Properties object the caller passed.
        _props.put(name, value);
    }
}
