package com.sybase.djc.naming;

import com.sybase.djc.Component;
import com.sybase.djc.connector.AdministeredObject;
import com.sybase.djc.jit.JitComponent;
import com.sybase.djc.jit.JitRemove;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.mail.MailSession;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.rmi.iiop.ObjectRef;
import com.sybase.djc.rmi.iiop.RemoteInterface;
import com.sybase.djc.rmi.iiop.client.StubFactory;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.security.SecurityDomain;
import com.sybase.djc.security.SimpleSubject;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.ArrayUtil;
import com.sybase.djc.util.ConcurrentHashMap;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.ExceptionUtil;
import com.sybase.djc.util.FastThreadLocal;
import com.sybase.djc.util.JavaClass;
import com.sybase.djc.util.JavaIdentifier;
import com.sybase.djc.util.ListUtil;
import com.sybase.djc.util.MapEntryVisitor;
import com.sybase.djc.util.NamedClassLoader;
import com.sybase.djc.util.NamedValueList;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;
import com.sybase.djc.util.ThreadContext;
import com.sybase.djc.util.ThreadUtil;
import com.sybase.djc.ws.client.WebService;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.Vector;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.NamingException;

/**
 * Context in which lookups in a single component or package take place.
 * A NamingContext encapsulates a local naming context and a PackageInfo.
 *
 */

//@SA@
public abstract class NamingContext
{
    //
    //
    // SINGLETON CONTEXT FACTORY METHODS.
    //
    //

    public static final Component component= new Component(NamingContext.class);

    // Singleton factory method, with cache.

    public static final NamingContext getInstance(Class baseClass)
    {
        // Lookup and creation share the lock on _contextMap, so two threads asking for the same
        // base class get one context. The key is the class name, not the Class, so a reloaded
        // class with the same name reuses the cached context until refreshInstance or
        // removeInstance drops it.
        synchronized (_contextMap) {
            NamingContext context= (NamingContext)_contextMap.get(baseClass.getName());
            if (context == null) {
                Component c= Component.forClass(baseClass);
                context= (NamingContext)component.getInstance();
                // The context goes into the cache before init runs. init can reach getInstance
                // again, for example for the package context or for the NameService, and finds
                // this entry instead of recursing without end. Another thread cannot see it half
                // built, because it would have to hold the same lock.
                _contextMap.put(baseClass.getName(), context);
                context.init(c);
            }
            return context;

        }
    }

    // Refresh instance of naming context for this base class.

    public static final NamingContext refreshInstance(Class baseClass)
    {
        // The whole refresh holds _contextMap. Java monitors are reentrant, so the nested
        // getInstance calls below do not deadlock.
        synchronized (_contextMap) {
            NamingContext context= (NamingContext)_contextMap.get(baseClass.getName());
            String pkgName=null;
            if (context != null) {
                _contextMap.remove(baseClass.getName());
                // pkgName is the base class name without its last segment. For "a.b.PackageInfo"
                // it is "a.b". The startsWith test below also matches sibling names such as
                // "a.bc.X", because no dot is appended.
                pkgName=StringUtil.beforeLast(".",baseClass.getName());
                // remove from context map any naming contexts
                // that are part of the same package, because
                // we will have to rebind them anyway.
                Iterator i = _contextMap.entrySet().iterator();
                while (i.hasNext()) {
                    Map.Entry entry = (Map.Entry)i.next();
                    String name = (String)entry.getKey();
                    if (name.startsWith(pkgName))
                        i.remove();
                }
                // The package entries and the Component reference are cleared first, so the
                // getInstance below builds a fresh context from the current properties.
                Component.removeReference(baseClass);
            }
            // refreshWSInstance itself calls getInstance, so the new context is created and cached
            // here. The getInstance call that follows only reads it back.
            refreshWSInstance(baseClass);
            NamingContext refreshedContext = getInstance(baseClass);
            // The old context keeps its list of referring contexts. It is used to move fresh
            // bindings from the new context into them, and is skipped when no context was cached.
            if (context != null) {
                // referingContexts only exist if the binds in this context
                // point back to the map in this context
                context.refreshReferingContexts (pkgName, refreshedContext);
            }
            return refreshedContext;
        }
    }

    private static final void refreshWSInstance(Class baseClass)
    {
        NamingContext nc= getInstance(baseClass);
        Component c= Component.forClass(baseClass);
        PropertyMap props= c.getProperties();
        String value= "";
        String typeName= "";
        String remainder= "";

        // Web service bindings are refreshed in two passes, like init. Non-component bindings come
        // first, then component and interface bindings. TreeMap iterates each pass in sorted key
        // order. Only values typed "com.sybase.djc.ws.client.WebService" are acted on.
        Iterator i= new TreeMap(props).entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry= (Map.Entry)i.next();
            String property= (String)entry.getKey();
            value= (String)entry.getValue();
            // A bind property with a null value is treated as a configuration error and stops the
            // whole refresh.
            if (value == null) {
                throw new NullPointerException(component + ", property = " + property);
            }
            if (property.startsWith("bind:") &&
                !value.startsWith("component") &&
                !value.startsWith("interface")) {
                String name= property.substring(5);
                typeName= "";
                remainder= "";
                int colon= value.indexOf(':');
                if (colon != - 1) {
                    // bind to an object with an explicitly specified type
                    typeName= value.substring(0,colon).trim();
                    remainder= value.substring(colon + 1).trim();
                }
                if (typeName.equals("com.sybase.djc.ws.client.WebService")) {
                    ClassLoader restore= Thread.currentThread().getContextClassLoader();
                    // The web service is built under the refreshed class's loader. The old loader
                    // is not restored if rebindWebService throws, because no finally block is used
                    // here.
                    Thread.currentThread().setContextClassLoader(baseClass.getClassLoader());
                    nc.rebindWebService(name,remainder);
                    Thread.currentThread().setContextClassLoader(restore);
                }
            }
        }

