/*
 * Callback given a ResultSet and a String value to update it with.
 */
package com.sybase.djc.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface ClobUpdater
{
    void update(ResultSet rs, String value) throws SQLException;
}
