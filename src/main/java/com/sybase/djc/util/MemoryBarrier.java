package com.sybase.djc.util;

/**
 * Holds a process-wide flag that is true on runtimes where SystemUtil.isJDK14() is false.
 */
public abstract class MemoryBarrier
{
    // ATTN: set default for non-1.4 stuff.
    public static boolean USE_VOLATILE = !SystemUtil.isJDK14();
}
