/*
 * Gives every PreparedStatement method declared here a body that throws SQLException with the
 * message "Not Implemented", so calling any of them fails with a checked exception. Because these
 * methods have bodies, they are not abstract in the OracleCachedStatement subclass.
 * PreparedStatement methods not listed here, such as the two- and three-argument setObject or
 * setClob with a Clob, remain abstract.
 */
package com.sybase.djc.sql.jit;

import java.io.InputStream;
import java.io.Reader;
import java.sql.Blob;
import java.sql.NClob;
import java.sql.PreparedStatement;
import java.sql.RowId;
import java.sql.SQLException;
import java.sql.SQLXML;

public abstract class OracleCachedStatementJSE
implements
    PreparedStatement
{

    /**
     * There is no closed flag to report; OracleCachedStatement.close instead nulls its inner
     * statement.
     */
    @Override
	public boolean isClosed()  throws SQLException{
		throw new SQLException("Not Implemented");
	}

	@Override
	public boolean isPoolable()  throws SQLException{
		throw new SQLException("Not Implemented");
	}

	/**
	 * Pooling hints are rejected rather than ignored, so statement-pool code that calls
	 * setPoolable gets an exception.
	 */
	@Override
	public void setPoolable(boolean poolable)  throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setAsciiStream(int fieldIndex, InputStream is, long length)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	/**
	 * None of the setAsciiStream overloads, including the int-length one, is usable through this
	 * class.
	 */
	@Override
	public void setAsciiStream(int fieldIndex, InputStream x)
	    throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setAsciiStream(int fieldIndex, InputStream x, int length)
	    throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, long length)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	/**
	 * Both length-taking setBinaryStream forms and the no-length form throw alike.
	 */
	@Override
	public void setBinaryStream(int parameterIndex, InputStream x, int length)
	    throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setBinaryStream(int parameterIndex, InputStream x)
	    throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setBlob(int parameterIndex, InputStream
		inputStream, long length) throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	/**
	 * The Blob-object setter throws too, as does every setBlob form here.
	 */
	@Override
	public void setBlob(int i, Blob x)
        throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setBlob(int parameterIndex, InputStream
		inputStream)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setCharacterStream(int parameterIndex,
		Reader value, long length)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setCharacterStream(int parameterIndex,
		Reader value)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setClob(int parameterIndex, Reader
		reader, long length) throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	/**
	 * Only the Reader-based setClob forms are stubbed; setClob(int, Clob) is not declared here.
	 */
	@Override
	public void setClob(int i, Reader x) throws SQLException {
		throw new SQLException("Not Implemented");		
		
	}
	
	@Override
	public void setNCharacterStream(int parameterIndex,
		Reader value, long length)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setNCharacterStream(int parameterIndex,
		Reader value)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setNClob(int parameterIndex, Reader
		reader, long length) throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setNClob(int parameterIndex, Reader x)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setNClob(int parameterIndex, NClob
value)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	/**
	 * National-character setters all throw, so NCHAR-style parameters cannot be bound through
	 * these methods.
	 */
	@Override
	public void setNString(int parameterIndex, String
value)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setRowId(int parameterIndex, RowId x)
	    throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	@Override
	public void setSQLXML(int parameterIndex,
		SQLXML xmlObject)
		throws SQLException {
		throw new SQLException("Not Implemented");		
	}
	
	/**
	 * Unwrapping is refused, so callers cannot reach the inner statement through unwrap or
	 * isWrapperFor.
	 */
	public <T> T unwrap(java.lang.Class<T> iface) 
		throws java.sql.SQLException  {
		throw new SQLException("Not Implemented");		
	}
	
	@Override
	public boolean isWrapperFor(java.lang.Class<?> iface) throws java.sql.SQLException {
		throw new SQLException("Not Implemented");		
	}
	
	/**
	 * Only this four-argument setObject is stubbed; the other setObject overloads stay abstract
	 * here.
	 */
	@Override
	public void setObject(int parameterIndex, Object x, int targetType, int scaleOrLength)
	    throws SQLException {
		throw new SQLException("Not Implemented");		
	}

	/**
	 * Completion-based closing is refused; the statement is closed only through close.
	 */
	public void closeOnCompletion() throws SQLException {
		throw new SQLException("Not Implemented");
	}

	public boolean isCloseOnCompletion() throws SQLException {
		throw new SQLException("Not Implemented");
	}
}
