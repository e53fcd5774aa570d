package com.sybase.djc.compiler;

/**
 * Uses language code JS and "_" as the prefix for temporary variables.
 */
public class JsClassWriter extends ClassWriter {

    public JsClassWriter(String className) {
        super();
        init(className, JS);
    }

    public String getTempVarPrefix() {
        return "_";
    }
}
