/*
 * Defines a no-argument task whose run() may throw SQLException.
 */
package com.sybase.djc.sql.tie;

import java.sql.SQLException;

public interface TieRunnable {
	void run() throws SQLException;
}
