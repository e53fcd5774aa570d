/*
 * Lists the package's component classes, and SybCertImpl is the only entry.
 */
package com.sybase.djc.security.sybcert;

public abstract class PackageInfo
{

    public static final Class[] components =
        {
            SybCertImpl.class
        };
}
