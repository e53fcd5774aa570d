package com.sybase.djc.properties;

/**
 * Integer property; the default is 0 unless set otherwise.
 */
public class IntProperty extends PropertyType
{
    private int     _defaultValue = 0;
    /**
     * The bounds are inclusive. With the defaults, every int passes the range check.
     */
    private int     _minimumValue = Integer.MIN_VALUE;
    private int     _maximumValue = Integer.MAX_VALUE;


    /*---------------
     * Constructor(s)
     *---------------*/

    public IntProperty(
        Class       componentClass,
        String      propertyName)
    {
        super(componentClass, propertyName);
    }


    /*------------------
     * Fluent interface
     *------------------*/

    public IntProperty displayName(String displayName) {
        setDisplayName(displayName);
        return this;
    }


    public IntProperty displayOnlyIf(PropertyType other, String value) {
        setDisplayOnlyIf(other, value);
        return this;
    }


    public IntProperty displayOnlyIf(String[][] otherAndValue) {
        setDisplayOnlyIf(otherAndValue);
        return this;
    }


    public IntProperty consoleHelp(String consoleHelp) {
        setConsoleHelp(consoleHelp);
        return this;
    }


    public IntProperty sortOrder(int sortOrder) {
        setSortOrder(sortOrder);
        return this;
    }


    public IntProperty tabName(String tabName) {
        setTabName(tabName);
        return this;
    }


    public IntProperty groupBoxName(String groupBoxName) {
        setGroupBoxName(groupBoxName);
        return this;
    }


    /**
     * Because the default is passed to getValue as a non-empty string, a missing entry never fails
     * the required check; only an explicit empty value does.
     */
    public IntProperty required() {
        setRequired();
        return this;
    }


    public IntProperty visible(boolean visible) {
        setVisible(visible);
        return this;
    }


    public IntProperty defaultValue(int defaultValue) {
        _defaultValue = defaultValue;
        return this;
    }


    public IntProperty minimumValue(int minimumValue) {
        _minimumValue = minimumValue;
        return this;
    }


    public IntProperty maximumValue(int maximumValue) {
        _maximumValue = maximumValue;
        return this;
    }


    /*---------
     * Getters
     *---------*/

    public int getDefaultValue() {
        return _defaultValue;
    }


    @Override
    public String getDefaultValueAsString() {
        return String.valueOf(_defaultValue);
    }


    public int getInt() {
        return getInt(null, getComponentProperties());
    }


    public int getInt(Object instance) {
        // The instance must implement both Component.InstanceName and
        // Component.InstanceProperties.
        return getInt(getInstanceName(instance), getInstanceProperties(instance));
    }


    /**
     * No value or "" gives the default; a value that is not a number is reported through
     * badPropertyValue.
     */
    public int getInt(String instanceName, PropertyMap props) {
        String value = getValue(instanceName, props, String.valueOf(_defaultValue));
        if (value == null || value.trim().length() == 0) {
            return _defaultValue;
        }
        try {
            // Text outside the int range, e.g. "3000000000", throws here and is reported as "not a
            // number", not as out of range.
            int n = Integer.parseInt(value.trim());
            // For example, with minimumValue(1) and maximumValue(10), the value "0" is reported as
            // "not in range 1..10". The default itself is never checked against the range.
            if (n < _minimumValue || n > _maximumValue) {
                badPropertyValue(_componentClass.getName(), value,
                                 "not in range " + _minimumValue + ".." + _maximumValue);
                // This line is reached only if badPropertyValue returns instead of throwing.
                return _defaultValue;
            }
            return n;
        }
        catch (NumberFormatException ex) {
            badPropertyValue(_componentClass.getName(), value, "not a number");
            return _defaultValue;
        }
    }
}
