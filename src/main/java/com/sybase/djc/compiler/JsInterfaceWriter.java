/*
 * JsClassWriter variant that reports its kind as "interface" and supplies an empty public method
 * modifier.
 */
package com.sybase.djc.compiler;

public class JsInterfaceWriter extends JsClassWriter {

    public JsInterfaceWriter(String className) {
        super(className);
    }

    protected String getClassOrInterface() {
        return "interface";
    }

    public String getPublicMethodModifier() {
        return "";
    }
}
