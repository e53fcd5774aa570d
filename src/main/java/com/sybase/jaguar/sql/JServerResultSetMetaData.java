/*
 * Declares setters that mirror the getters of java.sql.ResultSetMetaData, so a result set's column
 * descriptions can be written as well as read through one type. Columns are addressed by index, as
 * in the inherited getters. setColumnCount gives the number of columns. Every other setter stores
 * one attribute for one column. Each setter may throw SQLException.
 */
package com.sybase.jaguar.sql;

public interface JServerResultSetMetaData extends java.sql.ResultSetMetaData 
{
	public void setColumnCount(int columnCount) throws java.sql.SQLException;
	public void setAutoIncrement(int columnIndex, boolean isAutoIncrement) throws java.sql.SQLException;
	public void setCaseSensitive(int columnIndex, boolean isCaseSensitive) throws java.sql.SQLException;
	public void setSearchable(int columnIndex, boolean isSearchable) throws java.sql.SQLException;
	public void setCurrency(int columnIndex, boolean isCurrency) throws java.sql.SQLException;
	/**
	 * Takes an int rather than a boolean because the matching JDBC getter, isNullable, reports one
	 * of columnNoNulls, columnNullable or columnNullableUnknown.
	 */
	public void setNullable(int columnIndex, int isNullable) throws java.sql.SQLException;
	public void setSigned(int columnIndex, boolean isSigned) throws java.sql.SQLException;
	/**
	 * The size is the value getColumnDisplaySize is meant to report for this column.
	 */
	public void setColumnDisplaySize(int columnIndex, int size) throws java.sql.SQLException;
	public void setColumnLabel(int columnIndex, String columnLabel) throws java.sql.SQLException;
	public void setColumnName(int columnIndex, String columnName) throws java.sql.SQLException;
	public void setSchemaName(int columnIndex, String columnName) throws java.sql.SQLException;
	public void setPrecision(int columnIndex, int data) throws java.sql.SQLException;
	public void setScale(int columnIndex, int data) throws java.sql.SQLException;
	public void setTableName(int columnIndex, String tableName) throws java.sql.SQLException;
	public void setCatalogName(int columnIndex, String catalogName) throws java.sql.SQLException;
	/**
	 * Mirrors getColumnType, which in JDBC reports a java.sql.Types code; setColumnTypeName holds
	 * the matching type name as text.
	 */
	public void setColumnType(int columnIndex, int dataType) throws java.sql.SQLException;
	public void setColumnTypeName(int columnIndex, String data) throws java.sql.SQLException;
}
