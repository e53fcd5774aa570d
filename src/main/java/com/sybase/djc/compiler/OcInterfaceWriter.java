package com.sybase.djc.compiler;

/**
 * OcClassWriter variant that reports its kind as "protocol" and gives public methods an empty
 * modifier.
 */
public class OcInterfaceWriter extends OcClassWriter {

    public OcInterfaceWriter(String className) {
        super(className);
    }

    protected String getClassOrInterface() {
        return "protocol";
    }

    public String getPublicMethodModifier() {
        return "";
    }
}
