package com.sybase.djc.util;

import com.sybase.djc.repository.Repository;

/**
 * Utility methods related to Jaguar Entities and Application entity packages
 */
public class EntityNameUtil {
    public static final String APPLICATION = "Application";
    public static final String APP_CLIENT = "AppClient";
    public static final String APPLICATION_CLIENT = "ApplicationClient";
    public static final String COMPONENT = "Component";
    public static final String CONNECTOR = "Connector";
    public static final String LISTENER = "Listener";
    public static final String MODULE = "Module";
    public static final String PACKAGE = "Package";
    public static final String WEB_APPLICATION = "WebApplication";
    
    public static final String CORBA_COMPONENTS_PREFIX = "corba.components.";
    public static final String WEBAPP_COMPONENTS_PREFIX = "web.components.";
    public static final String EJB_COMPONENTS_PREFIX = "ejb.components.";

    /**
     * strips the deployment package from the deployment name if there is one and 
     * translates the package from '/' delimiters to '.' delimiters, 
     * since the Jaguar Repository expects jaguar names for entities not deployment names.
     *
     * @param entityName A deployment entity name, which may contain a deployment name prefix and
     *        will contain '/' delimters instead of '.' delimiters.
     * @return The jaguar corrspoinding Jaguar package and component name.
     */ 
    public static String getRepositoryEntityName(String entityName) {

        // Only a dash after the first character counts as a deployment prefix, e.g.
        // "ejbjar-Pkg/Comp" becomes "Pkg/Comp"; a leading dash is kept.
        int dash = entityName.indexOf("-");

        if (dash > 0) {
            entityName = entityName.substring(dash + 1);
        }

        if (entityName.indexOf("/") != -1) {

            // Only the package part is lowercased and the first slash split, e.g. "Pkg/Comp" gives
            // "pkg.Comp".
            String packageName = StringUtil.beforeFirst("/", entityName).toLowerCase();
            String compName = StringUtil.afterFirst("/", entityName);

            return packageName + "." + compName;     
        }

        return entityName;
    }

    /**
     * Determines the DJC name from the collection represented by the entityType
     *
     * @param entityType The entity type, such as Component, Package or WebApplication.
     * @param entityName A deployment entity name, which may contain a deployment name prefix and
     *        will contain '/' delimters instead of '.' delimiters.
     * @return The corresponding DJC name.
     */ 
    public static String getDjcName(String entityType, String entityName) {
        String pkgName = getRepositoryEntityName(entityName);
        if (entityType.equals(COMPONENT)) {
            // The prefix test uses the raw entityName, so names already in DJC form pass through
            // with any deployment prefix kept.
            if (entityName.startsWith(EJB_COMPONENTS_PREFIX) || entityName.startsWith(CORBA_COMPONENTS_PREFIX)) {
                return entityName;
            }
            else {
                String corbaPkgName = CORBA_COMPONENTS_PREFIX + pkgName;
                // prefer the corba name if such a component exists
                if (Repository.getInstance().componentExists(corbaPkgName))
                    return corbaPkgName;
                else
                    return EJB_COMPONENTS_PREFIX + pkgName;
            }
        }
        else if (entityType.equals(PACKAGE)) {
            if (entityName.startsWith(EJB_COMPONENTS_PREFIX) || entityName.startsWith(CORBA_COMPONENTS_PREFIX)) {
                return entityName;
            }
            else {
                String corbaPkgName = CORBA_COMPONENTS_PREFIX + pkgName;
                // prefer the corba name if such a package exists
                if (Repository.getInstance().packageExists(corbaPkgName))
                    return corbaPkgName;
                else
                    return EJB_COMPONENTS_PREFIX + pkgName;
            }
        }
        else if (entityType.equals(WEB_APPLICATION)) {
            // Web applications have no corba form, so no repository check is made.
            if (entityName.startsWith(WEBAPP_COMPONENTS_PREFIX)) {
                return entityName;                
            }
            else {
                return WEBAPP_COMPONENTS_PREFIX + pkgName;
            }
        }
        else{
            // For other types, just return the repository entity name.
            return pkgName;
        }
    }
    
    /**
     * Return the DJC component name
     *
     * @param packageSlashComponent A name in the form package/component.
     * @return The corresponding DJC package and component name.
     */ 
    public static String getDjcName(String packageSlashComponent) {
        if (packageSlashComponent.startsWith(EJB_COMPONENTS_PREFIX) || packageSlashComponent.startsWith(CORBA_COMPONENTS_PREFIX)) {
            return packageSlashComponent;
        }
        
        // Splits on the last slash, so a nested package "a/b/C" keeps "a/b" as the package,
        // lowercased.
        String jaguarPackage = StringUtil.beforeLast("/", packageSlashComponent);
        String corbaPackage = CORBA_COMPONENTS_PREFIX + jaguarPackage.toLowerCase();
        String djcPackage = null;

        if (Repository.getInstance().packageExists(corbaPackage)) {
            djcPackage = corbaPackage;
        } else {
            djcPackage = EJB_COMPONENTS_PREFIX + jaguarPackage.toLowerCase();
        }

        return JavaClass.getName(djcPackage, StringUtil.afterLast("/", packageSlashComponent));
    }

    
}
