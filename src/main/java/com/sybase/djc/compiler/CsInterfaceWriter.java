package com.sybase.djc.compiler;

/** A CS interface writer. */
public class CsInterfaceWriter extends CsClassWriter {
    /** Create a C# interface writer. */
    public CsInterfaceWriter(String className) {
        super(className);
    }
    /** Return that this is an interface. */
    protected String getClassOrInterface() {
        return "interface";
    }
    /** For interfaces, the public modifier is not needed. */
    public String getPublicMethodModifier() {
        return "";
    }
}
