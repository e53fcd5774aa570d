// Stand-in for the vendor JDBC driver's callable statement type (SybCallableStatement).
package com.sybase.jdbcx;

import java.sql.CallableStatement;

public interface SybCallableStatement extends SybPreparedStatement, CallableStatement
{
}
