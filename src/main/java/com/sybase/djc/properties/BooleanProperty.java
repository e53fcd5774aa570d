package com.sybase.djc.properties;

/**
 * Boolean property, "true" or "false"; the default is false unless set otherwise.
 */
public class BooleanProperty extends PropertyType
{
    private boolean     _defaultValue = false;


    /*---------------
     * Constructor(s)
     *---------------*/

    public BooleanProperty(
        Class       componentClass,
        String      propertyName)
    {
        super(componentClass, propertyName);
    }


    /*------------------
     * Fluent interface
     *------------------*/

    public BooleanProperty displayName(String displayName) {
        setDisplayName(displayName);
        return this;
    }


    public BooleanProperty displayOnlyIf(PropertyType other, String value) {
        setDisplayOnlyIf(other, value);
        return this;
    }


    public BooleanProperty displayOnlyIf(String[][] otherAndValue) {
        setDisplayOnlyIf(otherAndValue);
        return this;
    }


    public BooleanProperty consoleHelp(String consoleHelp) {
        setConsoleHelp(consoleHelp);
        return this;
    }


    public BooleanProperty sortOrder(int sortOrder) {
        setSortOrder(sortOrder);
        return this;
    }


    public BooleanProperty tabName(String tabName) {
        setTabName(tabName);
        return this;
    }


    public BooleanProperty groupBoxName(String groupBoxName) {
        setGroupBoxName(groupBoxName);
        return this;
    }


    public BooleanProperty visible(boolean visible) {
        setVisible(visible);
        return this;
    }


    public BooleanProperty defaultValue(boolean defaultValue) {
        _defaultValue = defaultValue;
        return this;
    }


    /*---------
     * Getters
     *---------*/

    public boolean getDefaultValue() {
        return _defaultValue;
    }


    @Override
    public String getDefaultValueAsString() {
        return String.valueOf(_defaultValue);
    }


    public boolean getBoolean() {
        // With no instance name, the context in error messages is the properties file name or the
        // component class name.
        return getBoolean(null, getComponentProperties());
    }


    public boolean getBoolean(Object instance) {
        // The instance must implement both Component.InstanceName and
        // Component.InstanceProperties, or the casts throw ClassCastException.
        return getBoolean(getInstanceName(instance), getInstanceProperties(instance));
    }


    /**
     * "true" (in any case) is true, any other value false; no value or "" gives the default.
     */
    public boolean getBoolean(String instanceName, PropertyMap props) {
        // The default is passed as its string form, so a missing entry comes back as that default
        // and parses back to it.
        String value = getValue(instanceName, props, String.valueOf(_defaultValue));
        if (value == null || value.trim().length() == 0) {
            return _defaultValue;
        }
        // For example, "TRUE" and " true " give true, while "yes" and "1" give false and are not
        // reported.
        return value.trim().equalsIgnoreCase("true");
    }
}
