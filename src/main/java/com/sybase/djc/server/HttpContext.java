/*
 * Represents a named HTTP context. Its settings (path, resource directory, welcome files,
 * handlers, allowed methods, directory browsing and welcome redirect) are read through typed
 * property descriptors against this instance's repository property map, and each descriptor
 * declares a default. getInstance creates one context per name, initializes it, and caches it in a
 * shared map, so repeated calls with the same name return the same object. Subclasses supply the
 * two error log methods.
 */
package com.sybase.djc.server;

import com.sybase.djc.Component;
import com.sybase.djc.properties.BooleanProperty;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.StringProperty;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.properties.validator.IsDirectory;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.util.ConcurrentHashMap;

public abstract class HttpContext implements Component.InstanceName, Component.InstanceProperties
{
    public final static Component component = new Component(HttpContext.class);
    /**
     * Incremented as each descriptor is built, so sortOrder follows declaration order: contextPath
     * gets 0, resourceBase 1, and so on up to redirectWelcome at 6. It must be declared before the
     * descriptors so it is initialized first.
     */
    protected static int propNum = 0;
    public static final StringProperty contextPathProperty = new StringProperty(HttpContext.class,
                                                                          "contextPath")
            .displayName("Context Path")
            .defaultValue("/")
            .consoleHelp("The URL path that identifies this context.")
            .sortOrder(propNum++);
    public static final StringProperty resourceBaseProperty = new StringProperty(HttpContext.class,
                                                                          "resourceBase")
            .displayName("Resource Base")
            .defaultValue(SystemProperties.getHome() + "/html")
            .consoleHelp("The local file/directory resource for this context.")
            .sortOrder(propNum++)
            .validator(new IsDirectory());
    public static final StringProperty welcomeFilesProperty = new StringProperty(HttpContext.class,
                                                                           "welcomeFiles")
            .displayName("Welcome Files")
            .consoleHelp("A comma separated list of welcome files.")
            .defaultValue("welcome.html,index.html,index.htm,index.jsp")
            .sortOrder(propNum++);
    public static final StringProperty handlersProperty = new StringProperty(HttpContext.class,
                                                                      "handlers")
            .displayName("Handlers")
            .consoleHelp("Name of the Jetty handler or a fully qualified handler classname.")
            .defaultValue("Resource, Default")
            .sortOrder(propNum++);
    public static final StringProperty allowedMethodsProperty = new StringProperty(HttpContext.class,
                                                                              "allowedMethods")
            .displayName("Allowed Methods")
            .consoleHelp("List of Http methods permitted.")
            .defaultValue("GET")
            .legalValues("GET,POST,HEAD,OPTIONS,TRACE")
            .sortOrder(propNum++);
    public static final BooleanProperty dirAllowedProperty = new BooleanProperty(HttpContext.class,
                                                                           "dirAllowed")
            .displayName("Directory Browsing Allowed")
            .consoleHelp("Allow directories to be listed and browsed.")
            .defaultValue(true)
            .sortOrder(propNum++);
    public static final BooleanProperty redirectWelcomeProperty = new BooleanProperty(
            HttpContext.class, "redirectWelcome").displayName("Redirect to Welcome Page")
            .consoleHelp("Use the Http redirect protocol to send to welcome page.").defaultValue(
                    false).sortOrder(propNum++);


    /**
     * Shared across all callers and keyed by context name.
     */
    protected static ConcurrentHashMap _ctxMap = new ConcurrentHashMap();

    protected String _name;
    protected PropertyMap _props;   // Property map for instance.

    public static HttpContext getInstance(String ctxName)
    {
        // The unsynchronized read serves the common case of an already cached name. The second
        // read, under the lock, stops two threads from both creating a context for the same name.
        HttpContext ctx = (HttpContext) _ctxMap.get(ctxName);
        if ( ctx == null )
        {
            synchronized (_ctxMap)
            {
                ctx = (HttpContext) _ctxMap.get(ctxName);
                if (ctx == null)
                {
                    ctx = (HttpContext) component.getInstance();
                    // init runs before put, so the map only ever holds contexts whose name and
                    // properties are already set.
                    ctx.init(ctxName);
                    _ctxMap.put(ctxName, ctx);
                }
            }
        }
        return ctx;
    }

    protected void init(String name)
    {
        _name = name;
        // These are the properties the getters resolve against, through getInstanceProperties.
        _props = Repository.getInstance().getOptionalProperties(HttpContext.class, _name);
    }

    public String getInstanceName()
    {
        return _name;
    }

    public PropertyMap getInstanceProperties()
    {
        return _props;
    }

    public String getContextPath()
    {
        // Each getter passes this instance, so the descriptor reads from this context's own
        // property map.
        return contextPathProperty.getString(this);
    }

    public String getResourceBase()
    {
        return resourceBaseProperty.getString(this);
    }

    public String getWelcomeFiles()
    {
        return welcomeFilesProperty.getString(this);
    }

    /**
     * Returns the raw comma-separated string, "Resource, Default" by default, without splitting
     * it.
     */
    public String getHandlers()
    {
        return handlersProperty.getString(this);
    }

    public String getAllowedMethods()
    {
        return allowedMethodsProperty.getString(this);
    }

    public boolean getDirAllowed()
    {
        return dirAllowedProperty.getBoolean(this);
    }

    public boolean getRedirectWelcome()
    {
        return redirectWelcomeProperty.getBoolean(this);
    }

    /**
     * Abstract here and implemented by a subclass, as EjbProxy_DJC does for EjbProxy.
     */
    public abstract void errorHandlerIsNotAnInstanceOfHttpHandler(String hName, String hClassName);

    public abstract void errorUnableToLoadHandlerDueToException(String hName, String hClassName);
}
