/*
 * Wraps a vendor SQLException and copies its message, SQL state and error code into the
 * superclass. isSevere first checks whether the wrapped exception's class name marks it as a
 * Sybase exception. If so, it walks the getNextException chain and calls getSeverity on each link
 * through reflection, skipping links where the call fails.
 */
package com.sybase.djc.connector.utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.SQLException;

/**
 * Wraps a vendor SQLException; Sybase specific details are accessed
 * through reflection.
 *
 */
public class VendorSQLException extends SQLException {

	private SQLException _ex = null;
	private Class _class = null;
	private String _className = null;

	public VendorSQLException(SQLException ex) {
		super(ex.getMessage(), ex.getSQLState(), ex.getErrorCode());
		_ex = ex;
		_className = ex.getClass().getName();
		_class = ex.getClass();
	}

	/**
	 * Matches on the class name only, so any class whose name ends in SybSQLException passes,
	 * whatever its package.
	 */
	boolean isSybSQLException(SQLException ex) {
		boolean rc = false;
		String className = ex.getClass().getName();
		if (className != null && className.endsWith("SybSQLException")) {
			rc = true;
		}
		return rc;
	}


	public boolean isSevere() {
		Object rc;
		// Starts at -1. A link whose getSeverity call fails or returns no Integer keeps the
		// earlier value, and that value is never positive, because a positive one returns at once.
		Integer severity = new Integer( -1);
		SQLException ex = _ex;
		Method m;
		if (isSybSQLException(ex)) {
			while (ex != null) {
				Class exClass = ex.getClass();
				try {
					m = exClass.getMethod("getSeverity", (Class[]) null );
					rc = m.invoke(ex, (Object[]) null);
					if ( rc instanceof Integer) {
						severity = (Integer) rc;
					}
					// For example, severity 0 moves on to the next link, while 11 returns true.
					if (severity.intValue() > 0)
						return true;
				} catch (java.lang.NoSuchMethodException nmse) {
				} catch (java.lang.SecurityException se) {
				} catch (java.lang.IllegalAccessException iae) {
				} catch (java.lang.IllegalArgumentException ire) {
				} catch (java.lang.reflect.InvocationTargetException ite) {
				}

				ex = ex.getNextException();
			}
			return false;
		} //is a Sybase SQLException
		return false;

	}

	public void printStackTrace() {
		SQLException ex = _ex;
		while (ex != null) {
			System.out.println(ex.getMessage());
			ex = ex.getNextException();
		}
		_ex.printStackTrace();
	}
}
