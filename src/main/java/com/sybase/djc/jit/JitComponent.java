package com.sybase.djc.jit;

import com.sybase.djc.Component;
import com.sybase.djc.util.ThreadContext;

/**
 * Lookup of JIT components: classes deployed under the "jit." package prefix
 * (for example "jit.components.pkg.CompRemoteHome" for "ejb.components.pkg.CompRemoteHome").
 */
public abstract class JitComponent
{
    /**
     * Returns an instance of the named JIT component, or null when no such class is deployed.
     */
    public static Object lookup(String name)
    {
        // Names outside the prefix return null without any attempt to load a class.
        if (name == null || !name.startsWith(JIT_PREFIX))
        {
            return null;
        }
        Class c = ThreadContext.loadClassOrReturnNullIfNotFound(name);
        // An interface cannot be instantiated, so only a concrete class counts as deployed.
        if (c == null || c.isInterface())
        {
            return null;
        }
        Object object = Component.forClass(c).getInstance();
        // A removed component is reported as absent, just as if no class were deployed.
        if (object instanceof JitRemove && ((JitRemove)object).$jitRemoved())
        {
            return null;
        }
        return object;
    }

    private static final String JIT_PREFIX = "jit.";
}
