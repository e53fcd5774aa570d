/*
 * Presents a comma-separated string property as a list. Almost every fluent setter and getter
 * forwards to an inner StringProperty built with the same class and name, so the superclass's own
 * fields stay at their defaults for those settings. The getList methods fetch the string through
 * the matching getString overload and hand it to ListUtil.getCommaSeparatedList.
 */
package com.sybase.djc.properties;

import com.sybase.djc.util.ListUtil;

import java.util.List;

/**
 * List property, backed by a string property holding a
 * comma-separated list.
 */
public class ListProperty extends PropertyType
{

    /**
     * Holds the real settings and values; only the tab name and group box name are kept on this
     * object instead.
     */
    private StringProperty		_stringProperty;


    /*---------------
     * Constructor(s)
     *---------------*/

    public ListProperty(
        Class       componentClass,
        String      propertyName)
    {
        super(componentClass, propertyName);
        // Built with the same class and property name as this object, so both report one name, and
        // getPropertyName returns the inner one's.
        _stringProperty = new StringProperty (componentClass, propertyName);
    }


	/*------------------
	 * Fluent interface
	 *------------------*/

	public ListProperty displayName(String displayName) {
        _stringProperty.displayName(displayName);
        return this;
	}


	public ListProperty displayOnlyIf(PropertyType other, String value) {
        _stringProperty.displayOnlyIf(other, value);
		return this;
	}


	public ListProperty description(String description) {
        _stringProperty.description(description);
        return this;
	}


	public ListProperty consoleHelp(String consoleHelp) {
        _stringProperty.consoleHelp(consoleHelp);
        return this;
	}


	public ListProperty sortOrder(int sortOrder) {
        _stringProperty.sortOrder(sortOrder);
		return this;
	}


	public ListProperty defaultValue(String defaultValue) {
        _stringProperty.defaultValue(defaultValue);
		return this;
	}


	public ListProperty legalValues(Class valueIsNameOf) {
        _stringProperty.legalValues(valueIsNameOf);
		return this;
    }


    public ListProperty legalValuesClassName(String valueIsNameOf) {
        _stringProperty.legalValuesClassName(valueIsNameOf);
        return this;
    }


    public ListProperty legalValues(List valueIsInList) {
        _stringProperty.legalValues(valueIsInList);
        return this;
    }


    public ListProperty legalValues(String valueIsInList) {
        _stringProperty.legalValues(valueIsInList);
        return this;
    }


    /**
     * Unlike the other setters, this calls the inherited setter, so the tab name lands on this
     * object and not on _stringProperty.
     */
    public ListProperty tabName(String tabName) {
		setTabName(tabName);
        return this;
	}


    /**
     * Also set on this object rather than on the inner property.
     */
    public ListProperty groupBoxName(String groupBoxName) {
		setGroupBoxName(groupBoxName);
        return this;
	}


    public ListProperty isDirName() {
        _stringProperty.isDirName();
        return this;
    }


    public ListProperty isFileName() {
        _stringProperty.isFileName();
        return this;
    }


    public ListProperty list() {
        _stringProperty.list();
        return this;
    }


    public ListProperty readOnly() {
        _stringProperty.readOnly();
        return this;
    }


    public ListProperty required() {
        _stringProperty.required();
        return this;
    }


    /**
     * The overrides below answer from _stringProperty, so callers holding this as a PropertyType
     * see the forwarded settings rather than the superclass defaults.
     */
    @Override
    public boolean isList() {
        return _stringProperty.isList();
    }


    @Override
    public boolean isReadOnly() {
        return _stringProperty.isReadOnly();
    }


    @Override
    public boolean isRequired() {
        return _stringProperty.isRequired();
    }


    @Override
    public String getPropertyName() {
        return _stringProperty.getPropertyName();
    }


    @Override
    public String getDisplayName() {
        return _stringProperty.getDisplayName();
    }


    @Override
    public String getDisplayOnlyIfOther() {
        return _stringProperty.getDisplayOnlyIfOther();
    }


    @Override
    public String getDisplayOnlyIfValue() {
        return _stringProperty.getDisplayOnlyIfValue();
    }


    @Override
    public String getDescription() {
        return _stringProperty.getDescription();
    }


    @Override
    public String getConsoleHelp() {
        return _stringProperty.getConsoleHelp();
    }


    @Override
    public int getSortOrder() {
        return _stringProperty.getSortOrder();
    }


    public String getDefaultValue() {
        return _stringProperty.getDefaultValue();
    }


    /**
     * Returns the inner default string unchanged, giving the same result as getDefaultValue.
     */
    @Override
    public String getDefaultValueAsString() {
        return _stringProperty.getDefaultValue();
    }


    @Override
    public List getLegalValues() {
        return _stringProperty.getLegalValues();
    }


    @Override
    public Class getValueIsNameOf() {
        return _stringProperty.getValueIsNameOf();
    }


    /**
     * Reads the component-level value via getString() and splits it with
     * ListUtil.getCommaSeparatedList.
     */
    public List getList() {
		return ListUtil.getCommaSeparatedList(getString());
	}


	/**
	 * instance is passed on to the inner StringProperty's getString(Object), which decides how it
	 * is read.
	 */
	public List getList(Object instance) {
		return ListUtil.getCommaSeparatedList(getString(instance));
	}


    /**
     * Works like the other getList methods, but against an explicit PropertyMap and instance name.
     */
    public List getList(String instanceName, PropertyMap props) {
        return ListUtil.getCommaSeparatedList(getString(instanceName, props));
    }

    public String getString() {
        return _stringProperty.getString();
    }


	public String getString(Object instance) {
        return _stringProperty.getString(instance);
	}


    public String getString(String instanceName, PropertyMap props) {
        return _stringProperty.getString(instanceName, props);
    }


    /**
     * Display formatting is whatever the inner StringProperty does for this value.
     */
    @Override
    public String getDisplayValue(String value) {
        return _stringProperty.getDisplayValue(value);
    }
}
