package com.sybase.jms.util;

/**
 * Class used to define elements of the "com.sybase.jms.util" component.
 * This package provides general-purpose utility classes/methods.
 */
public abstract class    PackageInfo
{
    /**
     * The classes belonging to this component.
     */
    public static final Class[]       components =
    {}
    /**
     * Empty, so this package declares no component classes.
     */
    ;
}
