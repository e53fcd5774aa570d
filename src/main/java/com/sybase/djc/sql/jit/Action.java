/*
 * A parameterless unit of JDBC work whose run may throw SQLException.
 */
package com.sybase.djc.sql.jit;

import java.sql.SQLException;

public interface Action
{
    public void run() throws SQLException;
}
