/*
 * Declares the application client compiler's log messages as abstract methods that return strings.
 * Callers obtain the single instance through getInstance, which casts whatever the class's
 * Component returns.
 */
package com.sybase.djc.deploy.appclient;

import com.sybase.djc.Component;
import com.sybase.djc.deploy.DeployToolLog;
import com.sybase.djc.properties.SystemProperties;

/**
 * Log messages for the application client compiler.
 */
public abstract class AppClientCompilerLog
        extends DeployToolLog
{

    /** Component for this class. */
    public static final Component component =
        new Component(AppClientCompilerLog.class);

    /** Returns an instance of this class. */
    public static final AppClientCompilerLog getInstance() {
        // The cast fails at runtime if the Component does not yield an AppClientCompilerLog.
        return (AppClientCompilerLog)component.getInstance();
    }

    public abstract String errorFileNotFound(String fileName);

    public abstract String errorBadConfigFileName(String configFile);

    public abstract String infoChangingPackageName(String newName,
                                                   String oldName);

    public abstract String errorMultipleConfigFiles(String file);

    public abstract String errorMultipleSybClientConfigFiles(String file);

    public abstract String errorMultipleSybEAServerConfigFiles(String file);

    public abstract String errorSybEAServerConfigNotImplementedYet();

    /**
     * Callers such as ClientJarInfo check info() before logging informational messages, so these
     * appear only when the verbose system property is on.
     */
    public boolean info() { return SystemProperties.verbose(); }
}
