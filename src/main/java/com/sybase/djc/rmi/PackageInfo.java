/*
 * Lists RmiTrace as the single component class registered for this package.
 */
package com.sybase.djc.rmi;

public abstract class PackageInfo {

    public static final Class[] components = {
        RmiTrace.class,
    };
}
