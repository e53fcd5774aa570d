package com.sybase.djc.util;

/**
 * A non subclassable FastHashMap.
 */
public final class FinalFastHashMap extends FastHashMap
{
}
