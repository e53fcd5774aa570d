package com.sybase.djc.attributes;

import com.sybase.djc.sql.JdbcType;
import com.sybase.djc.util.StringUtil;

/**
 * Declares the mapping for a field that is persistent.
 *
 * <p>The persistent field name is the name of the field.
 */
public class PersistentFieldAttribute extends Attribute {
    
    /**
     * Constructor taking the name of the field.
     *
     * @param fieldName name of the field
     */
    public PersistentFieldAttribute(String fieldName) {
        // The field name may carry an "@table" suffix, which table and joinTable replace.
        setFieldName(fieldName);
    }
    
    /**
     * Fluent modifer that specifies the name of the database column 
     * corresponding to the field's value.  If not specified, then the field's
     * name will be used.
     *
     * @param column column name
     *
     * @return this object, to allow for fluent chaining of modifiers
     *
     * @see #getColumn
     *
     */
    public PersistentFieldAttribute column(String column) {
        _column = column;
        return this;
    }
    
    public PersistentFieldAttribute jdbcType(JdbcType jdbcType) {
        _jdbcType = jdbcType;
        return this;
    }
    
    public PersistentFieldAttribute maxLength(int maxLength) {
        _maxLength = maxLength;
        return this;
    }
    
    public PersistentFieldAttribute notNull(boolean notNull) {
        _notNull = notNull;
        return this;
    }
    
    public PersistentFieldAttribute precision(int precision) {
        _precision = precision;
        return this;
    }
    
    public PersistentFieldAttribute scale(int scale) {
        _scale = scale;
        return this;
    }
    
    public PersistentFieldAttribute sqlType(String sqlType) {
        _sqlType = sqlType;
        return this;
    }
    
    public PersistentFieldAttribute table(String table) {
        // Only the text after the last "@" is replaced, e.g. "name@old" with table "new" gives
        // "name@new", and calling it twice does not stack suffixes.
        setFieldName(StringUtil.beforeLast("@", 
                     getFieldName()) + "@" + table);
        return this;
    }
    
    public PersistentFieldAttribute joinTable(String table) {
        setFieldName(StringUtil.beforeLast("@", 
                     getFieldName()) + "@" + table);
        // Sets the table the same way as table(String) and also marks the field as joined.
        _joinTable = true;
        return this;
    }
    
    public PersistentFieldAttribute joinTable(boolean join) {
        // Changes only the flag and leaves the table suffix alone.
        _joinTable = join;
        return this;
    }
    
    /**
     * Fluent modifer that specifies the field is read-only.  The field is
     * populated when reading from the database but not written to the database.
     *
     * @param readOnly whether the field should map to a read-only column
     *
     * @return this object to allow for fluent chaining of modifiers
     *
     * @see #getReadOnly
     */
    public PersistentFieldAttribute readOnly(boolean readOnly) {
        _readOnly = readOnly;
        return this;
    }
  

    
    /**
     * Accessor for the column name as specified using the column modifier.
     *
     * @return column name
     *
     * @see #column(String)
     */
    public String getColumn() {
        if (_column == null) {
            // With no column set, the column name is the field name, without any "@table"
            // suffix.
            String name = getFieldName();
            int at = name.lastIndexOf('@');
            return at < 0 ? name : name.substring(0, at);
        }
        else {
            return _column;
        }
    }
    
    public JdbcType getJdbcType() {
        return _jdbcType;
    }
    
    public int getMaxLength() {
        return _maxLength;
    }
    
    public boolean getNotNull() {
        return _notNull;
    }
    
    public int getPrecision() {
        return _precision;
    }
    
    public int getScale() {
        return _scale;
    }
    
    public String getSqlType() {
        return _sqlType;
    }
    
    public boolean getJoinTable() {
        return _joinTable;
    }
    
    /**
     * Accessor for read-only flag as specified using the readOnly modifier.
     *
     * @return whether the field is read-only
     *
     * @see #readOnly
     */
    public boolean getReadOnly() {
        return _readOnly;
    }
    
    private String _column;
    private JdbcType _jdbcType;
    /**
     * The numeric settings default to 0 and the flags to false when no modifier is called.
     */
    private int _maxLength;
    private boolean _notNull;
    private int _precision;
    private int _scale;
    private String _sqlType;
    private boolean _joinTable;
    private boolean _readOnly;
}
