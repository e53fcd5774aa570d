package com.sybase.djc.security;

import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.properties.SystemProperties;
import com.sybase.djc.repository.Repository;
import com.sybase.djc.server.ApplicationServer;
import com.sybase.djc.util.FileUtil;
import com.sybase.djc.util.ProcessInfo;
import com.sybase.djc.util.StringUtil;

/**
 * Utility functions to locate the truststore.
 */
public class TrustStoreUtil
{
    /**
     * Get truststore filename
     */
    public static String getName()
    {
        // A non-empty djc.trustStore system property wins; setSystemProperties can fill it in from
        // repository options.
        String name = System.getProperty("djc.trustStore", "");
        if (name.length() == 0)
        {
            // Try default truststore
            name = FileUtil.pretty(SystemProperties.getRepository() + "/" + "Security" + "/"
                + "truststore.jks");
        }
        return name;
    }

    /**
     * Get truststore type
     */
    public static String getType()
    {
        String type = System.getProperty("djc.trustStoreType", "");
        if (type.length() == 0)
        {
            type = "JKS";
        }
        return type;
    }

    /**
     * Get truststore password
     */
    public static String getPassword()
    {
        String password = System.getProperty("djc.trustStorePassword", "");
        if (password.length() == 0)
        {
            // With no djc.trustStorePassword set, the fixed password "changeit" is used.
            password = "changeit";
        }
        return password;
    }

    /**
     * Process command line arguments looking for a server name.
     *
     * Once the server name has been determined, try to load options for this
     * server from the application repository. If the options file does not
     * exist then apply global options for the ApplicationServer class.
     */
    public static void setSystemProperties(String[] args)
    {
        // Determine server name from command line arguments or the process info
        String server = null;
        int n = args.length;
        // If "-store <name>" appears more than once, the last one wins; a trailing "-store" with
        // no value is ignored.
        for (int i = 0; i < n; i++)
        {
            if (args[i].equals("-store") && i + 1 < n)
            {
                server = args[i + 1];
            }
        }
        if (server == null)
        {
            server = ProcessInfo.getServerName();
        }

        // Load options from repository
        PropertyMap props = null;
        if (server != null)
        {
            // Try server-specific options
            props = Repository.getInstance().getOptionalProperties(ApplicationServer.class, server);
        }

        // If server-specific options not found use default options
        if (server == null || !props.fileExists())
        {
            props = Repository.getInstance().getOptionalProperties(ApplicationServer.class,
                "default");
        }

        // Set the trustStore system property
        String trustStore = props.getProperty("trustStore", "");
        if (trustStore.length() != 0)
        {
            // "${djc.home}" is replaced, home-relative paths are expanded and the result is
            // normalised before it is stored.
            trustStore = FileUtil.pretty(FileUtil.expandHomeRelativePath(StringUtil.replace(
                trustStore, "${djc.home}", SystemProperties.getHome())));
            System.setProperty("djc.trustStore", trustStore);
        }

        // Set the trustStoreType system property
        String trustStoreType = props.getProperty("trustStoreType", "");
        // Empty repository values leave any existing system property unchanged.
        if (trustStoreType.length() != 0)
        {
            System.setProperty("djc.trustStoreType", trustStoreType);
        }

        // Set the trustStorePassword system property
        String trustStorePassword = props.getProperty("trustStorePassword", "");
        if (trustStorePassword.length() != 0)
        {
            System.setProperty("djc.trustStorePassword", trustStorePassword);
        }
    }
}
