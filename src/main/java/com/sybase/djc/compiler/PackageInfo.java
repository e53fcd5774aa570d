package com.sybase.djc.compiler;

/**
* The abstract base class to use to hold component lists.
* 
* The djc compiler will generate the subclass of PackageInfo.
*/
abstract public class PackageInfo {
    /**
     * An empty list here; the generated subclasses supply the real components.
     */
    public static final Class[] components = {
    };
}
