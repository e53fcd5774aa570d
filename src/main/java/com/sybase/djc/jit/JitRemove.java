package com.sybase.djc.jit;

/**
 * Implemented by objects bound for a JIT component; once the component has been removed the
 * naming context drops the binding instead of returning it.
 */
public interface JitRemove
{
    /**
     * Returns true once the component has been removed; lookup then returns null for it.
     */
    public boolean $jitRemoved();
}
