/*
 * Lists WebCompiler and WebCompilerLog as this package's components in a static array.
 */
package com.sybase.djc.deploy.webapp;

public abstract class PackageInfo {

    public static final Class[] components =
    {
        WebCompiler.class, WebCompilerLog.class
    };

}
