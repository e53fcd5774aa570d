/*
 * Declares the debug and info logging calls that the named class loaders make, each taking the
 * loader as its first argument. getInstance returns the object produced by the shared Component
 * for this class, cast to this type, and callers invoke the abstract methods on it. The message
 * for each call is looked up by its signature, so parameter names here must match the ones used in
 * the templates.
 */
package com.sybase.djc.util;

import com.sybase.djc.Component;

/**
 * Debug log for named class loaders; the messages are defined in
 * NamedClassLoaderLog$SA.
 */
public abstract class NamedClassLoaderLog
{
    /**
     * Built once per class load from this class; getInstance goes through it.
     */
    public static final Component component = new Component(NamedClassLoaderLog.class);

    /**
     * Method getInstance.
     * 
     * @return NamedClassLoaderLog
     */
    public static final NamedClassLoaderLog getInstance()
    {
        // Throws ClassCastException if the Component's instance is not a NamedClassLoaderLog.
        return (NamedClassLoaderLog) component.getInstance();
    }

    public abstract void debugLoadClass(ClassLoader ncl, String clsName);

    public abstract void debugLoadClass(ClassLoader ncl, String clsName,
            boolean resolve);

    public abstract void debugLoadClass(ClassLoader ncl, String clsName,
            boolean resolve, boolean useSystem);

    public abstract void debugInitStart(ClassLoader ncl, String name);

    /**
     * The two resolve-first settings are passed as strings, not booleans, and are printed as
     * given.
     */
    public abstract void debugFlagSetting(ClassLoader ncl,
            boolean _parentFirst, String resFirstLoc, String resFirstByPar);

    public abstract void debugClassPath(ClassLoader ncl, String classPath);

    public abstract void debugTryingToAddToClassPath(ClassLoader ncl, String file);

    public abstract void debugFileInPathDoesNotExist(ClassLoader ncl, String file);

    public abstract void debugPathIsDirectory(ClassLoader ncl, String file);

    public abstract void debugPathIsFile(ClassLoader ncl, String file);

    public abstract void debugRawClassPathElement(ClassLoader ncl, String file);

    /**
     * destFile comes before file here, but the message prints the original file first and the copy
     * second.
     */
    public abstract void debugTempFileForActualFile(ClassLoader ncl,
            String destFile, String file);

    public abstract void debugAddPathToURLClassLoader(ClassLoader ncl,
            String destFile);

    public abstract void debugCaughtException(ClassLoader ncl, Throwable e);

    public abstract void debugLoad(ClassLoader ncl, String name,
            boolean useSystem);

    public abstract void debugLoadingWithParentFirst(ClassLoader ncl,
            String name, ClassLoader _parent);

    public abstract void debugLoadingWithParentLast(ClassLoader ncl,
            String name, ClassLoader _parent);

    public abstract void debugLoadingWithSystemClassLoader(ClassLoader ncl,
            String name);

    public abstract void debugClassNotFoundException(ClassLoader ncl,
            Throwable cnfe);

    public abstract void debugClassDefFoundError(ClassLoader ncl,
            Throwable ncdfe);

    /**
     * The parent loader comes before the class name here, unlike the other loaders-and-name calls,
     * which take the name second.
     */
    public abstract void debugClassLoadedByParent(ClassLoader ncl,
            ClassLoader _parent, String name);

    public abstract void debugClassLoadedByURLLoader(ClassLoader ncl,
            String name);

    public abstract void debugLoadClassFromClassPath(ClassLoader ncl,
            String pathName);

    public abstract void debugGetResourceAsStream(ClassLoader ncl, String name);

    public abstract void debugClassLoaded(ClassLoader ncl, String name,
            Class cls);

    public abstract void debugGetResourceAsStream(ClassLoader ncl,
            String name, boolean trySuper);

    public abstract void debugGetResourceFromParentFirst(ClassLoader ncl,
            String name, ClassLoader _parent);

    public abstract void debugRetrievedResourceFromTable(ClassLoader ncl,
            String name);

    public abstract void debugRetrievedClassFromTable(ClassLoader ncl,
            String name);

    public abstract void debugRetrievedResourceFromJarPath(ClassLoader ncl,
            String name);

    public abstract void debugRetrievedResourceFromURLLoader(ClassLoader ncl,
            String name);

    public abstract void debugRetrievedResourceFromLocalClassPath(
            ClassLoader ncl, String name);

    public abstract void debugRetrievedResourceUsingFindResource(
            ClassLoader ncl, String name);

    public abstract void debugClassNotFound(ClassLoader ncl, String name);

    /**
     * The only info-level call, and the only one that takes no class loader.
     */
    public abstract void infoRefreshing(String name);
    
    /**
     * In this method and the three after it, the parameter called name is the class loader, and
     * the message templates refer to it by that name.
     */
    public abstract void debugFileSizeMissMatch(ClassLoader name, int size, int r);
    
    public abstract void debugLoadClassFromPath(ClassLoader name, String clsName, String path);

    public abstract void debugFormatError(ClassLoader name, String clsName, Throwable th);

    public abstract void debugIOException(ClassLoader name, Throwable th);
}
