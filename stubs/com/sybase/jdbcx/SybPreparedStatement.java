// Stand-in for the vendor JDBC driver's prepared statement type (SybPreparedStatement).
package com.sybase.jdbcx;

import java.sql.PreparedStatement;

public interface SybPreparedStatement extends PreparedStatement
{
}
