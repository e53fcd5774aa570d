package com.sybase.jaguar.server;

import com.sybase.djc.Application;
import com.sybase.djc.Component;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.server.EjbRefreshUtil;
import com.sybase.djc.server.ServiceComponent;
import com.sybase.djc.server.WebRefreshUtil;
import com.sybase.djc.sql.DataSource;
import com.sybase.djc.util.EntityNameUtil;
import com.sybase.djc.util.StringUtil;
import com.sybase.jaguar.system.ComponentModel;
import com.sybase.jaguar.system.ComponentModelInfo;
import com.sybase.jaguar.system.ManagementOperations;
import com.sybase.jaguar.system.Property;

import org.omg.CORBA.NO_IMPLEMENT;
import org.omg.CORBA.OBJECT_NOT_EXIST;
import org.omg.CORBA.StringHolder;

/**
 * The Jaguar management object over the application server: its name, version and state, its
 * service components, refresh, restart and shutdown. The services are the server's service
 * components, in the order of their names, each answering its state as a
 * TalsaTra::ExtendedService.
 */
public abstract class ManagementImpl
    implements ManagementOperations
{
    /**
     * The component whose one instance serves every management call.
     */
    public static final Component component = new Component(ManagementImpl.class);

    public static ManagementImpl getInstance()
    {
        return (ManagementImpl)component.getInstance();
    }

    public String getServer()
    {
        return ApplicationServer.getInstance().getInstanceName();
    }

    public String getServerVersion()
    {
        return ApplicationServer.getInstance().getVersion();
    }

    public String getServerBuildNumber()
    {
        return ApplicationServer.getInstance().getBuildNumber();
    }

    public String getStatus()
    {
        ApplicationServer server = ApplicationServer.getInstance();
        // A non-null reason means admin mode, even when it is empty: "" gives "admin mode", and
        // "x" gives "admin mode: x".
        String adminReason = server.getAdminReason();
        if (adminReason != null)
        {
            return adminReason.length() == 0 ? "admin mode" : "admin mode: " + adminReason;
        }
        // Reported only outside admin mode.
        return server.isReady() ? "ready" : "starting services";
    }

    public int getServiceCount()
    {
        // The count and the names come from the same list, which is read again on every call.
        // Valid indexes for getServiceName and getService run from 0 to count - 1.
        return ServiceComponent.getServiceNames().size();
    }

    public String getServiceName(int ndx)
    {
        return (String)ServiceComponent.getServiceNames().get(ndx);
    }

    public org.omg.CORBA.Object getService(int ndx)
    {
        // The reference carries the service's name, not its index, so it keeps naming that service
        // even if the order changes.
        return JaguarServer.getInstance().getServiceRef(getServiceName(ndx));
    }

    /**
     * Refreshes an entity of the running server as the server's own refresh does: the server, a
     * deployed package (for a component, its package), web application or application, a data
     * source. One the server does not hold answers OBJECT_NOT_EXIST, a type it does not refresh
     * NO_IMPLEMENT.
     */
    public void refresh(String entityType, String entityName)
    {
        Repository repository = Repository.getInstance();
        // Stays true for the server. Each other branch sets it from the repository or from the
        // refresh itself.
        boolean active = true;
        if (entityType.equals("Server"))
        {
            Component.refreshInstance(ApplicationServer.getInstance());
        }
        else if (entityType.equals("Package") || entityType.equals("Component"))
        {
            // For a component "Pkg/Comp" only "Pkg" is used, so refreshing a component refreshes
            // its whole package.
            String packageName = StringUtil.beforeFirst("/", entityName);
            String djcPackage = EntityNameUtil.getDjcName("Package", packageName);
            active = repository.packageExists(djcPackage);
            // EJB packages are recognised by their repository-name prefix. Other packages are
            // dropped from the name service under their Jaguar name.
            if (active && djcPackage.startsWith(EntityNameUtil.EJB_COMPONENTS_PREFIX))
            {
                EjbRefreshUtil.refresh(djcPackage);
            }
            else if (active)
            {
                // The Jaguar name is passed, not the repository name, because the name service
                // binds names of the form "Package/Component".
                JaguarComponent.refresh(packageName);
            }
        }
        else if (entityType.equals("WebApplication"))
        {
            String webPackage = EntityNameUtil.getDjcName(entityType, entityName);
            active = repository.packageExists(webPackage);
            if (active)
            {
                WebRefreshUtil.refresh(webPackage);
            }
        }
        else if (entityType.equals("Application"))
        {
            active = repository.instanceExists(Application.class, entityName);
            if (active)
            {
                Application.getInstance(entityName).refresh();
            }
        }
        else if (entityType.equals("ConnCache"))
        {
            // refreshInstance reports for itself whether the data source exists.
            active = Component.refreshInstance(DataSource.class.getName(), entityName);
        }
        else
        {
            // This is thrown before the active check, so an unknown type never gives
            // OBJECT_NOT_EXIST.
            throw new NO_IMPLEMENT("refresh of " + entityType + ":" + entityName);
        }
        if (!active)
        {
            // Checked last, so an entity that does not exist is never refreshed.
            throw new OBJECT_NOT_EXIST(entityType + ":" + entityName + " is not active");
        }
    }

    public void restart()
    {
        ApplicationServer.getInstance().restart();
    }

    public void shutdown()
    {
        // Shutdown stops the application server.
        ApplicationServer.getInstance().stop();
    }

    // Admin mode, for the reason given: the server is not ready until setReady.
    public void setAdmin(String reserved)
    {
        ApplicationServer.getInstance().setAdmin(reserved);
    }

    public void setReady()
    {
        // Ends the admin mode set by setAdmin.
        ApplicationServer.getInstance().setReady();
    }

    // The operations below have no counterpart in this server.

    public int checkFeatureLicensed(String productName)
    {
        throw new NO_IMPLEMENT("checkFeatureLicensed");
    }

    public int control(String reserved, String arg)
    {
        throw new NO_IMPLEMENT("control");
    }

    public void flushStaticPageCache(String id)
    {
        throw new NO_IMPLEMENT("flushStaticPageCache");
    }

    public ComponentModel[] getActiveComponentModels()
    {
        throw new NO_IMPLEMENT("getActiveComponentModels");
    }

    public ComponentModelInfo getComponentModelRuntimeInfo(ComponentModel deployCM)
    {
        throw new NO_IMPLEMENT("getComponentModelRuntimeInfo");
    }

    public int getDeployFailureCount()
    {
        throw new NO_IMPLEMENT("getDeployFailureCount");
    }

    public String getServerEnvironmentVariables()
    {
        throw new NO_IMPLEMENT("getServerEnvironmentVariables");
    }

    public Property[] getServerJavaVMSystemProperties()
    {
        throw new NO_IMPLEMENT("getServerJavaVMSystemProperties");
    }

    public String getenv(String key)
    {
        throw new NO_IMPLEMENT("getenv");
    }

    public boolean hasPendingDeploy()
    {
        throw new NO_IMPLEMENT("hasPendingDeploy");
    }

    public boolean isEjbProxyServer()
    {
        throw new NO_IMPLEMENT("isEjbProxyServer");
    }

    public int isOEMLicensed()
    {
        throw new NO_IMPLEMENT("isOEMLicensed");
    }

    public boolean isPbServerPlugin()
    {
        throw new NO_IMPLEMENT("isPbServerPlugin");
    }

    public boolean isServerDebug()
    {
        throw new NO_IMPLEMENT("isServerDebug");
    }

    public void logPerfManagerStats()
    {
        throw new NO_IMPLEMENT("logPerfManagerStats");
    }

    public void memory(String action, String target)
    {
        throw new NO_IMPLEMENT("memory");
    }

    public boolean setJagadminPassword(String user, String oldPass, String newPass, StringHolder out)
    {
        throw new NO_IMPLEMENT("setJagadminPassword");
    }

    public void start(String reserved, org.omg.CORBA.Object blocker)
    {
        throw new NO_IMPLEMENT("start");
    }

    public boolean verifyJagadminPassword(String user, String pass)
    {
        throw new NO_IMPLEMENT("verifyJagadminPassword");
    }
}
