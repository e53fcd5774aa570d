/*
 * Holds a generated local variable's type name and name. getObject passes both to JavaType.wrap,
 * and toString yields the bare name for splicing into code.
 */
package com.sybase.djc.compiler;

import com.sybase.djc.util.JavaType;

public class LocalVariable {

    public final String type;
    public final String name;
    private int modifiers;

    public LocalVariable(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public LocalVariable(Class type, String name) {
        this.type = JavaType.getName(type);
        this.name = name;
    }

    public String getObject() {
        return JavaType.wrap(type, name);
    }

    public String toString() {
        return name;
    }
}
