/*
 * Holds a static field's type, name and initializer text together with a modifier bit set; the
 * setters OR bits in, where 0x10, 2, 1 and 0x40 are java.lang.reflect.Modifier's FINAL, PRIVATE,
 * PUBLIC and VOLATILE.
 */
package com.sybase.djc.compiler;

public class StaticField
{
    public final String type;
    public final String name;
    public final String init;
    /**
     * Starts at 0; bits only accumulate, since no method clears them.
     */
    private int _modifiers;

    StaticField(String type, String name, String init)
    {
        this.type = type;
        this.name = name;
        this.init = init;
    }

    public int getModifiers()
    {
        return _modifiers;
    }

    public void setConst()
    {
        _modifiers |= 0x10000000;
    }
    public void setFinal()
    {
        _modifiers |= 0x10;
    }
    public void setPrivate()
    {
        _modifiers |= 2;
    }
    public void setPublic()
    {
        _modifiers |= 1;
    }
    public void setVolatile()
    {
        _modifiers |= 0x40;
    }

    public String toString()
    {
        return name;
    }
}
