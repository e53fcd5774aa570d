/*
 * Callback given a ResultSet and a byte array to update it with.
 */
package com.sybase.djc.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface BlobUpdater
{
    void update(ResultSet rs, byte[] value) throws SQLException;
}
