/*
 * Lists the package's component classes; the components array holds only ExportConfigCompiler.
 */
package com.sybase.djc.deploy.exportconfig;

public abstract class PackageInfo
{
    public static final Class[] components = {
        ExportConfigCompiler.class,
    };
}
