package com.sybase.djc.properties;

import java.util.List;

/**
 * String property. Without a value in the properties the default is used,
 * "" unless set otherwise.
 */
public class StringProperty extends PropertyType
{
    /**
     * Because the default is empty, a required StringProperty with no entry fails unless
     * defaultValue sets a non-empty value.
     */
    private String      _defaultValue = "";


    /*---------------
     * Constructor(s)
     *---------------*/

    public StringProperty(
        Class       componentClass,
        String      propertyName)
    {
        super(componentClass, propertyName);
    }


    /*------------------
     * Fluent interface
     *------------------*/

    public StringProperty displayName(String displayName) {
        setDisplayName(displayName);
        return this;
    }


    public StringProperty displayOnlyIf(PropertyType other, String value) {
        setDisplayOnlyIf(other, value);
        return this;
    }


    public StringProperty displayOnlyIf(String[][] otherAndValue) {
        setDisplayOnlyIf(otherAndValue);
        return this;
    }


    public StringProperty description(String description) {
        setDescription(description);
        return this;
    }


    public StringProperty consoleHelp(String consoleHelp) {
        setConsoleHelp(consoleHelp);
        return this;
    }


    public StringProperty sortOrder(int sortOrder) {
        setSortOrder(sortOrder);
        return this;
    }


    /**
     * With a null default, getString returns null for a missing entry, and a required property
     * throws.
     */
    public StringProperty defaultValue(String defaultValue) {
        _defaultValue = defaultValue;
        return this;
    }


    public StringProperty legalValues(Class valueIsNameOf) {
        setLegalValues(valueIsNameOf);
        return this;
    }


    /**
     * The class is named rather than given, so it is loaded only when getValueIsNameOf is called.
     */
    public StringProperty legalValuesClassName(String valueIsNameOf) {
        setLegalValuesClassName(valueIsNameOf);
        return this;
    }


    public StringProperty legalValues(List valueIsInList) {
        setLegalValues(valueIsInList);
        return this;
    }


    /**
     * For example, "1=Monday,2=Tuesday" makes "1" and "2" legal, and they are shown as Monday and
     * Tuesday.
     */
    public StringProperty legalValues(String valueIsInList) {
        setLegalValues(valueIsInList);
        return this;
    }


    public StringProperty tabName(String tabName) {
        setTabName(tabName);
        return this;
    }


    public StringProperty groupBoxName(String groupBoxName) {
        setGroupBoxName(groupBoxName);
        return this;
    }


    public StringProperty isDirName() {
        setDirName();
        return this;
    }


    public StringProperty isFileName() {
        setFileName();
        return this;
    }


    public StringProperty list() {
        setList();
        return this;
    }


    public StringProperty readOnly() {
        setReadOnly();
        return this;
    }


    public StringProperty required() {
        setRequired();
        return this;
    }


    public StringProperty visible(boolean visible) {
        setVisible(visible);
        return this;
    }


    public StringProperty validator(PropertyValidator validator) {
        setValidator(validator);
        return this;
    }


    /**
     * The value is used as it is: "${name}" is not replaced by a system property.
     */
    public StringProperty disableExpressionEvaluation() {
        setExpressionEvaluation(false);
        return this;
    }


    /*---------
     * Getters
     *---------*/

    public String getDefaultValue() {
        return _defaultValue;
    }


    @Override
    public String getDefaultValueAsString() {
        return _defaultValue;
    }


    public String getString() {
        return getString(null, getComponentProperties());
    }


    public String getString(Object instance) {
        // The instance must implement both Component.InstanceName and
        // Component.InstanceProperties.
        return getString(getInstanceName(instance), getInstanceProperties(instance));
    }


    public String getString(String instanceName, PropertyMap props) {
        // Unlike the numeric getters, the value is not trimmed; it is returned as written after
        // "${name}" replacement.
        return getValue(instanceName, props, _defaultValue);
    }
}
