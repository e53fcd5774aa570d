/*
 * Declares the web compiler's log methods; each takes the values for its message and returns a
 * String. Callers get the single instance through getInstance.
 */
package com.sybase.djc.deploy.webapp;

import com.sybase.djc.Component;
import com.sybase.djc.deploy.DeployToolLog;

public abstract class WebCompilerLog extends DeployToolLog {

    /**
     * The Component is built from this abstract class; getInstance takes its instance from it and
     * casts the result to WebCompilerLog.
     */
    public static final Component component = new Component(WebCompilerLog.class);

    public static final WebCompilerLog getInstance() {
        return (WebCompilerLog)component.getInstance();
    }

    public abstract String errorNotWebApplication(Class theClass);

    public abstract String errorBadConfigFileName(String configFile);

    public abstract String infoChangingPackageName(String newName, String oldName);

    public abstract String errorMultipleConfigFiles(String file);

    public abstract String errorMultipleSybWebConfigFiles(String file);

    public abstract String errorMultipleSybEAServerConfigFiles(String file);

    public abstract String errorSybEAServerConfigNotImplementedYet();

    /**
     * TldUtils calls this method, infoCheckingTldFileInDir and infoFoundListenerClass only when
     * its verbose flag is set.
     */
    public abstract String infoCheckingTldFileInJar(String tldName, String jarName);

    public abstract String infoCheckingTldFileInDir(String tldName, String dirName);

    public abstract String infoFoundListenerClass(String className);

    public abstract String errorMultipleConfigEntries(String config);

    public abstract String errorListenerClassNotFound(String className);

    public abstract String errorListenerHasNoInterfaces(String className);

    public abstract String errorUnknownListenerInterface(String interfaceName);

    public abstract String errorServletClassNotFound(String className);

}
