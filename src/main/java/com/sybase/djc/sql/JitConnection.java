/*
 * Declares a single operation, flushAll, which may fail with SQLException.
 */
package com.sybase.djc.sql;

import java.sql.SQLException;

public interface JitConnection {
	void flushAll() throws SQLException;
}
