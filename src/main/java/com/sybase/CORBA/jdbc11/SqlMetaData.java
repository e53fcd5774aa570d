/*
 * Answers JDBC ResultSetMetaData queries from an array of Column descriptors supplied at
 * construction. Most per-column methods first validate the 1-based index with check, then read the
 * width, label, name, scale or bit flags of the matching Column. Catalog, schema, table and type
 * names are fixed strings rather than values read from the descriptors.
 */
package com.sybase.CORBA.jdbc11;

import TabularResults.Column;

import java.sql.ResultSetMetaData;
import java.sql.SQLException;

class SqlMetaData extends SqlMetaDataJSE {
	/**
	 * One descriptor per result column, in column order; JDBC index n maps to element n-1.
	 */
	private Column[] _columns;

	SqlMetaData(Column[] columns) {
		_columns = columns;
	}

	/**
	 * Accepts only 1 through _columns.length. With an empty array every index fails, and index 0
	 * fails because JDBC columns are 1-based.
	 */
	void check(int column) throws SQLException {
		if (column < 1 || column > _columns.length)
			throw new SQLException("Invalid column " + column);
	}

	/**
	 * Skips check, so any index, even an out-of-range one, yields the empty string.
	 */
	public String getCatalogName(int column) throws SQLException {
		return "";
	}

	public int getColumnCount() throws SQLException {
		return _columns.length;
	}

	public int getColumnDisplaySize(int column) throws SQLException {
		check(column);
		return _columns[column-1].width;
	}

	public String getColumnLabel(int column) throws SQLException {
		check(column);
		// An empty label falls back to the column name, so a column with label "" and name "qty"
		// reports "qty".
		if (_columns[column-1].label.length() > 0)
			return _columns[column-1].label;
		else
			return _columns[column-1].name;
	}

	public String getColumnName(int column) throws SQLException {
		check(column);
		return _columns[column-1].name;
	}

	public int getColumnType(int column) throws SQLException {
		check(column);
		// The discriminator of the column's values object is returned directly as the type code.
		return _columns[column-1].values.discriminator();
	}

	public String getColumnTypeName(int column) throws SQLException {
		check(column);
		// Every valid column reports "?" as its type name.
		return "?";
	}

	/**
	 * The sign position is removed only when bit 0x80 is clear, matching isSigned, and the point
	 * position only when scale is positive. For example, flags 0, width 10 and scale 2 give 10-1-1
	 * = 8, while an unsigned column with scale 0 gives its full width.
	 */
	public int getPrecision(int column) throws SQLException {
		check(column);
		int flags   = _columns[column-1].flags;
		// width includes one position for the sign and one for the decimal point
		int signed  = ((flags & 0x80)  != 0) ?  0 : 1;
		int scale   = (_columns[column-1].scale > 0)    ?  1 : 0;
		return _columns[column-1].width - signed - scale;
	}

	public int getScale(int column) throws SQLException {
		check(column);
		return _columns[column-1].scale;
	}

	public String getSchemaName(int column) throws SQLException {
		check(column);
		return "";
	}

	public String getTableName(int column) throws SQLException {
		check(column);
		return "";
	}

	public boolean isAutoIncrement(int column) throws SQLException {
		check(column);
		return (_columns[column-1].flags & 0x1) != 0;
	}

	public boolean isCaseSensitive(int column) throws SQLException {
		check(column);
		return (_columns[column-1].flags & 0x2) != 0;
	}

	public boolean isCurrency(int column) throws SQLException {
		check(column);
		return (_columns[column-1].flags & 0x4) != 0;
	}
	
	public boolean isDefinitelyWritable(int column) throws SQLException {
		check(column);
		// Reads bit 0x100, which is independent of the 0x20 bit used by isReadOnly and isWritable.
		return (_columns[column-1].flags & 0x100) != 0;
	}

	public int isNullable(int column) throws SQLException {
		check(column);
		int flags = _columns[column-1].flags;
		// Bit 0x8 is tested first, so a column with both 0x8 and 0x10 set reports columnNoNulls;
		// with neither bit set the answer is unknown.
		if      ((flags & 0x8)    != 0)
			return ResultSetMetaData.columnNoNulls;
		else if ((flags & 0x10)  != 0)
			return ResultSetMetaData.columnNullable;
		else
			return ResultSetMetaData.columnNullableUnknown;
	}

	public boolean isReadOnly(int column) throws SQLException {
		check(column);
		return (_columns[column-1].flags & 0x20) != 0;
	}

	public boolean isSearchable(int column) throws SQLException {
		check(column);
		// Inverted test: a set 0x40 bit marks the column as not searchable.
		return (_columns[column-1].flags & 0x40) == 0;
	}

	public boolean isSigned(int column) throws SQLException {
		check(column);
		return (_columns[column-1].flags & 0x80) == 0;
	}

	public boolean isWritable(int column) throws SQLException {
		check(column);
		// Always the exact opposite of isReadOnly, because both read bit 0x20.
		return (_columns[column-1].flags & 0x20) == 0;
	}

	public String getColumnClassName( int column ) throws SQLException
       	{ 
       		// Throws for every index without calling check.
       		throw new SQLException("SqlMetaData.getColumnClassName() not Implemented"); 
       	}
}
