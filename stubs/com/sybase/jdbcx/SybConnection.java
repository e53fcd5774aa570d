// Stand-in for the vendor JDBC driver's connection extension (SybConnection): the statement copies its callers use.
package com.sybase.jdbcx;

import java.sql.Connection;
import java.sql.SQLException;

public interface SybConnection extends Connection
{
    public SybCallableStatement copyCallableStatement(SybCallableStatement statement)
        throws SQLException;

    public SybPreparedStatement copyPreparedStatement(SybPreparedStatement statement)
        throws SQLException;
}
