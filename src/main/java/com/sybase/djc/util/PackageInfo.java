/*
 * Holds a list of thirteen classes from this package, NativeRuntimeLog among them, in a public
 * static array.
 */
package com.sybase.djc.util;

public abstract class PackageInfo 
{
    /**
     * The field is not final, and the array can be written through directly, so any code can
     * replace the list or change its entries.
     */
    public static Class [] components = new Class [] 
    {
        com.sybase.djc.util.CopyUtil.class,
        com.sybase.djc.util.DjcClassLoader.class,
        com.sybase.djc.util.FastThreadPool.class,
        com.sybase.djc.util.JarLauncher.class,
        com.sybase.djc.util.JVMInfoTask.class,
        com.sybase.djc.util.NamedClassLoaderLog.class,
        com.sybase.djc.util.NamedClassLoader.class,
        com.sybase.djc.util.NativeRuntimeLog.class,
        com.sybase.djc.util.ProcessUtil.class,
        com.sybase.djc.util.ResourceMonitor.class,
        com.sybase.djc.util.ResultCache.class,
        com.sybase.djc.util.ThreadMonitor.class,
        com.sybase.djc.util.ThreadPoolLogger.class

    };
}
