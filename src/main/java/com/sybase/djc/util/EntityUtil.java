package com.sybase.djc.util;

import com.sybase.djc.Application;
import com.sybase.djc.client.ApplicationClient;
import com.sybase.djc.connector.ResourceAdapter;
import com.sybase.djc.properties.PropertyMap;
import com.sybase.djc.repository.PropertiesNotFoundException;
import com.sybase.djc.repository.Repository;

/**
 * Entity related utility functions.
 */
public abstract class EntityUtil {
    /**
     * this method returns the top-level properties for a package or a Application.
     * <p>
     * @param deployName in the form entityType-entityName
     * @return properties for the specified entity, or null if not found
     */
    public static PropertyMap getTopLevelProperties(String deployName) {

        // A deployName without a dash gives the split values from StringUtil; with no matching
        // type the result is null.
        String entityName = StringUtil.afterFirst("-", deployName);
        String entityType = StringUtil.beforeFirst("-", deployName);
        
        Repository repository = Repository.getInstance();
        
        PropertyMap props = null;
        
        try {
            if (entityType.equals("appclient")) {
                props = repository.getProperties(ApplicationClient.class,entityName);
            }
            else if (entityType.equals("application")) {
                props = repository.getProperties(Application.class,entityName);
            }
            else if (entityType.equals("connector")) {
                props = repository.getProperties(ResourceAdapter.class,entityName);
            }
            else if (entityType.equals("corba")) {
                props = repository.getPackageProperties(EntityNameUtil.CORBA_COMPONENTS_PREFIX + entityName);
            }
            else if (entityType.equals("ejbjar")) {
                props = repository.getPackageProperties(EntityNameUtil.EJB_COMPONENTS_PREFIX + entityName);
            }
            else if (entityType.equals("webapp")) {
                props = repository.getPackageProperties(EntityNameUtil.WEBAPP_COMPONENTS_PREFIX + entityName);
            }
        }        
        catch (PropertiesNotFoundException pnfe) {
            props = null;
        }
        
        return props;            
    }

    /**
     * Return the name of the class loader to be used for this entity.
     */
    public static String getClassLoaderForEntity(String entityType, String entityName){
        return getClassLoaderForEntity(entityType + "-" + entityName);
    }
    
    /**
     * Return the name of the class loader to be used for this entity.
     *
     * @param deployName A deployment name in the style "entityType-entityName".
     */
    public static String getClassLoaderForEntity(String deployName){
        PropertyMap props = getTopLevelProperties(deployName);
        
        // can be null or the file may not exist yet
        if (props != null && props.fileExists()) {
            // The "@DjcClassLoader" nested form wins over the plain "classLoader" property; empty
            // values count as not set.
            String classLoaderName = props.getProperty("@DjcClassLoader", "");
            if (classLoaderName.length() > 0) {
                return StringUtil.getNestedValue(classLoaderName, "name");
            }
            classLoaderName = props.getProperty("classLoader", "");
            if (classLoaderName.length() > 0) {
                return classLoaderName;
            }    
            return null;                
        }
        
        return null;
    }        
}
