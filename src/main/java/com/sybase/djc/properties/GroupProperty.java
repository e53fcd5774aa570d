/*
 * Display-only property that labels a group box and gets a generated name rather than a
 * caller-chosen one; its fluent methods forward to PropertyType setters and return this.
 */
package com.sybase.djc.properties;

/*
    Generic group box property.
*/
public class GroupProperty extends PropertyType
{
    private static int _dummyGroupPropId = 0;


    public GroupProperty(
        Class   componentClass)
	{
		// Each construction takes the next counter value, naming groups group0, group1 and so on
		// in creation order across the whole class.
		super(componentClass, "group" + _dummyGroupPropId++);
        setDisplayOnly();
	}


	public GroupProperty displayName(String displayName) {
		setDisplayName(displayName);
        return this;
	}


    public GroupProperty displayOnlyIf(String other, String value) {
        setDisplayOnlyIf(other, value);
        return this;
    }


	public GroupProperty displayOnlyIf(PropertyType other, String value) {
		setDisplayOnlyIf(other, value);
		return this;
	}


	public GroupProperty sortOrder(int sortOrder) {
		setSortOrder(sortOrder);
        return this;
	}


	public GroupProperty tabName(String tabName) {
		setTabName(tabName);
        return this;
	}
}
