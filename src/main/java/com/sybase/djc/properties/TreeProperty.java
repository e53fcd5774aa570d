package com.sybase.djc.properties;

import com.sybase.djc.repository.Repository;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Property for a selection from a tree of categories, each category holding
 * the instances of one component class, e.g. "Applications" for the
 * Application instances in the Repository. The value is a comma-separated
 * list of paths "<display name>/<category>/<instance>", or ".../*" for a
 * whole category.
 */
public class TreeProperty extends PropertyType
{
    /**
     * Category name to component class, in the order the categories were added.
     */
    private LinkedHashMap   _categories = new LinkedHashMap();


    /*---------------
     * Constructor(s)
     *---------------*/

    public TreeProperty(
        Class       componentClass,
        String      propertyName)
    {
        super(componentClass, propertyName);
    }


    /*------------------
     * Fluent interface
     *------------------*/

    public TreeProperty displayName(String displayName) {
        // Each fluent setter returns this, so the calls that declare a property can be chained.
        setDisplayName(displayName);
        return this;
    }


    public TreeProperty consoleHelp(String consoleHelp) {
        setConsoleHelp(consoleHelp);
        return this;
    }


    public TreeProperty sortOrder(int sortOrder) {
        setSortOrder(sortOrder);
        return this;
    }


    public TreeProperty tabName(String tabName) {
        setTabName(tabName);
        return this;
    }


    public TreeProperty groupBoxName(String groupBoxName) {
        setGroupBoxName(groupBoxName);
        return this;
    }


    /**
     * Adds a category holding the instances of valueIsNameOf.
     */
    public TreeProperty legalValues(Class valueIsNameOf, String category) {
        // Adding a category name again replaces its class but keeps its first place in the order,
        // as LinkedHashMap keeps order on re-insertion.
        _categories.put(category, valueIsNameOf);
        return this;
    }


    /*---------
     * Getters
     *---------*/

    /**
     * The category names, in the order they were added.
     */
    public Iterator getCategories() {
        return _categories.keySet().iterator();
    }


    /**
     * The instance names of the category's class; null for an unknown category.
     */
    public List getLegalValues(String category) {
        Class valueIsNameOf = (Class) _categories.get(category);
        if (valueIsNameOf == null) {
            return null;
        }
        // The Repository is queried on every call; nothing is cached here.
        return Repository.getInstance().getInstanceNames(valueIsNameOf);
    }
}
