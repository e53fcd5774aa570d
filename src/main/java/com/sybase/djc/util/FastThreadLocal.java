package com.sybase.djc.util;

/**
 * A final ThreadLocal that cannot be extended.
 */
public final class FastThreadLocal extends ThreadLocal
{

}
