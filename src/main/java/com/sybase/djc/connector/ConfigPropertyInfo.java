package com.sybase.djc.connector;

/**
 * One config-prop of a resource adapter, connection factory, administered object or message
 * listener: the bean property name and its value as text.
 */
public class ConfigPropertyInfo {

    private String _name;

    private String _value;

    /**
     * Both are kept as given; null is not rejected.
     */
    public ConfigPropertyInfo(final String name, final String value) {

        _name = name;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public String getValue() {
        return _value;
    }

}
