// Stand-in for the vendor JDBC driver's server message hook (SybMessageHandler).
package com.sybase.jdbcx;

import java.sql.SQLException;

public interface SybMessageHandler
{
    public SQLException messageHandler(SQLException ex);
}
