package com.sybase.djc.attributes;

/**
 * Specifies the Object's primary key field. This attribute is intended for use with an Object mapped to a table with a
 * single field primary key. For Objects mapped to tables with composite primary keys see the
 * {@link PrimaryKeyClassAttribute}.
 * <p>
 * @see PersistentObjectAttribute#table
 * @see PrimaryKeyClassAttribute
 */
public class PrimaryKeyFieldAttribute extends Attribute {

    /**
     * Stores the single key field through the base class field name, so getPrimaryKeyField returns
     * that same value.
     */
    public PrimaryKeyFieldAttribute(String fieldName) {
        setFieldName(fieldName);
    }

    public String getPrimaryKeyField() {
        return getFieldName();
    }
}
