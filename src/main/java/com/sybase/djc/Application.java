/*
 * Manages named applications as cached singletons and refreshes or removes their deployed modules.
 * getInstance creates an instance through the component on first use, initialises it with its name
 * and stores it in a shared map guarded by that map's lock. refresh rebuilds class loaders through
 * refreshClassLoader and then reloads EJB, web and connector modules through
 * refreshOthersExceptForClassLoader. Both refreshClassLoader and remove drop the cached instance
 * and obtain a fresh one, so the module list comes from newly read properties. Module names come
 * from the comma-separated modules property and are dispatched by prefix.
 */
package com.sybase.djc;

import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.connector.ConnectorManager;
import com.sybase.djc.naming.NameService;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.ListProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.server.AutoRefreshTask;
import com.sybase.djc.server.EjbRefreshUtil;
import com.sybase.djc.server.ModuleRefreshDelegator;
import com.sybase.djc.server.WebRefreshUtil;
import com.sybase.djc.server.WebServer;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.ListUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.resource.ResourceException;

public abstract class Application implements Component.InstanceName, Component.InstanceProperties,
        Component.InstanceRefresh {

    public static final StringProperty descriptionProperty
            = new StringProperty(Application.class, "description")
            .displayName("Description").sortOrder(1);

    /**
     * Names the class loader that remove and refreshClassLoader refresh; "default" when unset.
     */
    public static final StringProperty classLoader
            = new StringProperty(Application.class, "classLoader")
            .defaultValue("default").displayName("Class Loader").sortOrder(2);

    /**
     * Comma-separated module names such as "ejbjar-orders" or "webapp-shop", whose prefix selects
     * how each module is handled.
     */
    public static final ListProperty modulesProperty = new ListProperty(Application.class, "modules")
            .defaultValue("")
            .displayName("Modules")
            .groupBoxName("Application_General_Modules")
            .sortOrder(3);
    /**
     * Loaded in init(String) under the lowercased name, or lazily in getInstanceProperties.
     */
    private PropertyMap _props;

    /**
     * Shared cache from application name to instance; every access in this class locks on the map
     * itself.
     */
    private static HashMap _appMap = new HashMap();

    public static final Component component = new Component(
            Application.class);

    /**
     * Stays "" until init(String) runs, so an instance built only through the no-argument init has
     * an empty name.
     */
    private String _name = "";

    public Application() {
    }

    public void init() {
    }

    /**
     * Registers this instance for instance refresh and registers the "application-" name with the
     * cascade refresh delegator, so init must run once per instance before it takes part in
     * refreshes.
     */
    public void init(String name) {
        _name = name;
        _props = Repository.getInstance().getOptionalProperties(Application.class, _name.toLowerCase());
        Component.registerInstanceRefresh(this);
        // register
        ModuleRefreshDelegator.registerServerCascadeRefresh("application-" +
                name);
    }

    public String getInstanceName() {
        return _name;
    }

    /**
     * Lookup, creation and insertion happen under one lock, so concurrent callers for the same
     * name share a single instance.
     */
    public static Application getInstance(String appName) {
        synchronized (_appMap) {
            Application app = (Application) _appMap.get(appName);
            if (app == null) {
                app = (Application) component.getInstance();
                app.init(appName);
                _appMap.put(appName, app);
            }
            return app;
        }
    }

    private void refreshClassLoader(String pkgName) {
        DjcClassLoader cl = DjcClassLoader.getInstance(DjcClassLoader.getName(pkgName + ".PackageInfo"));
        cl.refresh();
    }

    private void refreshWebApp(String pkgName) {
        WebRefreshUtil.refresh(pkgName, false);
    }

    private void refreshEjb(String pkgName) {
        EjbRefreshUtil.refresh(pkgName, false);
    }

    private void removeEjb(String pkgName) {
        NamingContext.getInstance(NameService.class).removeBind(pkgName);
        TaskScheduler.getInstance().stopPackage(pkgName);
    }

    private void removeWebApp(String pkgName) {
        WebServer ws = WebServer.getInstance();
        NamingContext.getInstance(NameService.class).removeBind(pkgName);
        ws.remove(pkgName);
    }

    /**
     * The synchronized block is reentrant with getInstance's lock, which is taken again below.
     */
    public void remove() {
        synchronized (_appMap) {
            if (_appMap.get(_name) != null) {
                _appMap.remove(_name);
            }

            // Because the entry was just removed, this builds, initialises and re-caches a new
            // instance, whose properties supply the class loader and module list.
            Application app = Application.getInstance(_name);

            String clName = classLoader.getString(app);
            DjcClassLoader.getInstance(clName).refresh();

            // retrieve modules
            String modules = modulesProperty.getString(app);
            List moduleList = ListUtil.getCommaSeparatedList(modules);

            // On pass 0 every name reaches the empty innermost branch, so unloading happens on
            // pass 1. There "ejbjar-orders" becomes "ejb.components.orders" and "webapp-shop"
            // becomes "web.components.shop"; both prefixes are seven characters long, and other
            // names are left untouched.
            for (int pass = 0; pass < 2; pass++) {
                Iterator i = moduleList.iterator();
                while (i.hasNext()) {

                    String name = (String) i.next();
                    if (pass == 0 || !name.startsWith("ejbjar-")) {
                        if (pass == 0 || !name.startsWith("webapp-")) {
                            if ((pass == 0 && name.startsWith("connector-")) || name.startsWith("appclient-")) {
                            }
                        } else {
                            AutoRefreshTask.addUnLoadEntity(name);
                            removeWebApp("web.components." + name.substring(7));
                        }
                    } else {
                        AutoRefreshTask.addUnLoadEntity(name);
                        removeEjb("ejb.components." + name.substring(7));
                    }

                }

            }
        }
    }

    /**
     * Replaces the cached instance in the same way as remove, then refreshes the application's
     * class loader and the loader of each EJB and web module.
     */
    public void refreshClassLoader() {
        synchronized (_appMap) {
            if (_appMap.get(_name) != null) {
                _appMap.remove(_name);
            }

            Application app = Application.getInstance(_name);

            String clName = classLoader.getString(app);
            DjcClassLoader.getInstance(clName).refresh();

            // retrieve modules
            String modules = modulesProperty.getString(app);
            List moduleList = ListUtil.getCommaSeparatedList(modules);

            Iterator i = moduleList.iterator();
            while (i.hasNext()) {

                String name = (String) i.next();
                if (!name.startsWith("ejbjar-")) {
                    if (!name.startsWith("webapp-")) {
                        if ((name.startsWith("connector-") || name.startsWith("appclient-"))) {
                        }
                    } else {
                        // For example, "webapp-shop" refreshes the loader found for
                        // "web.components.shop.PackageInfo".
                        refreshClassLoader("web.components." + name.substring(7));
                    }
                } else {
                    refreshClassLoader("ejb.components." + name.substring(7));
                }

            }
        }
    }

    /**
     * Takes no lock and reads the module list from whatever instance is cached for this name,
     * which after refresh is the one refreshClassLoader just created.
     */
    public void refreshOthersExceptForClassLoader() {
        Application app = Application.getInstance(_name);

        // retrieve re-add modules & configuration
        String modules = modulesProperty.getString(app);
        List moduleList = ListUtil.getCommaSeparatedList(modules);

        Iterator i = moduleList.iterator();
        while (i.hasNext()) {

            String name = (String) i.next();
            if (name.startsWith("ejbjar-")) {
                refreshEjb("ejb.components." + name.substring(7));
            } else if (name.startsWith("webapp-")) {
                refreshWebApp("web.components." + name.substring(7));
            } else if (name.startsWith("connector-")) {

                // Strips the ten-character "connector-" prefix, so "connector-mq" yields "mq".
                String connName = name.substring(10);
                ConnectorManager cm = ConnectorManager.getInstance();

                // A connector can be both inbound and outbound, in which case it is stopped and
                // restarted twice.
                if (cm.isInBound(connName)) {
                    cm.stopConnector(connName, false, false);
                    try {
                        cm.startConnector(connName, false);
                    } catch (ResourceException e) {
                        // A failed restart is only printed, so the loop still goes on to the
                        // remaining modules.
                        e.printStackTrace();
                    }
                }

                if (cm.isOutBound(connName)) {
                    cm.stopConnector(connName, false, true);
                    try {
                        cm.startConnector(connName, true);
                    } catch (ResourceException e) {
                        e.printStackTrace();
                    }
                }

                // Drops the cached factory and asks for it again, which replaces it after the
                // restart.
                ConnectionFactory.removeInstance(connName);
                ConnectionFactory.getInstance(connName);

            } else if (name.startsWith("appclient-")) {
            }

        }
    }

    // the default application refresh
    public void refresh() {

        // Class loaders are rebuilt before modules are reloaded, and this call also leaves a fresh
        // cached instance for the next step to read.
        this.refreshClassLoader();
        this.refreshOthersExceptForClassLoader();

    }

    public PropertyMap getInstanceProperties() {
        // This fallback uses the name as given, not lowercased as in init(String).
        if (_props == null) {
            _props = Repository.getInstance().getOptionalProperties(Application.class, _name);
        }
        return _props;
    }

}
