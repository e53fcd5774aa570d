/*
 * Describes a component property whose value is a path picked from a file tree. Its fluent setters
 * either forward to PropertyType's setters or fill the local fields for default value, include
 * patterns and root, and each returns this for chaining. Values are read from a PropertyMap,
 * either the component's own or one taken from an instance.
 */
package com.sybase.djc.properties;

import com.sybase.djc.Component;
import com.sybase.djc.util.ListUtil;

import java.util.ArrayList;

/**
 * Property for a value chosen from a file tree.
 */
public class FileTreeProperty extends PropertyType
{

    String	        _defaultValue = "";
    /**
     * Null until setIncludePatterns is called; after that it holds the list ListUtil builds from a
     * comma-separated string.
     */
    ArrayList	    _includePatterns = null;
    String	        _root = "/";
    String          _rootDisplayName = "${DJC_HOME}";
    /**
     * Name of the StringProperty given to setRoot(StringProperty), or null if that overload was
     * never called.
     */
    String	        _useRootFrom = null;


    /*---------------
     * Constructor(s)
     *---------------*/

	public FileTreeProperty(
        Class       componentClass,
        String      propertyName)
    {
		super(componentClass, propertyName);
	}


	/*------------------
	 * Fluent interface
	 *------------------*/

	public FileTreeProperty displayName(String displayName) {
		setDisplayName(displayName);
        return this;
	}


	public FileTreeProperty displayOnlyIf(PropertyType other, String value) {
		setDisplayOnlyIf(other, value);
		return this;
	}


	public FileTreeProperty description(String description) {
		setDescription(description);
        return this;
	}


	public FileTreeProperty consoleHelp(String consoleHelp) {
		setConsoleHelp(consoleHelp);
        return this;
	}


	public FileTreeProperty sortOrder(int sortOrder) {
		setSortOrder(sortOrder);
        return this;
	}


	public FileTreeProperty defaultValue(String defaultValue) {
        _defaultValue = defaultValue;
		return this;
	}


	public FileTreeProperty setIncludePatterns(String patternList) {
        _includePatterns = ListUtil.getCommaSeparatedList(patternList);
        return this;
    }


	/**
	 * Records only the other property's name, and marks this property display-only through
	 * setDisplayOnly.
	 */
	public FileTreeProperty setRoot(StringProperty property) {
        _useRootFrom = property.getPropertyName();
        setDisplayOnly();
        return this;
    }


	public FileTreeProperty setRoot(String root) {
        _root = root;
        return this;
    }


	public FileTreeProperty setRootDisplayName(String name) {
        _rootDisplayName = name;
        return this;
    }


	public FileTreeProperty tabName(String tabName) {
		setTabName(tabName);
        return this;
	}


	public FileTreeProperty groupBoxName(String groupBoxName) {
		setGroupBoxName(groupBoxName);
        return this;
	}


    public String getRootDisplayName() {
        return _rootDisplayName;
    }


    public String getRoot() {
        return _root;
    }


    public String getRootFrom() {
        return _useRootFrom;
    }


    public ArrayList getIncludePatterns() {
        return _includePatterns;
    }


    public String getDefaultValue() {
        return _defaultValue;
    }


	public String getString() {
		return getString(null, getComponentProperties());
	}


	/**
	 * instance must implement both Component.InstanceName and Component.InstanceProperties, or a
	 * cast throws ClassCastException.
	 */
	public String getString(Object instance) {
		return getString(
			((Component.InstanceName)instance).getInstanceName(),
			((Component.InstanceProperties)instance).getInstanceProperties());
	}


    /**
     * instanceName is not used; _defaultValue goes in as the fallback, and if defaultValue(null)
     * was set, String.valueOf turns it into the text null.
     */
    public String getString(String instanceName, PropertyMap props) {
        return props.getProperty(_propertyName, String.valueOf(_defaultValue));
    }
}
