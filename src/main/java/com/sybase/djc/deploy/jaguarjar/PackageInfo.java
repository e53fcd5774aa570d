/*
 * Lists the package's two component classes, JaguarJarCompiler and JaguarJarCompilerLog, in the
 * components array.
 */
package com.sybase.djc.deploy.jaguarjar;

public abstract class PackageInfo
{

    public static final Class components[] = {
        com.sybase.djc.deploy.jaguarjar.JaguarJarCompiler.class, com.sybase.djc.deploy.jaguarjar.JaguarJarCompilerLog.class
    };

    public PackageInfo()
    {
    }

}
