/*
 * Abstract logging facade for the repository: a static Component is built for this class,
 * getInstance returns the instance that Component provides, and callers log through eleven
 * abstract methods. The two info methods and errorPropertiesFileNotFound return nothing, while the
 * other eight return the formatted message as a String.
 */
package com.sybase.djc.repository;

import com.sybase.djc.Component;
import com.sybase.djc.bootstrap.BootstrapObject;

public abstract class RepositoryLog 
implements BootstrapObject
{        
    public static final Component component = new Component(RepositoryLog.class);


    public static final RepositoryLog getInstance()
    {
        // Returns null instead of failing when the static component field is not set.
        if(component == null)
        {
            return null;
        }
        return (RepositoryLog)component.getInstance();
    }
    public abstract void infoReadingPropertiesFile(String type, String file);
    public abstract void infoWritingPropertiesFile(String type, String file);
    public abstract void errorPropertiesFileNotFound(String type, String file, java.lang.Exception ex);
    /**
     * From here on every method returns its message; in RepositoryLog_DJC that text is built even
     * when its log level is disabled.
     */
    public abstract String errorPropertiesFileReadFailed(String type, String file, java.lang.Exception ex);
    public abstract String errorPropertiesFileWriteFailed(String type, String file, java.lang.Exception ex);
    public abstract String errorPropertyFieldNotAccessible(String className, String fieldName, java.lang.Exception ex);
    public abstract String errorPropertySetNotAccessible(String className, java.lang.Exception ex);
    public abstract String warnInvalidPropertySet(String className);
    public abstract String warnPropertyFieldNotInitialized(String className, String fieldName);
    public abstract String warnPropertySetNotFound(String className);
    public abstract String errorInstanceNameReserved(String instanceName);
    

}
