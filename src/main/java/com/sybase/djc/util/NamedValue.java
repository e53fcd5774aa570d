package com.sybase.djc.util;

/**
 * One "name=value" entry of a NamedValueList. The value is kept as written, so a string value
 * keeps its quotes.
 */
public class NamedValue
{
    public String name;

    /**
     * May be null; NamedValueList.getValue then returns null, the same as when the name is absent.
     */
    public Object value;

    public NamedValue(String name, Object value)
    {
        this.name = name;
        this.value = value;
    }

    public String toString()
    {
        return name + "=" + value;
    }
}
