package com.sybase.djc.server;

import com.sybase.djc.Application;
import com.sybase.djc.connector.ConnectionFactory;
import com.sybase.djc.connector.ConnectorManager;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.DjcClassLoader;
import com.sybase.djc.util.StringUtil;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps the set of modules to refresh when the whole server is refreshed. Module names have the
 * form "type-name", for example "webapp-shop".
 */
public abstract class ModuleRefreshDelegator
{
    /**
     * Each name passes the built-in filter before it is added.
     */
    public static void registerUserStartModules(List userModules)
    {
        Iterator it = userModules.listIterator();

        while (it.hasNext())
        {
            String name = (String) it.next();
            registerServerCascadeRefresh(name);
        }
    }

    /**
     * We will exclude auto generated built-in modules from inclusion during invocation of
     * global refresh. This method allows us to verify this.
     */

    private static boolean noNeedsRefreshWithServer(String moduleName)
    {
        // see whether we should include or exclude this component during invocation of
        // global refresh
        String type = StringUtil.beforeFirst("-", moduleName);
        String name = StringUtil.afterFirst("-", moduleName);

        if (type.equalsIgnoreCase("application"))
        {
            PropertyMap properties = Repository.getInstance().getOptionalProperties(
                    Application.class, name);
            String value = (String) properties.get("builtIn");
            if (value == null)
            {
                // default false
                value = "false";
            }
            if (value.equals("false"))
                return false;
            return true;
        }
        else if (type.equalsIgnoreCase("ejbjar"))
        {
            name = "ejb.components." + name;
            // a CORBA package exists for this EJB jar: include it
            if (Repository.getInstance().packageExists("corba.componets." + name))
                return false;
        }
        else if (type.equalsIgnoreCase("webapp"))
        {
            // For example, "webapp-shop" looks up the package "web.components.shop".
            name = "web.components." + name;
        }
        PropertyMap properties = Repository.getInstance().getPackageProperties(name);
        String value = (String) properties.get("builtIn");

        if (value != null && value.equals("true"))
        {
            return true;

        }
        // default: included in global refresh
        return false;
    }

    public static void registerServerCascadeRefresh(String moduleName)
    {
        if (noNeedsRefreshWithServer(moduleName))
        {
            // no need to cascading call *-refresh for these built-in modules
            return;
        }
        // A set, so registering the same module twice keeps one entry.
        _moduleSet.add(moduleName);
    }

    /** Need to force refresh for all classloader and naming context for all modules so that
     * cached instances don't cause conflict
     */
    private static void refreshAllClassLoaderAndNamingContext()
    {
        DjcClassLoader.refreshAllDjcClassLoaders();
        NamingContext.refreshAllInstances();
    }

    private static HashSet _moduleSet = new HashSet();

    private static void refreshModulesWithoutRefreshingClassLoader(String moduleName)
    {
        String type = StringUtil.beforeFirst("-", moduleName);
        String name = StringUtil.afterFirst("-", moduleName);

        // Modules whose backing file or package is gone are dropped from the set. Unknown types
        // are left in it and do nothing.
        if (type.equalsIgnoreCase("application"))
        {
            // check if module still exists
            PropertyMap props = Repository.getInstance().getOptionalProperties(
                    Application.class, name);
            if (props.fileExists())
                Application.getInstance(name).refreshOthersExceptForClassLoader();
            else
                _moduleSet.remove(moduleName);

        }
        else if (type.equalsIgnoreCase("ejbjar"))
        {
            name = "ejb.components." + name;
            if (Repository.getInstance().packageExists(name))
                EjbRefreshUtil.refresh(name, false);
            else
                _moduleSet.remove(moduleName);

        }
        else if (type.equalsIgnoreCase("webapp"))
        {
            name = "web.components." + name;
            if (Repository.getInstance().packageExists(name))
                WebRefreshUtil.refresh(name, false);
            else
                _moduleSet.remove(moduleName);
        }
    }

    private static void resetConnectors()
    {
        //Remove all connectionFactory
        Map oldMap = ConnectionFactory.getMap();
        // The map is cleared under its own lock.
        synchronized (oldMap)
        {
            oldMap.clear();
        }
        // Stop all connectors instance
        ConnectorManager.getInstance().stopAllConnectors(false);
    }

    /**
     * Refresh according to cascading order
     * 1. reset connectors
     * 2. force refresh classloader and naming context
     * 3. refresh modules except refreshing classloader which may cause conflict in
     *      step 2
     */
    public static void serverRefresh()
    {
        resetConnectors();

        refreshAllClassLoaderAndNamingContext();
        // A copy is iterated because refreshModulesWithoutRefreshingClassLoader can remove entries
        // from _moduleSet, which would break an iterator over the original.
        Set cloneSet = (Set) _moduleSet.clone();
        Iterator it = cloneSet.iterator();
        while (it.hasNext())
        {
            String moduleName = (String) it.next();
            // refresh all application/ejbs/web within server but not refresh classloader
            refreshModulesWithoutRefreshingClassLoader(moduleName);
        }

    }
}
