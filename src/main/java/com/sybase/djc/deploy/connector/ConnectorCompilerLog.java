/*
 * Declares the connector compiler's log messages as abstract methods that return String. Callers
 * obtain a concrete object through a Component built for this class.
 */
package com.sybase.djc.deploy.connector;

import com.sybase.djc.Component;
import com.sybase.djc.deploy.DeployToolLog;

public abstract class ConnectorCompilerLog extends DeployToolLog {
    /**
     * Component is built from this class; getInstance below relies on it.
     */
    public static final Component component = new Component(ConnectorCompilerLog.class);

    /**
     * Casts whatever component.getInstance returns to this abstract type, so that object has to be
     * a subclass that implements every message method.
     */
    public static final ConnectorCompilerLog getInstance() {
        return (ConnectorCompilerLog)component.getInstance();
    }

    public abstract String errorNotConnector(Class theClass);
    public abstract String errorBadConfigFileName(String configFileName);
    public abstract String infoChangingPackageName(String newPackage, String oldPackage);
    public abstract String errorMultipleConfigFiles(String rarfile);
    public abstract String errorMultipleSybJcaConfigFiles(String rarfile);
    public abstract String errorMultipleSybEAServerConfigFiles(String rarfile);
    public abstract String errorSybEAServerConfigNotImplementedYet();
    public abstract String errorNoEISType();
    public abstract String errorRANotDefined();
}
