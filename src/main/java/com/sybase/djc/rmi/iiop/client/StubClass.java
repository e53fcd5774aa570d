package com.sybase.djc.rmi.iiop.client;

import java.lang.reflect.Method;

/**
 * Wrapper class to hold fully generic references to an unknown user-defined
 * class, along with the reflection handle for its getInstance method
 */
public class StubClass {

    /**
     * Pointer to stub class
     */
    public Class stubClass;

    /**
     * Reflection handle for the getInstance method for the class referred to
     * by stubClass
     */
    public Method getInstance;
}
