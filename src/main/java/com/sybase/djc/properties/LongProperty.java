package com.sybase.djc.properties;

/**
 * Long integer property; the default is 0 unless set otherwise.
 */
public class LongProperty extends PropertyType
{
    private long     _defaultValue = 0;
    /**
     * Only a lower bound exists, and it is inclusive. No maximum is checked.
     */
    private long     _minimumValue = Long.MIN_VALUE;


    /*---------------
     * Constructor(s)
     *---------------*/

    public LongProperty(
        Class       componentClass,
        String      propertyName)
    {
        super(componentClass, propertyName);
    }


    /*------------------
     * Fluent interface
     *------------------*/

    public LongProperty displayName(String displayName) {
        setDisplayName(displayName);
        return this;
    }


    public LongProperty displayOnlyIf(PropertyType other, String value) {
        setDisplayOnlyIf(other, value);
        return this;
    }


    public LongProperty consoleHelp(String consoleHelp) {
        setConsoleHelp(consoleHelp);
        return this;
    }


    public LongProperty sortOrder(int sortOrder) {
        setSortOrder(sortOrder);
        return this;
    }


    public LongProperty tabName(String tabName) {
        setTabName(tabName);
        return this;
    }


    public LongProperty groupBoxName(String groupBoxName) {
        setGroupBoxName(groupBoxName);
        return this;
    }


    /**
     * The default is not checked against the minimum.
     */
    public LongProperty defaultValue(long defaultValue) {
        _defaultValue = defaultValue;
        return this;
    }


    public LongProperty minimumValue(long minimumValue) {
        _minimumValue = minimumValue;
        return this;
    }


    /*---------
     * Getters
     *---------*/

    public long getDefaultValue() {
        return _defaultValue;
    }


    @Override
    public String getDefaultValueAsString() {
        return String.valueOf(_defaultValue);
    }


    public long getLong() {
        return getLong(null, getComponentProperties());
    }


    public long getLong(Object instance) {
        return getLong(getInstanceName(instance), getInstanceProperties(instance));
    }


    /**
     * No value or "" gives the default; a value that is not a number is reported through
     * badPropertyValue.
     */
    public long getLong(String instanceName, PropertyMap props) {
        // A missing entry yields the default's string form, which is non-empty, so the value is
        // never null here.
        String value = getValue(instanceName, props, String.valueOf(_defaultValue));
        if (value == null || value.trim().length() == 0) {
            return _defaultValue;
        }
        try {
            // Text beyond the long range throws NumberFormatException and is reported as "not a
            // number".
            long number = Long.parseLong(value.trim());
            if (number < _minimumValue) {
                // For example, with minimumValue(0), the value "-5" is reported as "less than
                // minimum 0".
                badPropertyValue(_componentClass.getName(), value, "less than minimum " + _minimumValue);
                return _defaultValue;
            }
            return number;
        }
        catch (NumberFormatException ex) {
            badPropertyValue(_componentClass.getName(), value, "not a number");
            return _defaultValue;
        }
    }
}
