/*
 * Describes a generated instance field by its type, name and initializer text, with its modifiers
 * kept as java.lang.reflect.Modifier bits.
 */
package com.sybase.djc.compiler;

import java.lang.reflect.Modifier;

public class InstanceField {

    public final String type;
    public final String name;
    public final String init;
    private int _modifiers;

    public InstanceField(String type, String name, String init) {
        this.type = type;
        this.name = name;
        this.init = init;
    }

    public int getModifiers() {
        return _modifiers;
    }

    public void setFinal() {
        // Each setter only ORs a bit in and nothing clears one, so setPrivate then setPublic
        // leaves both bits set.
        _modifiers |= Modifier.FINAL;
    }

    public void setPrivate() {
        _modifiers |= Modifier.PRIVATE;
    }

    public void setProtected() {
        _modifiers |= Modifier.PROTECTED;
    }

    public void setPublic() {
        _modifiers |= Modifier.PUBLIC;
    }

    public void setTransient() {
        _modifiers |= Modifier.TRANSIENT;
    }

    public void setVolatile() {
        _modifiers |= Modifier.VOLATILE;
    }

    /**
     * Returns just the name so the field can be spliced into generated code as a reference.
     */
    public String toString() {
        return name;
    }
}
