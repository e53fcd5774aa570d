/*
 * Describes one persistent field as a @PersistentField compiler property. The field name, plus an
 * optional table, forms the property name, and the other settings form the value list. Every
 * setting starts as null and only non-null ones are emitted, so getPropertyName must find a field
 * name or it fails the build.
 */
package com.sybase.djc.ant;

import com.sybase.djc.util.NamedValue;
import com.sybase.djc.util.NamedValueList;

import org.apache.tools.ant.BuildException;

public class PersistentFieldProperty implements PropertyInfo {

    private String  _field;
    private String  _column;
    private String  _jdbcType;
    private String  _maxLength;
    private Boolean _notNull;
    private Integer _precision;
    private Integer _scale;
    private String  _sqlType;
    private String  _table;
    private Boolean _joinTable;
    private Boolean _readOnly;

    public void setField(String field) {
        _field = field;
    }

    public void setColumn(String column) {
        _column = column;
    }

    public void setJdbcType(String jdbcType) {
        _jdbcType = jdbcType;
    }

    public void setMaxLength(String maxLength) {
        _maxLength = maxLength;
    }

    public void setNotNull(Boolean notNull) {
        _notNull = notNull;
    }

    public void setPrecision(Integer precision) {
        _precision = precision;
    }

    public void setScale(Integer scale) {
        _scale = scale;
    }

    public void setSqlType(String sqlType) {
        _sqlType = sqlType;
    }

    public void setTable(String table) {
        _table = table;
    }

    public void setJoinTable(String table) {
        if (table.equals("true")) {
            _joinTable = Boolean.TRUE;
        } else
        if (table.equals("false")) {
            _joinTable = Boolean.FALSE;
        } else {
            _table = table;
            _joinTable = Boolean.TRUE;
        }
    }

    public void setReadOnly(Boolean readOnly) {
        _readOnly = readOnly;
    }

    public String getPropertyName() throws BuildException {
        if (_field == null) {
            throw new BuildException("missing field name");
        }
        // Field "price" with table "ITEMS" yields @PersistentField("price@ITEMS"); without a table
        // the suffix stays empty, giving @PersistentField("price").
        String tableSuffix = "";
        if (_table != null) {
            tableSuffix = "@" + _table;
        }
        return "@PersistentField(\"" + _field + tableSuffix + "\")";
    }

    public String getPropertyValue() {
        NamedValueList list = new NamedValueList();
        // Column and sqlType are wrapped in literal double quotes here, jdbcType and maxLength are
        // passed as given, and the Boolean and Integer settings are added as objects; entries
        // appear in this fixed order.
        if (_column != null) {
            list.add(new NamedValue("column", '"' + _column + '"'));
        }
        if (_jdbcType != null) {
            list.add(new NamedValue("jdbcType", _jdbcType));
        }
        if (_maxLength != null) {
            list.add(new NamedValue("maxLength", _maxLength));
        }
        if (_notNull != null) {
            list.add(new NamedValue("notNull", _notNull));
        }
        if (_precision != null) {
            list.add(new NamedValue("precision", _precision));
        }
        if (_scale != null) {
            list.add(new NamedValue("scale", _scale));
        }
        if (_sqlType != null) {
            list.add(new NamedValue("sqlType", '"' + _sqlType + '"'));
        }
        if (_joinTable != null) {
            list.add(new NamedValue("joinTable", _joinTable));
        }
        if (_readOnly != null) {
            list.add(new NamedValue("readOnly", _readOnly));
        }
        return list.toString();
    }
}
