/*
 * Extends the Jetty Server as a named, configurable component. getInstance creates a server
 * through the component the first time a name is seen and caches it by name. init records the name
 * and loads optional repository properties for it, which getInstanceName and getInstanceProperties
 * expose to the component framework. Static property descriptors declare the settings a server can
 * read, numbered in order by a shared counter.
 */
package com.sybase.djc.server.jetty;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.IntProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;

import java.io.IOException;

import javax.servlet.ServletException;

import org.mortbay.jetty.HttpConnection;
import org.mortbay.jetty.Server;

public abstract class JettyServer
extends Server
implements Component.InstanceName,
             Component.InstanceProperties
{
    public static final Component component = new Component(JettyServer.class);

    /**
     * Checks the map without a lock, then again while holding the map's lock, so concurrent first
     * calls for one name build a single server; init runs before put, so a cached server always
     * has its name and properties set.
     */
    public static JettyServer getInstance(String serverName)
    {
        JettyServer server = (JettyServer)_serverMap.get(serverName);
        if (server == null)
        {
            synchronized (_serverMap)
            {
                server = (JettyServer)_serverMap.get(serverName);
                if (server == null)
                {
                    server = (JettyServer)component.getInstance();
                    server.init(serverName);
                    _serverMap.put(serverName, server);
                }
            }
        }
        return server;
    }

    /**
     * Servers keyed by name; written only inside getInstance while the map is locked.
     */
    protected static ConcurrentHashMap _serverMap = new ConcurrentHashMap();

    protected String _name;
    protected PropertyMap _props;

    /**
     * Both instance accessors return what this sets, so it must run before the framework asks for
     * them. Properties are looked up by this class and the given name.
     */
    protected void init(String name)
    {
        _name = name;
        _props = Repository.getInstance().getOptionalProperties(JettyServer.class, _name);
        if (!_props.fileExists())
        {
        }
    }

    public String getInstanceName()
    {
        return _name;
    }

    public PropertyMap getInstanceProperties()
    {
        return _props;
    }

    /**
     * Static initializers run in textual order, so this is 0 when the descriptors below read it:
     * rootWebApp gets sort order 0, anonymous 1, stopGracefully 2 and requestsPerGC 3. A
     * descriptor declared above this field would have its increment reset when this field is set
     * to 0.
     */
    protected static int propNum = 0;

    public static final StringProperty rootWebAppProperty =
        new StringProperty(JettyServer.class, "rootWebApp")
        .consoleHelp("The name of the root webapp (eg. \"root\" for root.war).")
        .displayName("Root Web App")
        .defaultValue("")
        .sortOrder(propNum++);

    public static final BooleanProperty anonymousProperty =
        new BooleanProperty(JettyServer.class, "anonymous")
        .consoleHelp("If true, the server is not included in the static server lists and stopAll methods.")
        .displayName("Anonymous")
        .defaultValue(false)
        .sortOrder(propNum++);

    public static final BooleanProperty stopGracefullyProperty =
        new BooleanProperty(JettyServer.class, "stopGracefully")
        .consoleHelp("If true, the server is shutdown via a shutdown hook rather than System.exit.")
        .displayName("Stop Gracefully")
        .defaultValue(true)
        .sortOrder(propNum++);

    public static final IntProperty requestsPerGCProperty =
        new IntProperty(JettyServer.class, "requestsPerGC")
        .consoleHelp("Set the requests per GC.")
        .displayName("requestsPerGC")
        .defaultValue(-1)
        .sortOrder(propNum++);

    /**
     * Adds nothing to Jetty's handling; each connection goes straight to Server.handle.
     */
    public void handle(HttpConnection connection) throws IOException, ServletException
    {
        super.handle(connection);
    }
}
