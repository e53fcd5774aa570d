/*
 * Writes a byte array or a string into a ResultSet, passing failures on as SQLException.
 */
package com.sybase.djc.sql;

import java.sql.ResultSet;
import java.sql.SQLException;

public interface UpdateBlob {

  public void update(ResultSet rs, byte[] b) throws SQLException;

  public void update(ResultSet rs, String s) throws SQLException;
}
