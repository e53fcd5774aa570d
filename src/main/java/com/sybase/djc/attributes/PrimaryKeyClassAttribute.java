package com.sybase.djc.attributes;

/**
 * Specifies the Object's primary key class.
 * <p>
 * @see PersistentObjectAttribute#table
 * @see PrimaryKeyFieldAttribute
 * 
 */
public class PrimaryKeyClassAttribute extends Attribute {
    /**
     * Null until value(...) is called.
     */
    private Class _primaryKeyClass;

    /**
     * Specifies the primary key class.
     * <p>
     * @param primaryKeyClass
     *            The java class used for the table's primary key.
     * @return The DJC attribute.
     * @see PrimaryKeyFieldAttribute
     */
    public PrimaryKeyClassAttribute value(Class primaryKeyClass) {
        // Returns this so calls can be chained.
        _primaryKeyClass = primaryKeyClass;
        return this;
    }

    public Class getPrimaryKeyClass() {
        return _primaryKeyClass;
    }
}
