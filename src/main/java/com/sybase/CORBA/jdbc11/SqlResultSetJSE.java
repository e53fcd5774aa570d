/*
 * Supplies the newer JDBC ResultSet methods for row ids, national character data, SQLXML, stream
 * and LOB updates, typed getObject and wrapper queries. Each of them answers by throwing a fresh
 * SQLException with the same message, so no result set state is read or changed. Concrete
 * subclasses in this package provide the remaining ResultSet methods.
 */
package com.sybase.CORBA.jdbc11;

import java.io.InputStream;
import java.io.Reader;
import java.sql.NClob;
import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;
import java.util.Map;

/**
 * Declared abstract, so only a subclass that supplies the remaining ResultSet methods can be
 * instantiated.
 */
public abstract class SqlResultSetJSE implements ResultSet
{
	/**
	 * Package-private, so only classes in this package can extend it.
	 */
	SqlResultSetJSE() {}

    	/**
    	 * The RowId getters and updaters, by index or by label, all throw.
    	 */
    	public RowId getRowId( int columnIndex ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public RowId getRowId( String columnLabel ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateRowId( int columnIndex, RowId x ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateRowId( String columnLabel, RowId x ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	/**
    	 * Because this throws, callers cannot query holdability through this class.
    	 */
    	public int getHoldability() throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	/**
    	 * Throws instead of returning a boolean, so code that checks isClosed before each use
    	 * receives an exception even on an open result set.
    	 */
    	public boolean isClosed() throws SQLException
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	/**
    	 * The national-character string, NClob and character-stream methods below all throw,
    	 * whichever column form is used.
    	 */
    	public void updateNString( int columnIndex, String nString ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNString( String columnLabel, String nString ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNClob( int columnIndex, NClob nClob ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNClob( String columnLabel, NClob nClob ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public NClob getNClob( int columnIndex) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public NClob getNClob( String columnLabel) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	/**
    	 * SQLXML reads and writes throw for both index and label.
    	 */
    	public SQLXML getSQLXML( int columnIndex ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public SQLXML getSQLXML( String columnLabel ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateSQLXML( int columnIndex, SQLXML xmlObject ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateSQLXML( String columnLabel, SQLXML xmlObject ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public String  getNString( int columnIndex ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public String getNString( String columnLabel ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public java.io.Reader  getNCharacterStream( int columnIndex ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public java.io.Reader getNCharacterStream( String columnLabel ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNCharacterStream( int columnIndex, java.io.Reader x, long length ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNCharacterStream( String columnLabel, java.io.Reader reader, long length ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

	/**
	 * The stream update overloads that take a length throw, as do the overloads without a length
	 * further down.
	 */
	public void updateAsciiStream( int columnIndex, InputStream x, long length ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
	public void updateBinaryStream(      int xcolumnIndex, InputStream x, long length ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

    	public void updateCharacterStream(int xcolumnIndex, java.io.Reader x, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

    	public void updateAsciiStream(String xcolumnName,   InputStream x, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
   
	public void updateBinaryStream(      String xcolumnName,   InputStream x, long length ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
	public void updateCharacterStream(   String xcolumnName,  java.io.Reader  reader, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

	public void updateCharacterStream(   String xcolumnName,  java.io.Reader  reader ) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
	/**
	 * Each Blob update overload, with or without a length, throws.
	 */
	public void updateBlob( int     columnIndex, InputStream inputStream, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateBlob( int columnIndex, InputStream inputStream) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
	public void updateBlob(         String columnLabel,   InputStream inputStream, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateBlob(         String columnLabel,   InputStream inputStream) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

	/**
	 * Each Clob and NClob update overload taking a Reader throws, by index or label.
	 */
	public void updateClob(     int columnIndex, 	Reader reader, long length ) throws SQLException 
	{
   	     	throw new SQLException("Not Implemented");
    	}

	public void updateClob(			String columnLabel, Reader reader, long length) throws SQLException 
	{
    	    	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateClob(String columnLabel,    	Reader reader) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateClob(int columnIndex,    	Reader reader) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNClob( int columnIndex, Reader reader, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNClob( String columnLabel, Reader reader, long length) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

    	/**
    	 * Throws even when the map is empty, so no type mapping is attempted.
    	 */
    	public Object getObject( int columnIndex, Map<String, Class<?>> map) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
        
    	public void updateNClob(String columnLabel,    	Reader reader) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}
    	
    	public void updateNClob(int columnIndex,    	Reader reader) throws SQLException 
	{
        	throw new SQLException("Not Implemented");
    	}

	/**
	 * unwrap and isWrapperFor both throw, so a caller probing with isWrapperFor receives an
	 * exception rather than false.
	 */
	public <T> T unwrap(Class<T> iface) throws SQLException
	{
		throw new SQLException("Not Implemented");
	}

	public boolean isWrapperFor(Class<?> iface) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}

	public void updateNCharacterStream( int columnIndex, java.io.Reader x ) throws SQLException 
	{
		throw new SQLException("Not Implemented");
    	}

	public void updateNCharacterStream(String columnLabel, java.io.Reader reader) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}

	public void updateAsciiStream(int columnIndex, InputStream x) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}
	
	public void updateAsciiStream( String columnLabel, InputStream x) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}

	public void updateBinaryStream( int columnIndex, InputStream x) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}

	public void updateCharacterStream( int columnIndex, java.io.Reader x ) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}	

	public void updateBinaryStream( String columnLabel, InputStream x) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}	

	/**
	 * The typed getObject overloads throw for every requested class.
	 */
	public <T> T getObject( int columnIndex, Class<T> type ) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}

	public <T> T getObject( String columnLabel, Class<T> type ) throws SQLException 
	{
		throw new SQLException("Not Implemented");
	}
}
