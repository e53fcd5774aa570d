/*
 * ClassWriter subclass that reports its kind as "interface" through the overridden
 * getClassOrInterface hook.
 */
package com.sybase.djc.compiler;

public class InterfaceWriter extends ClassWriter {

    public InterfaceWriter(String interfaceName) {
        super(interfaceName);
    }

    protected String getClassOrInterface() {
        return "interface";
    }
}
