/*
 * Expression wrapping a map from strings to flags; a value counts as contained when its string
 * form maps to Boolean.TRUE.
 */
package com.sybase.djc.expression;

import java.util.HashMap;
import java.util.TreeMap;

public class StringMap extends Expression
{
    private HashMap _map;

    public StringMap(HashMap map)
    {
        super(null, null);
        _map = map;
    }

    public boolean contains(Value value)
    {
        String vs = value.toString();

        // The == test compares identity, so only the Boolean.TRUE instance counts; missing keys
        // give false.
        return _map.get(vs) == Boolean.TRUE;
    }

    public String toString()
    {
        // Copies into a TreeMap so the keys print sorted.
        return "StringMap" + new TreeMap(_map).toString();
    }
}