        // For component or interface values the type prefix is "component" or "interface". In
        // practice this pass rarely matches the WebService type, but it keeps the same ordering as
        // init.
        Iterator j= new TreeMap(props).entrySet().iterator();
        while (j.hasNext()) {
            Map.Entry entry= (Map.Entry)j.next();
            String property= (String)entry.getKey();
            value= (String)entry.getValue();
            if (value == null) {
                throw new NullPointerException(component + ", property = " + property);
            }
            if (property.startsWith("bind:") &&
                (value.startsWith("component") || value.startsWith("interface"))) {
                String name= property.substring(5);
                typeName= "";
                remainder= "";
                int colon= value.indexOf(':');
                if (colon != - 1) {
                    // bind to an object with an explicitly specified type
                    typeName= value.substring(0,colon).trim();
                    remainder= value.substring(colon + 1).trim();
                }
                if (typeName.equals("com.sybase.djc.ws.client.WebService")) {
                    ClassLoader restore= Thread.currentThread().getContextClassLoader();
                    Thread.currentThread().setContextClassLoader(baseClass.getClassLoader());
                    nc.rebindWebService(name,remainder);
                    Thread.currentThread().setContextClassLoader(restore);
                }
            }
        }
    }

    /**
     * The context's own active bindings are removed first. Then every cached context whose class
     * name starts with the package prefix has its scheduled tasks stopped and is evicted. Returns
     * null when nothing was cached for baseClass.
     */
    public static final NamingContext removeInstance(final Class baseClass)
    {
        synchronized (_contextMap) {
            NamingContext context= (NamingContext)_contextMap.get(baseClass.getName());
            if (context != null) {
                _contextMap.remove(baseClass.getName());
                Component.removeReference(baseClass);
                context.removeBindings();
            }

            // remove from context map any naming contexts
            // that are part of the same package, because
            // they are no longer valid.
            String pkgName= StringUtil.beforeLast(".",baseClass.getName());
            // The map is cloned before iterating, so the remove calls on _contextMap do not
            // invalidate the iterator.
            Map cloneMap= (Map)_contextMap.clone();
            Iterator i= cloneMap.entrySet().iterator();
            while (i.hasNext()) {
                Map.Entry entry= (Map.Entry)i.next();
                String name= (String)entry.getKey();
                if (name.startsWith(pkgName)) {
                    TaskScheduler.getInstance().stopComponent(name);
                    _contextMap.remove(name);
                }
            }
            return context;
        }
    }

    /*
     * remove all bindings with this context
     */
    public void removeBindings()
    {
        // The scope is captured in a final local so the anonymous visitor can use it.
        final String scope = _logContext;
        _map.visitAll(new MapEntryVisitor() {
            public void visit(Map.Entry entry)
            {
                String name = (String) entry.getKey();
                // This is the scope string exactly as _logContext holds it, including the trailing
                // ": ". bind records bindings with that suffix stripped, so the two forms differ.
                NameBinding.removeActive(name, scope);
            }
        });
    }

    //
    //
    // STATIC MEMBERS.
    //
    //

    private static FastThreadLocal _current= new FastThreadLocal();

    // Cached naming contexts mapped by base class name.

    private static HashMap _contextMap= new HashMap();

    // Use quiet and verbose modes?

    private static boolean _quiet= component.quiet();
    /**
     * Both flags are read once when the class loads. Changes made later to the component's quiet
     * or verbose setting are not seen.
     */
    private static boolean _verbose= component.verbose();

    //
    //
    // INSTANCE MEMBERS.
    //
    //

    // Component specifying lookup context.

    private Component _contextComponent;

    // Parent naming context (in which package level bindings are looked up).

    private NamingContext _packageContext;

    // Log context string.

    private String _logContext;

    // Binding map.

    private ConcurrentHashMap _map= new ConcurrentHashMap();
    /**
     * Maps a binding name to the value string whose bind failed. That value allows exactly one
     * retry at lookup time; see failedBindings.
     */
    private ConcurrentHashMap _failedBindings= new ConcurrentHashMap();

    // Map of referring package/component naming contexts.

    private ConcurrentHashMap _otherReferingContexts= new ConcurrentHashMap();

    // JACC context for components in this naming context:
    //
    // * for EJBs, "ejbjar-<package>"
    // * for web apps, "webapp-<package>"
    //

    private String _jaccContextID;

    // Name of EJB associated with context when applicable.

    private String _ejbName;

    // Name of package associated with context when applicable.

    private String _packageName;

    // Name of servlet associated with context when applicable.

    private String _servletName;

    // Role prefix associated with package.

    private String _rolePrefix;

    //
    //
    // CONTEXT MANAGEMENT METHODS.
    //
    //

    public static final NamingContext getCurrent()
    {
        return (NamingContext)_current.get();
    }

    /**
     * Returns the previous context, which the caller must pass to pop, normally in a finally
     * block. Otherwise the thread keeps the wrong current context.
     */
    public static final NamingContext push(NamingContext that)
    {
        NamingContext restore= getCurrent();
        _current.set(that);
        return restore;
    }

    public static void pop(NamingContext restore)
    {
        _current.set(restore);
    }

    /**
     * NamingContext remembers NamingContexts of referring contexts
     * (where referring context means this context contains bindings
     * bound to it) so that it can refresh its bindings in the refering
     * context when it is refreshed
     */
    public void addReferingContext(NamingContext context)
    {
        // Keyed by toString(). Contexts with equal strings collapse to one entry, and the first
        // one registered is kept.
        if (_otherReferingContexts.get(context.toString()) == null) {
            _otherReferingContexts.put(context.toString(), context);
        }
    }

    /**
     * NamingContext refreshes the bindings in its refering contexts. It must
     * also remove any existing bindings to stale definitions of refered components
     * in the referring context.
     */
    public void refreshReferingContexts (final String pkgName, final NamingContext refreshedContext)
    {
        // Each referring context first loses bindings whose implementation class, with the "_DJC"
        // subclass suffix removed, lies in the refreshed package. It then gets the refreshed
        // context's local and remote objects copied in.
        if (_otherReferingContexts.size() == 0)
            return;
        Vector allEntries = new Vector();
        // A snapshot is taken into a Vector, because entries are removed from
        // _otherReferingContexts inside the loop.
        _otherReferingContexts.visitAll(allEntries);
        Enumeration e = allEntries.elements();
        while (e.hasMoreElements()) {
            Map.Entry entry = (Map.Entry)e.nextElement();
            String name = (String)entry.getKey();
            NamingContext context = (NamingContext)entry.getValue();
            ConcurrentHashMap bindingsMap = context.getMap();
            final ArrayList bindingsToRemove = new ArrayList();

            // remove stale bindings
            bindingsMap.visitAll(new MapEntryVisitor() {
                public void visit(Map.Entry entry)
                {
                    String name = (String)entry.getKey();
                    Object value = entry.getValue();
                    Class bc = value.getClass();
                    // Only generated "_DJC" subclasses are checked. Their superclass carries the
                    // real component class name used to find the package.
                    if (bc.getName().endsWith("_DJC")) {
                        bc = bc.getSuperclass();
                        String bcName = bc.getName();
                        if (bcName.startsWith("ejb.components.") || bcName.startsWith("web.components.")) {
                            String thePackageName = JavaClass.getPackagePrefix(bcName);
                            // The match must be exact. Bindings from sibling packages that only
                            // share a prefix stay in place.
                            if (thePackageName.equals(pkgName))
                                bindingsToRemove.add(name);
                        }
                    }
                }
            });
            Iterator i = bindingsToRemove.iterator();
            while (i.hasNext()) {
                 // remove bindings that refer to classes in refreshed package
                 String bindingName = (String)i.next();
                 bindingsMap.remove(bindingName);
            }
            // The entry is removed before copying. The copy methods add the context back through
            // addReferingContext if anything is copied.
            _otherReferingContexts.remove(name);
            refreshedContext.copyObjectsWithLocalInterface(bindingsMap, context);
            refreshedContext.copyObjectsWithRemoteInterface(bindingsMap, context);
        }
    }


    //
    //
    // MANAGMENT METHODS.
    //
    //

    // Binds the package at the startup of the server.
    // Failure is treated according to the onStartFailure property of the package.

    public void bindPackage(String packageName)
    {
        ClassLoader restore= null;
        PropertyMap packageProps=
            Repository.getInstance().getPackageProperties(packageName);
        // onStartFailure: stop, continue or retry (default continue)
        String onStartFailure= packageProps.getProperty("onStartFailure",
            "continue"); // partial start, don't fail start.

        // The loop runs only with onStartFailure "retry". "stop" rethrows, "continue" and any
        // other value break out, and success breaks after the finally block.
        while (true) { // So that this thread does not exit
            // unless the server is shutdown.
            try {
                Component packageInfo= Component.forName(packageName + ".PackageInfo");
                // restore is set only after Component.forName succeeds. If that lookup fails, the
                // finally block leaves the class loader alone.
                restore= Thread.currentThread().getContextClassLoader();
                Thread.currentThread().setContextClassLoader(packageInfo.getBaseClass().getClassLoader());
                NamingContext packageContext= getInstance(packageInfo.getBaseClass());

                // Copy everything with a local  or remote interface to
                // the parent context's map.
                packageContext.copyObjectsWithLocalInterface(_map,this);
                packageContext.copyObjectsWithRemoteInterface(_map,this);

                // If JACC mode is set to generate, generate the JACC configuration file.

                String jaccMode= packageProps.getProperty("jacc.mode","");
                if (jaccMode.equalsIgnoreCase("generate")) {
                    String jaccContextId= packageProps.getProperty("jacc.contextID","");
                    if (jaccContextId.length() > 0) {
                        SecurityDomain.configureJaccContextConfiguration(
                            jaccContextId,packageName,
                            packageInfo.getBaseClass().getClassLoader());
                    }
                }
            } catch (Throwable ex) {
                String where= "com.sybase.djc.naming.NamingContext.bindPackage:" + packageName;
                ExceptionLog.getInstance().log(ex,where);
                if (onStartFailure.equals("stop")) {
                    throw ExceptionUtil.rethrow(ex);
                } else
                if (onStartFailure.equals("continue")) {
                    break;
                }
                // retry
                ThreadUtil.sleep(10000);
                continue;
            } finally {
                if (restore != null)
                    Thread.currentThread().setContextClassLoader(restore);
                }

            break; // success now.
        } // end while
    }

    // Rebinds the component following a file change resulting in a reload.

    public void rebindPackage(String packageName)
    {
        rebindPackage(packageName,true);
    }

    public void rebindPackage(String packageName, boolean refreshClassLoader)
    {
        NamingContext packageContext= null;
        DjcClassLoader cl = null;
        if (refreshClassLoader) {
            // When asked, the package's class loader is refreshed before the component is
            // resolved, so the new classes are loaded.
            cl= DjcClassLoader.getInstance(DjcClassLoader.getName(packageName + ".PackageInfo"));
            cl.refresh();
        }
        Component packageInfo= Component.forName(packageName + ".PackageInfo");
        cl= NamedClassLoader.getInstance(DjcClassLoader.getName(packageName + ".PackageInfo"));

        // Pushed without try/finally. An exception before popClassLoader leaves the pushed loader
        // on this thread.
        ClassLoader restore= ThreadContext.pushClassLoader(cl);
        // Copy everything with a local  or remote interface to
        // the parent context's map.
        Class packageBaseClass = packageInfo.getBaseClass();
        synchronized (_contextMap) {
            packageContext= refreshInstance(packageBaseClass);
            // When referring contexts exist, refreshInstance has already pushed the fresh bindings
            // into them, this context included. Copying only happens when nothing was registered.
            if (packageContext._otherReferingContexts.size() == 0) {
                // referingContexts only exist if the binds in this context
                // point back to the map in this context
                packageContext.copyObjectsWithRemoteInterface(_map,this);
                packageContext.copyObjectsWithLocalInterface(_map,this);
            }
        }

        // If JACC mode is set to generate, regenerate the JACC configuration file.

        PropertyMap packageProps= Repository.getInstance().getPackageProperties(packageName);
        String jaccMode= packageProps.getProperty("jacc.mode","");
        if (jaccMode.equalsIgnoreCase("generate")) {
            String jaccContextId= packageProps.getProperty("jacc.contextID","");
            if (jaccContextId.length() > 0) {
                // The existing JACC configuration is deleted before it is regenerated, so stale
                // policy entries from the old version do not remain.
                SecurityDomain.deleteJaccContextConfiguration(jaccContextId,packageName,
                                                              packageInfo.getBaseClass().getClassLoader());
                SecurityDomain.configureJaccContextConfiguration(jaccContextId,packageName,
                                                                 packageInfo.getBaseClass().getClassLoader());
            }
        }

        ThreadContext.popClassLoader(restore);
    }

    // Removes the component bindings at package undeploy time.

    public void removeBind(String packageName)
    {
        // Only remote-interface objects are removed from this map. Local-interface objects copied
        // by bindPackage stay in it.
        Component packageInfo= Component.forName(packageName + ".PackageInfo");
        NamingContext context= removeInstance(packageInfo.getBaseClass());
        if (context != null) {
            // Remove everything with a remote interface from
            // the parent context's map.
            context.removeObjectsWithRemoteInterface(_map);

            // If JACC mode is set to generate, delete the JACC configuration file.
            String jaccMode= packageInfo.getProperties().getProperty("jacc.mode","");
            if (jaccMode.equalsIgnoreCase("generate")) {
                String jaccContextId= packageInfo.getProperties().getProperty("jacc.contextID","");
                if (jaccContextId.length() > 0) {
                    SecurityDomain.deleteJaccContextConfiguration(jaccContextId,packageName,
                                                                  packageInfo.getBaseClass().getClassLoader());
                }
            }
        }
    }

    //
    //
    // LOOKUP METHODS USED BY THE SERVER AND THE NAMESERVER COMPONENTS.
    //
    //

    public ConcurrentHashMap getMap()
    {
        return _map;
    }

    // Lookup named object in this context, with the prefix (if any)
    // prepended to the name.

    public Object lookup(String name, String prefix) throws NamingException
    {
        return lookup(name, prefix, true);
    }

    public Object lookup(String name, String prefix, boolean logNotFound) throws NamingException
    {
        // With prefix "p", the name "x" becomes "p/x". Both lookups below and the
        // NameNotFoundException use the combined name.
        if (prefix != null) {
            name= prefix + "/" + name;
        }
        Object value;

        // Look for named value in our own map.

        value= _map.get(name);

        String lowerName= null;
        if (value == null) {
            // Case-insensitive fallback. Dynamic binds store both the name and its lower-case
            // form.
            lowerName= name.toLowerCase();
            value= _map.get(lowerName);
        }

        // JIT components that have been removed are dropped
        // from the set of valid objects

        if (value != null && value instanceof JitRemove && ((JitRemove)value).$jitRemoved()) {
            _map.remove(name);
            _map.remove(name.toLowerCase());
            value= null;
        }

        // If not found, look for named value in our package context's map.

        if ((value == null) && (_packageContext != null)) {
            value= _packageContext._map.get(name);
            if (value == null) {
                // lowerName is null here when the own-map lookup hit a JIT-removed value. That
                // goes into ConcurrentHashMap.get as a null key.
                value= _packageContext._map.get(lowerName);
            }
        }

        // If still not found, look for named value via alternate techniques.

        if (value == null) {
            // Retries happen in order: a failed corbaname lookup, then a failed web service bind,
            // then dynamic binding. Each takes effect only while _failedBindings still remembers
            // the name.
            if (value == null)
                value= tryBindCorbaName(name);
            if (value == null)
                value= tryBindWebService(name);

            if (value == null) {
                // on demand binding...
                value= dynamicLookup(name);
                if (value != null) {
                    if (_verbose) {
                        NameServiceLog.getInstance().infoBind(_logContext, name,
                                                              "dynamic bind: " + value.toString());
                    }
                    // A dynamic result is cached under both spellings, so later lookups skip
                    // dynamicLookup.
                    _map.put(name, value);
                    // Also store under the lower-case name.
                    _map.put(name.toLowerCase(), value);
                    Class bc= value.getClass();

                    if (bc.getName().endsWith("_DJC")) {
                       // remove _DJC from "class"=
                       bc = bc.getSuperclass();
                    }
                    NameBinding.addActive(name, "component=" + bc.getName(), _logContext);
                }
            }
        }

        if (value == null) {
            // This lets a plain name such as "jdbc/x" find a binding made as
            // "java:comp/env/jdbc/x".
            value= _map.get("java:comp/env/" + name);
        }

        // If still not found, look for a lookup on a context.

        if (value == null) {
           List bindList= _map.getKeys();
           String  modifiedName = name;
           // A trailing "/" makes sure "a" matches "a/b" but not "ab". When the name has some
           // child binding, a LookupContext for it is returned.
           if (!name.endsWith("/")) {
               modifiedName = modifiedName + "/";
           }

           for (int i = 0; i < bindList.size(); i++) {
               String s = (String)bindList.get(i);
               if (s.startsWith(modifiedName)) {
                   value = LookupContext.getInstance(this, name);
                   break;
               }
           }
        }

        // nothing has been found, throw NameNotFoundException
        // or use name for logging.

        if (value == null) {
            NameNotFoundException notFound=
                new NameNotFoundException(name.length()==0 ? formatEmptyName() : name);
            if (logNotFound && !_quiet) {
                NameServiceLog.getInstance().warnNameNotFound(_logContext,notFound);
            }
            throw notFound;
        }

        // Finally, we have a value. Massage it if needed
        // so that it is usable in the caller's class loader context.
        // Note that for ejb component bindings, we do not do this.

        if ((value instanceof RemoteInterface) &&
            !name.startsWith("ejb.components")) {

            ClassLoader cl= Thread.currentThread().getContextClassLoader();
            ClassLoader vcl= value.getClass().getClassLoader();
            // A stub is rebuilt only when both loaders are NamedClassLoaders and are unrelated.
            // Otherwise the caller could not cast the value to its own copy of the interface.
            if (vcl instanceof NamedClassLoader &&
                cl instanceof NamedClassLoader &&
                cl != value.getClass().getClassLoader() &&
                !((NamedClassLoader)cl).isRelated(value.getClass().getClassLoader())) {
                // We need a re-stubbed version. Make one here.
                RemoteInterface remote= (RemoteInterface)value;
                String objectName= remote.$getObjectRef().$getID();
                // For an ID "RMI:a.B:0000" the type "a.B" lies between the first four characters
                // and the last colon. IDs that are not RMI are returned as they are.
                if (objectName.startsWith("RMI:")) {
                    objectName=
                        objectName.substring(
                            4, objectName.lastIndexOf(':'));
                    value= StubFactory.getInstance().getStub(objectName);
                    ((ObjectRef)value).$setObjectKey(
                        remote.$getObjectRef().$getObjectKey());
                    ((ObjectRef)value).$setHost("ns~0");
                    ((ObjectRef)value).$setPort(0);
                }
            }
        }

        return value;
    }

    // Look up a name in this context's own map only, returning null if not found.
    public Object lookupReturnNullIfNotFound(String name, String prefix)
    {
        if (prefix != null) {
            name= prefix + "/" + name;
        }

        Object value;
        value= _map.get(name);
        return value;
    }


    public String getJaccContextID()
    {
        return _jaccContextID;
    }

    public String getEjbName()
    {
        return _ejbName;
    }

    public String getPackageName()
    {
        return _packageName;
    }

    public String getServletName()
    {
        return _servletName;
    }

    public String getRolePrefix()
    {
        return _rolePrefix;
    }

    //
    //
    // CONTEXT INITIALIZATION METHODS.
    //
    //

    // Used internally. Binds everything.

    protected void init(Component component)
    {
        // Sets up the log context and package parent, binds every "bind:" property, shares the
        // package map when nothing is bound, and then derives the JACC and EJB or servlet names.
        _contextComponent= component;

        // Determine whether context represents an instance of a single
        // package info class.

        boolean isPackage= false;
        String bc= _contextComponent.getBaseClass().getName();
        if (_contextComponent.getBaseClass() == NameService.class) {
            _logContext= "";
        } else
        if (bc.endsWith(".PackageInfo")) {
            isPackage= true;
            _logContext= "package " + JavaClass.getPackagePrefix(bc) + ": ";

        } else {
            _logContext= "component " + bc + ": ";
        }

        // Determine whether there is also a package info component.

        _packageContext= null;
        Component packageInfo=null;
        if (!isPackage) {
            packageInfo= component.getPackageInfo();
            if (packageInfo != null) {
                // Recursion through getInstance. The package context is created and bound before
                // this component's own bindings.
                _packageContext= getInstance(packageInfo.getBaseClass());
            }
        }

        // Look for any bindings at component level.

        boolean anyComponentLevelBindings= false;

        PropertyMap props= component.getProperties();

        // The NameService context also takes server-level and, when clustered, cluster-level
        // properties. These are applied in that order, so later keys override earlier ones.
        if (component.getBaseClass() == NameService.class) {
            PropertyMap newProps= new PropertyMap();
            newProps.putAll(props);
            String server= ProcessInfo.getServerName();
            if (server != null && server.length() != 0) {
                PropertyMap serverProps= Repository.getInstance().getOptionalProperties("com.sybase.djc.server.ApplicationServer",server);
                newProps.putAll(serverProps);
                _logContext= "server " + server + ": ";
                String cluster= ProcessInfo.getClusterName();
                if (cluster != null && cluster.length() != 0 && !cluster.equals("0.0.0.0")) {
                    PropertyMap clusterProps= Repository.getInstance().getOptionalProperties("com.sybase.djc.server.Cluster",cluster);
                    newProps.putAll(clusterProps);
                }
            }
            props= newProps;
        }


        /* 1st pass over properties processes non Component/Interface bind properties */

        Iterator i= new TreeMap(props).entrySet().iterator();
        while (i.hasNext()) {
            Map.Entry entry= (Map.Entry)i.next();
            String property= (String)entry.getKey();
            String value= (String)entry.getValue();
            if (value == null) {
                throw new NullPointerException(component + ", property = " + property);
            }
            if (property.startsWith("bind:")) {
                if (value.startsWith("component") ||
                    value.startsWith("interface")) {
                    continue;
                }

                String name= property.substring(5);
                bind(name,value);

                anyComponentLevelBindings= true;
            }
        }

        /* 2nd pass over properties processes Component/Interface bind properties */

        Iterator j= new TreeMap(props).entrySet().iterator();
        while (j.hasNext()) {
            Map.Entry entry= (Map.Entry)j.next();
            String property= (String)entry.getKey();
            String value= (String)entry.getValue();
            if (value == null) {
                throw new NullPointerException(component + ", property = " + property);
            }
            if (property.startsWith("bind:")) {
                if (!value.startsWith ("component") &&
                    !value.startsWith ("interface")) { 
                    continue;
                    } 

                    String name= property.substring(5);
                    bind(name,value);

                    anyComponentLevelBindings= true;
                }
         }

        // If there are no component bindings at all,
        // just use the package context naming context.

        if (!anyComponentLevelBindings) {
            if (_packageContext != null) {
                _map= _packageContext._map;
            }
        }

        // If base class corresponds to an EJB, then compute the
        // JACC context ID.
        //
        // Note, the name is mangled, and the right suffix must
        // be attached to the base class prefix.
        //
        if (bc.startsWith("ejb.components.")) {
            // For "ejb.components.shop.CartRemoteHome" this gives "ejbjar-shop" and the package
            // "ejb.components.shop". The suffix loses "RemoteHome" before it is unmangled into the
            // EJB name.
            _jaccContextID= "ejbjar-" + JavaClass.getPackagePrefix(StringUtil.removePrefix(bc,"ejb.components."));
            _packageName= JavaClass.getPackagePrefix(bc);
            String nameSuffix= JavaClass.getNameSuffix(bc);
            // LocalHome and RemoteHome are tested before Local and Remote. Otherwise "XLocalHome"
            // would keep "Home" in its name.
            if (nameSuffix.endsWith("LocalHome")) {
                nameSuffix= StringUtil.removeSuffix(nameSuffix,"LocalHome");
            } else
            if (nameSuffix.endsWith("Local")) {
                nameSuffix= StringUtil.removeSuffix(nameSuffix,"Local");
            } else
            if (nameSuffix.endsWith("RemoteHome")) {
                nameSuffix= StringUtil.removeSuffix(nameSuffix,"RemoteHome");
            } else
          if (nameSuffix.endsWith("Remote")) {
              nameSuffix= StringUtil.removeSuffix(nameSuffix,"Remote");
          }
          _ejbName= JavaIdentifier.unmangle(nameSuffix);

           // Get role prefix for ejb package.

           if (packageInfo != null) {
               _rolePrefix= packageInfo.getProperties().getProperty("rolePrefix","");
           }

        // If base class corresponds to a servlet, then compute the
        // JACC context ID.

        } else
        if (bc.startsWith("web.components.")) {
            _jaccContextID= "webapp-" + JavaClass.getPackagePrefix(StringUtil.removePrefix(bc,"web.components."));
            String nameSuffix= JavaClass.getNameSuffix(bc);
            _packageName= JavaClass.getPackagePrefix(bc);
            _servletName= JavaIdentifier.unmangle(nameSuffix);

            // Get role prefix for servlet package.

            if (packageInfo != null) {
                _rolePrefix= packageInfo.getProperties().getProperty("rolePrefix","");
            }
        }

        // An empty role prefix is stored as null, so callers only need to check for null.
        if (_rolePrefix != null && _rolePrefix.length() == 0)
            _rolePrefix= null; 
    }

    // Bind named component, interface, or object.
    // Only runtime exceptions escape to the caller here.

    protected void bind(String name, String value)
    {
        // The active binding is recorded in finally even for binds that failed with only a logged
        // warning. It is skipped only when a RuntimeException escapes.
        boolean ok= true;

        try { // catch any unexpected runtime exceptions escaping from bind

            int colon;

            // First, process new binding name value string which starts
            // with "component" or "interface".

            String typeName= null;
            String remainder= null;
            // Values are recognised by prefix. "component=" and "interface=" come before the
            // general "type:value" form, and "lookup=", "ejbLookup=" and "jmsLookup=" go to bindCorbaName.
            if (value.startsWith("component=")) {
                NamedValueList nvList= new NamedValueList(value);
                String componentName= nvList.getValue("component");
                String stub= nvList.getValue("stub");
                boolean useStub=
                    stub != null && stub.equals("true");
                bindComponent(name,componentName,useStub);
                return;
            } else
            if (value.startsWith("interface=")) {
                NamedValueList nvList= new NamedValueList(value);
                String interfaceName= nvList.getValue("interface");
                String stub= nvList.getValue("stub");
                boolean useStub=
                    stub != null && stub.equals("true");
                bindInterface(name,interfaceName,useStub);
                return;
            } else
                // Check that we have a "lookup=", "ejbLookup=" or "jmsLookup=" binding.  If so,
                // call bindCorbaName and return.
            if ( value.startsWith("lookup=") || value.startsWith("ejbLookup=") || value.startsWith("jmsLookup=") ) {
                bindCorbaName(name, value);
                return;
            } 

            // Now we must have an object specification.

            Object object= null;

            // We have an object specification of the general form:
            //
            // <type-name>:<general-string-value>
            //
            // The most common <type-name> specifications are:
            //
            // * java.lang.*
            // * component name for an application object needing the default property context
            // * com.sybase.*.ComponentName for an application object needing an explicit property context

            typeName= null;
            remainder= null;
            // The type ends at the first colon, so remainders may contain colons, as URLs do.
            colon= value.indexOf(':');
            if (colon != -1) {
                // bind to an object with an explicitly specified type
                typeName= value.substring(0,colon).trim();
                remainder= value.substring(colon + 1).trim();
            }

            if (typeName != null) {

                if (typeName.equals("java.lang.String")) {
                    // bind to the specified string
                    object= remainder;
                } else
                if (typeName.equals("java.lang.Character")) {
                    // bind to the specified character
                    if (remainder.length() > 0) {
                        char c= remainder.charAt(0);
                        object= new Character(c);
                    } else {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Character.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Boolean")) {
                    // bind to a boolean
                    try {
                        // Boolean.valueOf never throws. Any text other than "true" in any case
                        // binds FALSE.
                        object= Boolean.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Boolean.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Byte")) {
                    // bind to a byte
                    try {
                        object= Byte.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Byte.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Short")) {
                    // bind to a short
                    try {
                        object= Short.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Short.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Integer")) {
                    // bind to an integer
                    try {
                        object= Integer.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Integer.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Long")) {
                    // bind to a long
                    try {
                        object= Long.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Long.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Float")) {
                    // bind to a float
                    try {
                        object= Float.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Float.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("java.lang.Double")) {
                    // bind to a double
                    try {
                        object= Double.valueOf(remainder);
                    } catch (NumberFormatException ex) {
                        NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Double.class,name,remainder);
                        object= null;
                    }
                } else
                if (typeName.equals("com.sybase.djc.mail.MailSession")) {
                    // bind to a MailSession
                    try {
                        object= Component.forName(typeName).getInstance(remainder);
                        MailSession mySession=(MailSession)object;
                        // The binding holds the session returned by the MailSession component, not
                        // the component instance itself.
                        object = mySession.getMailSession();
                    }
                    catch (Exception ex) {
                        NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                        object= null;
                    }
                } else
                if (typeName.equals("com.sybase.djc.connector.AdministeredObject")) {
                    // bind to an administered object
                    try {
                        object= Component.forName(typeName).getInstance(remainder);
                        AdministeredObject ao=(AdministeredObject)object;
                        object = ao.getObject();
                    }
                    catch (Exception ex) {
                        NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                        object= null;
                    }
                } else                
                if (typeName.equals("com.sybase.djc.ws.client.WebService")) {
                    // Web service binds record their own map entries and failure retries, and skip
                    // the shared put below.
                    bindWebService(name,remainder);
                    return;
                } else 
                if (typeName.equals("com.sybase.djc.sql.DataSource")) {
                    try {
                        object= Component.forName(typeName).getInstance(remainder);
                    } catch (Exception ex) {
                        NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                        object= null;
                    }
                } else
                if (typeName.equals("java.net.URL")) {
                    // bind to a URL
                    try {
                        object= new java.net.URL(remainder);
                    }
                    catch (Exception ex) {
                        NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                        object= null;
                    }
                } else
                if (typeName.equals("javax.xml.registry.ConnectionFactory")) {
                    // bind to an javax.xml.registry.ConnectionFactory
                    try {
                        Class connFacClass = Class.forName(remainder);
                        Constructor connFacConn = connFacClass.getConstructor((Class[])null);
                        object= connFacConn.newInstance((Object[])null);
                    } catch (java.lang.ClassNotFoundException e) {
                        NameServiceLog.getInstance().warnBindFailed(
                            _logContext,name,value,e);
                        object= null;
                    } catch (NoSuchMethodException e) {
                        NameServiceLog.getInstance().warnBindFailed(
                            _logContext,name,value,e);
                        object= null;
                    } catch (IllegalAccessException e) {
                        NameServiceLog.getInstance().warnBindFailed(
                            _logContext,name,value,e);
                        object= null;
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        NameServiceLog.getInstance().warnBindFailed(
                            _logContext,name,value,e);
                        object= null;
                    } catch (java.lang.InstantiationException e) {
                        NameServiceLog.getInstance().warnBindFailed(
                            _logContext,name,value,e);
                        object= null;
                    }
                } else
                if (remainder.length() > 0) {
                    // bind to specified name to named component's named instance
                    try {
                        object= Component.forName(typeName).getInstance(remainder);
                    }
                    catch (Exception ex) {
                        NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                        object= null;
                    }
                } else {
                    // bind to specified name to matching component's default instance
                    try {
                        object= Component.forName(typeName).getInstance();
                    }
                    catch (Exception ex) {
                        NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                        object= null;
                    }
                }
            } else {
                // bind to specified name to specified component's default instance
                try {
                    // A value with no colon at all is taken as a component name.
                    object= Component.forName(value).getInstance();
                }
                catch (Exception ex) {
                    NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
                    object= null;
                }
            }

            // Enter the bind in the map if we have such an object.

            if (object != null) {
                if (_verbose) {
                    NameServiceLog.getInstance().infoBind(_logContext,name,object.toString() +
                                                          ((typeName != null && typeName.startsWith("java.")) ? " (" + typeName + ")" : ""));
                }
                _map.put(name,object);
            }

        // Record the active binding.

        } catch (RuntimeException ex) {
            ok= false;
            throw ex;
        } finally {
            if (ok) {
                String nbContext = StringUtil.removeSuffix(_logContext,": ");
                NameBinding.addActive(name,value,nbContext);
            }
        }
    }

    // Bind named to specified component's default instance,
    // optionally exported via a stub.

    protected void bindComponent(String name, String componentName, boolean useStub)
    {
        // Wildcard patterns resolve to exactly one component name. On no match or an ambiguous
        // match the name stays unbound, with a warning.
        componentName= resolveComponent(name,componentName);
        if (componentName == null) {
            return;
        }

        Component component= null;
        Object object= null;
        ClassLoader restore= null;
        try {
            component= Component.forName(componentName);
            Class baseClass=  component.getBaseClass();
            restore= Thread.currentThread().getContextClassLoader();
            Thread.currentThread().setContextClassLoader(baseClass.getClassLoader());
            Method getInstance= null;
            try {
                // A static "$getInstance" is preferred, then "getInstance". Only when neither
                // exists does the container's component.getInstance() run.
                getInstance= baseClass.getMethod("$getInstance",ArrayUtil.EMPTY_CLASS_ARRAY);
            } catch (Exception ignore) {
            }
            if (getInstance == null) {
                try {
                    getInstance= baseClass.getMethod("getInstance",ArrayUtil.EMPTY_CLASS_ARRAY);
                } catch (Exception ignore) {
                }
            }
            if (getInstance == null) {
                object= component.getInstance();
            } else {
                object= getInstance.invoke(baseClass,ArrayUtil.EMPTY_OBJECT_ARRAY);
            }

            // Remote object is requested as a stub: convert it via its IOR.

            if (useStub && object instanceof RemoteInterface) {
                // The loader is restored before the IOR is turned back into an object, so the stub
                // is created in the caller's class loader.
                Thread.currentThread().setContextClassLoader(restore);
                RemoteInterface remote= (RemoteInterface)object;
                ObjectRef ref= remote.$getObjectRef();
                String ior= ref.$getIORString();
                object= ObjectRef.$getObjectFromIOR(ior);
            }
        } catch (Exception ex) {
            NameServiceLog.getInstance().warnBindFailed(_logContext,name,"component " + componentName,ex);
            component= null;
            object= null;
        } finally {
            if (restore != null)
                Thread.currentThread().setContextClassLoader(restore);
        }
        if (object != null) {
            if (_verbose) {
                NameServiceLog.getInstance().infoBind(_logContext,name,
                                                      "component " + componentName);
            }
            _map.put(name,object);
        }
    }

    protected void bindObjectRef(String name, String value)
    {
        if (value == null || value.length() == 0) {
            return;
        }

        Component comp= Component.forName(value);
        ObjectRef objRef= ((RemoteInterface)comp.getInstance()).$getObjectRef();

        if (_verbose) {
            NameServiceLog.getInstance().infoBind(_logContext,name,
                                                  "objectref " + value);
        }

        _map.put(name,objRef);
    }


    protected Object bindCorbaName(String name,String value) {
        // The rest after "lookup=" is used as the provider URL of a new InitialContext. Its root
        // object, looked up as "", is the bound value.
        String url = value.substring("lookup=".length());
        String lookupName = "";
        Object object = null;
        Properties p = new Properties();
        p.put("java.naming.factory.initial",
              "com.sybase.ejb.client.InitialContextFactory");
        // "ejbLookup=<name>,url=<url>" and "jmsLookup=<name>,url=<url>" (with an optional factory,
        // principal and credentials) bind what a lookup of the name at the URL gives.
        NamedValueList nvList= null;
        if (!value.startsWith("lookup=")) {
            nvList= new NamedValueList(value);
            boolean jms= value.startsWith("jmsLookup=");
            lookupName= nvList.getValue(jms ? "jmsLookup" : "ejbLookup");
            url= nvList.getValue("url", "");
            p.put("java.naming.factory.initial", nvList.getValue("factory",
                  jms ? "com.sybase.jms.client.InitialContextFactory" : "com.sybase.ejb.client.InitialContextFactory"));
        }
        p.put("java.naming.provider.url", url);
        SimpleSubject ss = SimpleSubject.getCurrentOrNull();
        // The credentials of the current subject, when there is one, are sent on to the remote
        // naming service; else those a client was started with.
        if (ss != null) {
            p.put("java.naming.security.principal",
                  ss.getUsername());
            p.put("java.naming.security.credentials",
                  ss.getPassword());
        } else if (System.getProperty("java.naming.security.principal") != null) {
            p.put("java.naming.security.principal",
                  System.getProperty("java.naming.security.principal"));
            p.put("java.naming.security.credentials",
                  System.getProperty("java.naming.security.credentials", ""));
        }
        if (nvList != null && nvList.getValue("principal") != null) {
            p.put("java.naming.security.principal", nvList.getValue("principal"));
            p.put("java.naming.security.credentials", nvList.getValue("credentials", ""));
        }
        javax.naming.Context initialContext = null;
        
        try {
            initialContext= new javax.naming.InitialContext(p);
            object= initialContext.lookup(lookupName);
        } catch (NamingException ne) {
            // If binding from a corbaname failed, remember this.
            failedBindings(name,value);
            NameServiceLog.getInstance().warnBindFailed(_logContext,name,url,ne);
            return null;
        } catch (IllegalArgumentException ie) {
            // It did not appear to be a URL we can process.
            NameServiceLog.getInstance().warnBindFailed(_logContext,name,url,ie);
            return null;
        } catch (Exception ex) {
            // If binding from a corbaname failed, remember this.
            failedBindings(name,value);
            NameServiceLog.getInstance().warnBindFailed(_logContext,name,url,ex);
            return null;
        }

        if (object == null) {
            // If the lookup returned null, complain.
            NameServiceLog.getInstance().warnIllegalBindValue(_logContext,Object.class,name,url);
            return null;
        }
        // Success string.
        if (_verbose) {
            NameServiceLog.getInstance().infoBind(_logContext, name, "corbaname url: " + url);
        }

        //Stick this object in the map.
        _map.put(name,object);

        return object;
    }

    // This will return the Object if the name was a key value for a CORBA name
    // and this previously failed.
    private Object tryBindCorbaName(String name) {
        Object obj = null;

        // If the name was a bind name with corbaname, try agin to look it up.
        Object val = _failedBindings.get(name);
        if ( val != null && ( ((String)val).startsWith("lookup=") ||
                              ((String)val).startsWith("ejbLookup=") ||
                              ((String)val).startsWith("jmsLookup=") ) ) {
            obj = bindCorbaName(name, (String)val);
        }

        return obj;
    }

    protected Object bindWebService(String name, String value) {
        Object object = null;
        try {
            // The web service component instance is named by the value string. The bound object is
            // its service interface for this binding name.
            Object wsobject= Component.forName( "com.sybase.djc.ws.client.WebService").getInstance(value);
            WebService ws=(WebService) wsobject;
            object = ws.getServiceInterface(name);
        } catch (Exception ex) {
            // If binding the web service failed, remember this.
            failedBindings(name,value);
            NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
            return null;
        }
        if (object == null) {
            // If the lookup returned null, complain.
            NameServiceLog.getInstance().warnIllegalBindValue(_logContext,com.sybase.djc.ws.client.WebService.class,name,value);
            return null;
        }

        if (_verbose) {
            NameServiceLog.getInstance().infoBind(_logContext,name, object.toString());
        }
        //Stick this object in the map.
        _map.put(name,object);
        return object;
    }

    protected Object rebindWebService(String name, String value) {
        Object object = null;
        try {
            Object wsobject= Component.forName( "com.sybase.djc.ws.client.WebService").getInstance(value);
            WebService ws=(WebService) wsobject;
            // Refreshing the first instance and fetching the instance again picks up redefinitions
            // before the interface is read.
            ws.refresh();
            wsobject= Component.forName( "com.sybase.djc.ws.client.WebService").getInstance(value);
            ws=(WebService) wsobject;
            object = ws.getServiceInterface(name);
        } catch (Exception ex) {
            // If binding the web service failed, remember this.
            failedBindings(name,value);
            NameServiceLog.getInstance().warnBindFailed(_logContext,name,value,ex);
            return null;
        }
        if (object == null) {
            // If the lookup returned null, complain.
            NameServiceLog.getInstance().warnIllegalBindValue(_logContext,WebService.class,name,value);
            return null;
        }

        if (_verbose) {
            NameServiceLog.getInstance().infoBind(_logContext,name, object.toString());
        }
        //Stick this object in the map.
        _map.put(name,object);
        return object;
    }

    private Object tryBindWebService(String name) {
        Object obj = null;

        // If the name was a bind name which Web Service, try agin to look it up.
        Object val = _failedBindings.get(name);
        if ( val != null ) {
            obj = bindWebService(name, (String)val);
        }
        return obj;
    }


    // Bind named to matching component's default instance,
    // optionally exported via a stub.

    protected void bindInterface(String name, String interfaceName, boolean useStub)
    {
        List components= getComponentsForInterface(interfaceName);
        int n= components.size();

        if (n > 1) {
            // It is possible for a name such as Address or Room to match two
            // different components with the same unqualified name. In this
            // case, we try to bind the one that matches the component name in the
            // bind if any (i.e. for city.Room we would bind city.Room).

            int index= name.lastIndexOf('/');
            String bName;
            if (index == -1)
                bName= name;
            else
                bName= name.substring(index+1);

            boolean found= false;
            for (int i=0; i < n; i++) {
                String cName= (String) components.get(i);
                // A plain substring test. A shorter component name contained in the binding's last
                // segment can match, and the first match in list order wins.
                if (cName.indexOf(bName) != -1) {
                    bindComponent(name,cName,useStub);
                    found= true;
                    break;
                }
            }

            if (!found) {
                NameServiceLog.getInstance().warnAmbiguousBinding(_logContext,name,interfaceName);
            }
        } else
        if (n == 0) {
            NameServiceLog.getInstance().warnNoComponentsForInterface(_logContext,name,interfaceName);
        } else {
            // Bind unqualified name to single matching component's default instance.

            String componentName= (String) components.get(0);
            bindComponent(name,componentName,useStub);
        }
    }

    protected boolean componentExists(String name)
    {
        // Checks for the component's properties file in the repository. "a.b.C" maps to
        // "<repository>/Component/a/b/C.properties".
        String propsFileName=
            SystemProperties.getRepository() + '/' +
            "Component" + '/' +
            name.replace('.','/') + ".properties";
        return new File(propsFileName).exists();
    }

    protected Object dynamicLookup(String name)
    {
        // Get the Server object.
        ApplicationServer server= ApplicationServer.getInstance();

        // Translate special object names of the form java:comp/* to a real component reference.

        if (name.equals("JMS")) {
            name= "com.sybase.jms.server.MessageService";
        } else
        if (name.equals("ejb/mgmt/MEJB")) {
            name= "ejb.components.management.ManagementRemoteHome";
        } else
        if (name.equals("java:comp/HandleDelegate")) {
            name= "com.sybase.ejb.client.HandleDelegate";
        } else
        if (name.equals("java:comp/env/jms/ConnectionFactory")) {
            name= "com.sybase.jms.server.ConnectionFactory";
        } else
        if (name.equals("java:comp/env/jms/QueueConnectionFactory")) {
            name= "com.sybase.jms.server.QueueConnectionFactory";
        } else
        if (name.equals("java:comp/env/jms/TopicConnectionFactory")) {
            name= "com.sybase.jms.server.TopicConnectionFactory";
        } else
        if (name.startsWith("java:comp/env/service/")) {
           try {
                // 22 is the length of "java:comp/env/service/". The rest names the WebService
                // instance.
                name= name.substring(22);
                return Component.forName("com.sybase.djc.ws.client.WebService").getInstance(name);
            } catch (Exception ex) {
                return null;
            }

        }

        // System components are instantiated directly.
        if (name.startsWith("com.sybase.")) {
            // Not wrapped in try. A failure to create a system component propagates out of lookup.
            return Component.forName(name).getInstance();
        }

        // If a JIT component exists of the specified name,
        // instantiate it and return.

        if (name.startsWith("ejb.components.")) {
          // "ejb.components.x" maps to the JIT name "jit.components.x", since the first four
          // characters "ejb." are dropped.
          String jitComp= "jit." + name.substring(4);
          Object jitObject= JitComponent.lookup(jitComp);
          if (jitObject != null) {
              return jitObject;
          }

        }
        else
        {
          Object jitObject= JitComponent.lookup(name);
          if (jitObject != null) {
          return jitObject;
          }
        }

        // If a local or remote home interface for an EJB is
        // being looked up, dynamically bind the home, but only if the current server
        // is part of the start list of of the containing package.

        String tryName;

        // For "Shop/Cart" this gives "shop" and "Cart". The candidates are
        // "ejb.components.shop.CartRemoteHome", then LocalHome. A name without "/" relies on
        // StringUtil for its prefix.
        String prefix= StringUtil.beforeLast("/",name).toLowerCase();

        String suffix= StringUtil.afterLast("/",name);

        tryName= "ejb.components." + prefix + '.' + suffix + "RemoteHome";
        if (componentExists(tryName)) {
            // An existing home whose module is not in this server's start list yields null, and
            // the later strategies are not tried.
            if (server.isModuleNameInStartList(tryName)) {
                return Component.forName(tryName).getInstance();
            }
            return null;
        }
        tryName= "ejb.components." + prefix + '.' + suffix + "LocalHome";
        if (componentExists(tryName)) {
            if (server.isModuleNameInStartList(tryName)) {
                return Component.forName(tryName).getInstance();
            }
            return null;
        }

        // Try a fully qualified class name lookup for an EJB.

        if (name.startsWith("java:comp/env/ejb/")) {
            // 18 is the length of "java:comp/env/ejb/". Only dotted names, meaning class names,
            // are tried.
            String ejbName= name.substring(18);
            if (ejbName.indexOf('.') != -1) {
                // Try loading the named class.
                Class bc= ThreadContext.loadClassOrReturnNullIfNotFound(ejbName,_contextComponent.getBaseClass());
                if (bc != null) {
                    if (!bc.isInterface()) {
                        return Component.forClass(bc).getInstance();
                    } else {
                        // From this an interface was loaded we might be able to create
                        // the session impl class.
                        String beanClassName = ejbName + "Bean";
                        String implClassName = ejbName + "Impl";
                        bc= ThreadContext.loadClassOrReturnNullIfNotFound(beanClassName,_contextComponent.getBaseClass());
                        if (bc != null) {
                            return Component.forClass(bc).getInstance();
                        }
                        bc= ThreadContext.loadClassOrReturnNullIfNotFound(implClassName,_contextComponent.getBaseClass());
                        if (bc != null) {
                            return Component.forClass(bc).getInstance();
                        }
                    }
                }
            }
        }
        
        // Collect all map entries whose names start with
        // 'java:comp/env/ejb10-properties' into a Properties object.

        if (name.equals("java:comp/env/ejb10-properties")) {
            Vector allEntry= new Vector();
            _map.visitAll(allEntry);
            Properties props = new Properties();
            Enumeration e= allEntry.elements();
            while (e.hasMoreElements()) {
                Map.Entry entry= (Map.Entry)e.nextElement();
                String keyName= (String)entry.getKey();
                if (keyName.startsWith("java:comp/env/ejb10-properties")) {
                    // Each value is cast to String, so a non-string entry under this prefix throws
                    // ClassCastException.
                    props.setProperty(keyName, (String)entry.getValue());
                }
            }
            return props;
        }
        return null;
    }

    /**
     * If a binding failed, remember this.
     */
    private void failedBindings(String name,String value) {

        // Remember that the bind has failed.
        Object val = _failedBindings.get(name);
        if ( val == null ) {
            _failedBindings.put(name,value);
        } else {
            // Second failure: stop retrying this binding.
            _failedBindings.remove(name);
        }
    }

    //
    //
    // COMPONENT RESOLUTION METHODS.
    //
    //

    protected List getComponentsForInterface(String interfaceName) {
        PropertyMap props= Repository.getInstance().getInterfaceProperties(interfaceName);
        List components= ListUtil.getCommaSeparatedList(props.getProperty("components",""));

        boolean changed= false;
        List newComponents= new LinkedList();
        Iterator i= components.iterator();
        while (i.hasNext()) {
            String componentName= (String)i.next();
            try {
                // Components listed for the interface that the repository no longer knows are
                // dropped. The cleaned list is written back.
                Repository.getInstance().getRequiredComponentProperties(componentName);
                newComponents.add(componentName);
            } catch (Exception notFound) {
                changed= true;
            }
        }
        if (changed) {
            // Drop stale component references from the interface properties.
            props.put("components",ListUtil.formatCommaSeparatedList(newComponents));
            Repository.getInstance().setInterfaceProperties(interfaceName, props);
        }
        return newComponents;
    }

    protected String resolveComponent(String name, String pattern)
    {
        // Only the first "*." is treated as a wildcard. "a.*.Foo" gives the prefix "a." and the
        // suffix ".Foo", matching names such as "a.x.Foo".
        int wildPos= pattern.indexOf("*.");
        if (wildPos == -1) {
            return pattern;
        }
        String prefix= pattern.substring(0,wildPos);
        String suffix= "." + pattern.substring(wildPos + 2);
        List components= Repository.getInstance().getComponentNames();
        LinkedList matches= new LinkedList();
        Iterator i= components.iterator();
        while (i.hasNext()) {
            String component= (String)i.next();
            if (component.startsWith(prefix) &&
                component.endsWith(suffix)) {
                matches.add(component);
            }
        }

        int n= matches.size();
        if (n > 1) {
            NameServiceLog.getInstance().warnAmbiguousPattern(_logContext,name,pattern);
            return null;
        }
        if (n == 0) {
            NameServiceLog.getInstance().warnNoComponentsMatchPattern(_logContext,name,pattern);
            return null;
        }

        return (String)matches.get(0);
    }

    //
    //
    // PRIVATE NAMING CONTEXT SUPPORT METHODS.
    //
    //

    // Copy all objects with a local interface into the specified map.

    protected void copyObjectsWithLocalInterface(final ConcurrentHashMap intoMap, final NamingContext intoContext)
    {
        _map.visitAll(new MapEntryVisitor() {
            // The referring context is registered at most once per copy, and only if at least one
            // entry was copied.
            boolean addedReferingContext = false;
            public void visit(Map.Entry entry)
            {
                String name= (String)entry.getKey();
                Object value= entry.getValue();
                if (!(value instanceof RemoteInterface) &&
                    value.getClass().getName().startsWith("ejb.components.")) { 
                    intoMap.put(name,value);
                    if (!addedReferingContext) {
                        addReferingContext(intoContext);
                        addedReferingContext = true;
                    }
                }
            }
        });
    }

    // Copy all objects with a remote interface into the specified map.

    protected void copyObjectsWithRemoteInterface(final ConcurrentHashMap intoMap, final NamingContext intoContext)
    {
        _map.visitAll(new MapEntryVisitor() {
            boolean addedReferingContext = false;
            public void visit(Map.Entry entry)
            {
                String name= (String)entry.getKey();
                Object value= entry.getValue();
                if (value instanceof RemoteInterface) {
                    intoMap.put(name,value);
                    if (!addedReferingContext) {
                        addReferingContext(intoContext);
                        addedReferingContext = true;
                    }
                }
            }
        });
    }

    // remove all objects with remote interface from map

    protected void removeObjectsWithRemoteInterface(final ConcurrentHashMap intoMap)
    {
        _map.visitAll(new MapEntryVisitor() {
            public void visit(Map.Entry entry)
            {
                String name= (String)entry.getKey();
                Object value= entry.getValue();
                if (value instanceof RemoteInterface) {
                    intoMap.remove(name);
                }
            }
        });
    }

    // Return list of binding names in this context subject to optional initial lookup.

    protected LinkedList getBindingList(String initLookup)
    {
        LinkedList nameList= new LinkedList();
        // Names from this context come before the package context's names. Duplicates and the
        // filtering by initLookup are handled by StringUtil.
        StringUtil.insertUniquePatterns(_map.getKeys(),nameList,initLookup);
        if (_packageContext != null) {
            StringUtil.insertUniquePatterns(_packageContext._map.getKeys(),nameList,initLookup);
        }
        return nameList;
    }

    //
    //
    // ABSTRACT METHODS.
    //
    //

    protected abstract String formatEmptyName();

    //
    //
    // TEST METHODS.
    //
    //

    public static void refreshAllInstances()
    {
        // Clears the cache without removing bindings or stopping tasks. The name service's own
        // context stays: it holds the server's bindings, and the refreshed packages rebind into it.
        synchronized (_contextMap) {
            Object nameService= _contextMap.get(NameService.class.getName());
            _contextMap.clear();
            if (nameService != null) {
                _contextMap.put(NameService.class.getName(), nameService);
            }
        }
    }
}
