package com.sybase.djc.sql;

import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;
import java.io.Writer;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.CLOB;

/**
 * This is an Oracle-specific implementation of ClobUpdater to update
 * a CLOB through the character output stream of the CLOB.
 */
public class OracleClobUpdater implements ClobUpdater
{

   @Override
   public void update(ResultSet rs, String value)
      throws SQLException
   {
      // the CLOB is read from the first column
      if (rs.next())
      {
         try
         {
            // The cast requires the Oracle driver's CLOB implementation.
            CLOB c = (CLOB)rs.getClob(1);
            Writer s = c.getCharacterOutputStream();
            s.write(value);
            // If write throws, close is skipped because there is no finally block.
            s.close();
         }
         catch (SQLException ex)
         {
            throw ex;
         }
         catch (IOException ex)
         {
            // Stream errors are rewrapped to fit the SQLException-only signature.
            throw new SQLException(ExceptionUtil.causedBy(ex));
         }
      }
      else
      {
         throw new SQLException("row not found for CLOB update");
      }

   }
}
