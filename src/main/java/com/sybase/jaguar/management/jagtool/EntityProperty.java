package com.sybase.jaguar.management.jagtool;

/**
 * A name=value property of an entity.  The Ant tasks create one for each
 * nested property element; properties sort by name.
 */
public class EntityProperty implements Comparable {

    private String _name;
    private String _value;

    /**
     * An empty property, to be filled by setName and setValue.
     */
    public EntityProperty() {
    }

    public EntityProperty(String name, String value) {
        _name = name;
        _value = value;
    }

    public String getName() {
        return _name;
    }

    public void setName(String name) {
        _name = name;
    }

    public String getValue() {
        return _value;
    }

    public void setValue(String value) {
        _value = value;
    }

    /**
     * Properties are ordered by name.
     */
    public int compareTo(Object o) {
        // Comparing with anything but an EntityProperty throws ClassCastException.
        String other = ((EntityProperty)o).getName();
        // A property without a name sorts before any named one. Two properties without names
        // compare as equal.
        if (_name == null) {
            return (other == null) ? 0 : -1;
        }
        if (other == null) {
            return 1;
        }
        return _name.compareTo(other);
    }
}
