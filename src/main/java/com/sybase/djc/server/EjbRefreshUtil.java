/*
 * Refreshes a deployed package. For an ejb.components package it first registers a cascade refresh
 * of the matching ejbjar module. If a matching corba.components package contains a cpp component
 * with refresh enabled, it also refreshes that CORBA package once. For every package it then
 * rebinds the package in the name service, refreshes each web module listed in its modules
 * property, and stops and starts the package's scheduled tasks.
 */
package com.sybase.djc.server;

import com.sybase.djc.naming.NameService;
import com.sybase.djc.naming.NamingContext;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.scheduler.ScheduledTask;
import com.sybase.djc.scheduler.TaskScheduler;
import com.sybase.djc.util.ListUtil;
import com.sybase.jaguar.server.JaguarComponent;

import java.util.Iterator;
import java.util.List;

/**
 * Utility class for performing package refresh operations.
 */
public class EjbRefreshUtil
{
    public static void refresh(String packageName)
    {
        if (packageName.startsWith("ejb.components."))
        {
            // 15 is the length of "ejb.components.", so ejb.components.Bank registers ejbjar-Bank
            // and checks corba.components.Bank.
            ModuleRefreshDelegator.registerServerCascadeRefresh("ejbjar-"   +
                packageName.substring(15));     // Drop "ejb.components.".
            String corbaName = "corba.components." + packageName.substring(15);
            Repository repository = Repository.getInstance();
            if (repository.packageExists(corbaName))
            {
                PropertyMap pp = repository.getPackageProperties(corbaName);
                String corbaPackageName = pp.getProperty("com.sybase.jaguar.package.name");
                java.util.List components = repository.getComponentNames(corbaName);
                for (Iterator i = components.iterator(); i.hasNext(); )
                {
                    String componentName = (String) i.next();
                    PropertyMap cp = repository.getComponentProperties(componentName);
                    // A component with no type defaults to an empty string and is skipped. A cpp
                    // component with no refresh property counts as enabled.
                    String componentType = cp.getProperty("com.sybase.jaguar.component.type", "");
                    if (componentType.equals("cpp"))
                    {
                         String refresh =
                                cp.getProperty("com.sybase.jaguar.component.refresh", "true");
                         if (refresh.equalsIgnoreCase("true"))
                         {
                             JaguarComponent.refresh(corbaPackageName);
                             // A single refresh covers the whole CORBA package, so the loop stops
                             // at the first qualifying component.
                             break;
                         }
                    }
                }
            }
        }
        // Runs for every package name, whether or not it has the EJB prefix, and always refreshes
        // the class loader.
        refresh(packageName, true);
    }

    public static void refresh(String packageName, boolean refreshClassLoader)
    {
        NamingContext.getInstance(NameService.class).rebindPackage(packageName, refreshClassLoader);

        PropertyMap properties = Repository.getInstance().getPackageProperties(packageName);
        String modulesStr = properties.getProperty("modules");
        // A missing or empty modules property skips the web refresh.
        if ( modulesStr != null && modulesStr.length() > 0 )
        {
            List modules = ListUtil.getCommaSeparatedList(modulesStr);
            for (Iterator j = modules.iterator(); j.hasNext();)
            {
                String moduleName = (String) j.next();
                WebServer ws = WebServer.getInstance();
                if (moduleName.startsWith("webapp-"))
                    moduleName = "web.components." + moduleName.substring(7);  // Drop "webapp-";
                ws.refresh(moduleName);
            }
        }

        TaskScheduler scheduler = TaskScheduler.getInstance();

        // A started package is stopped before being started again. A package that is not started
        // is simply started.
        if (scheduler.isPackageStarted(packageName))
            scheduler.stopPackage(packageName);
        scheduler.startPackage(packageName);
        ScheduledTask.restart(packageName);
    }
}
