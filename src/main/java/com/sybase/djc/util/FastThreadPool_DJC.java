package com.sybase.djc.util;

/**
 * Final concrete subclass of the abstract FastThreadPool, adding no members.
 */
public final class FastThreadPool_DJC extends FastThreadPool
{
}
