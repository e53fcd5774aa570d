package com.sybase.djc.util;

import java.io.PrintStream;
import java.util.Iterator;
import java.util.Map;

/**
 * Utility methods related to Maps.
 */
public abstract class MapUtil
{
    /**
     * Prints one "key = value" line per entry, each preceded by the indent.
     */
    public static void printAll(PrintStream out, String indent, Map map)
    {
        // Lines follow the map's iteration order. Null keys or values print as "null" through
        // string concatenation.
        Iterator i = map.entrySet().iterator();
        while (i.hasNext())
        {
            Map.Entry entry = (Map.Entry) i.next();
            out.println(indent + entry.getKey() + " = " + entry.getValue());
        }
    }
}
