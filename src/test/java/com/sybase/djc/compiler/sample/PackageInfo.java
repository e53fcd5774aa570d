package com.sybase.djc.compiler.sample;

public abstract class PackageInfo
{
    /**
     * Only Welcome is listed; Greeting is needed through Welcome's static field.
     */
    public static final Class[] components = new Class[] {
        Welcome.class,
    };
}
