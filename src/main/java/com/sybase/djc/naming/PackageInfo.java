/*
 * Holds a fixed array naming six component classes of this package.
 */
package com.sybase.djc.naming;

public abstract class PackageInfo {

    public static final Class components[] = {
        CheckLogin.class, JndiProvider.class, NamingContext.class, NameService.class, NameServiceLog.class, LookupContext.class
    };

}
