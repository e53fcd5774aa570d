package com.sybase.djc.util;

import com.sybase.djc.deploy.DeployTool;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.Repository;

import java.util.List;

/**
 * The WebServiceUtil class. The utilities for ejb-ws to web-ws mapping
 */
public class WebServiceUtil
{
    public interface WSTRun
    {
        void run(final List argList);
    }

    /**
     * Get the ejb package associated with the webservice running in this
     * webapp name
     * 
     * @param webApp
     *            web app name
     * @return the corresponding ejb package name :can be ""
     */
    public static String webAppToEjbPackageName(String webApp)
    {
        // A null name gives null, whereas a name with no mapping gives "".
        if (webApp == null)
        {
            return null;
        }
        String webAppName = null;
        // The prefix is added only when it is missing. For example, "foo" and "web.components.foo"
        // both look up "web.components.foo".
        if (webApp.startsWith("web.components."))
        {
            webAppName = webApp;
        } else
        {
            webAppName = "web.components." + webApp;
        }
        PropertyMap props = Repository.getInstance()
                .getPackageProperties(webAppName);
        // Gives "" when the property is missing.
        return props.getProperty("ejbPackage", "");
    }

    /**
     * 
     * Get the web application associated with ejb package name
     * 
     * @param ejbPackage
     *            ejb package name
     * @return webapp associated
     */
    public static String ejbPackageToWebAppName(String ejbPackage)
    {
        // A null name gives null, whereas a name with no mapping gives "".
        if (ejbPackage == null)
        {
            return null;
        }
        String ejbPackageName = null;
        if (ejbPackage.startsWith("ejb.components."))
        {
            ejbPackageName = ejbPackage;
        } else
        {
            ejbPackageName = "ejb.components." + ejbPackage;
        }
        PropertyMap props = Repository.getInstance()
                .getPackageProperties(ejbPackageName);

        return props.getProperty("webServiceWebApp", "");
    }

    /**
     * 
     * Determines if given webapp is generated from a web service ejb
     * 
     * @param webApp
     *            webapp name
     * @return rc if associated ejb package is defined.
     */
    public static boolean webAppWasFromEjb(String webApp)
    {
        boolean rc = false;

        String webAppName = null;
        // Unlike the other methods here, there is no null check, so a null name throws
        // NullPointerException.
        if (webApp.startsWith("web.components."))
        {
            webAppName = webApp;
        } else
        {
            webAppName = "web.components." + webApp;
        }
        PropertyMap props = Repository.getInstance()
                .getPackageProperties(webAppName);
        String ejbPackageName = props.getProperty("ejbPackage", "");

        // Both a missing property and an empty value count as false.
        if (ejbPackageName == null || ejbPackageName.equals(""))
        {
            rc = false;
        } else
        {
            rc = true;
        }
        return rc;
    }

    /**
     * 
     * check if this ejb package created a web service webapp
     * 
     * @param ejbPackage
     *            ejb package name
     * @return rc true if there is a web app associated with the ejb package
     */
    public static boolean ejbHasWebServiceWebApp(String ejbPackage)
    {
        boolean rc = false;
        if (ejbPackage == null)
        {
            return false;
        }
        String ejbPackageName = null;
        if (ejbPackage.startsWith("ejb.components."))
        {
            ejbPackageName = ejbPackage;
        } else
        {
            ejbPackageName = "ejb.components." + ejbPackage;
        }
        PropertyMap props = Repository.getInstance()
                .getPackageProperties(ejbPackageName);

        String webAppName = props.getProperty("webServiceWebApp", "");
        // The property is treated as present only when it is non-empty.
        if (webAppName == null || webAppName.equals(""))
        {
            rc = false;
        } else
        {
            rc = true;
        }
        return rc;
    }

    /**
     * 
     * @return the default package suffix for web services
     */
    public static String getDefaultPackageSuffix()
    {
        // The suffix comes from the DeployTool instance on each call and is not cached here.
        return DeployTool.getInstance().wsPackageSuffix();
    }
}
