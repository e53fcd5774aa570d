package com.sybase.djc.xml.dtd;

/**
 * Contains information about the package.
 */
public abstract class PackageInfo {

    /**
     * An array of all the components in the package.
     */
    public static Class[] components = new Class[] {
        DtdCompiler.class,
        DtdParser.class,
    };

}
