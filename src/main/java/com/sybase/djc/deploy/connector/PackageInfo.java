/*
 * Holds a static array naming ConnectorCompiler and ConnectorCompilerLog as components.
 */
package com.sybase.djc.deploy.connector;

public abstract class PackageInfo {
    public static final Class[] components = {
        ConnectorCompiler.class, ConnectorCompilerLog.class,
    };
}
