package com.sybase.djc.log;

/**
 * This class defines the package of components.
 * 
 */
public abstract class PackageInfo {
    
    /**
     * Components in this package
     */
    static public final Class<?>[] components = {
        ApplicationExceptionLog.class,
        ConsoleOutput.class,
        ExceptionLog.class,
        Log.class,
        LogManager.class,
        SystemExceptionLog.class,
        TraceLog.class,
    };
}
