package com.sybase.djc.sql;

import com.sybase.djc.util.ExceptionUtil;

import java.io.IOException;
import java.io.OutputStream;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.sql.BLOB;

/**
 * This is an Oracle-specific implementation of BlobUpdater to update
 * a BLOB through the binary output stream of the BLOB.
 */
public class OracleBlobUpdater implements BlobUpdater
{
   @Override
   public void update(ResultSet rs, byte[] value)
      throws SQLException
   {
      // the BLOB is read from the first column
      if (rs.next())
      {
         // Only the first row is updated; any further rows in the result set are left untouched.
         try
         {
            // The cast requires the Oracle driver; a BLOB from any other driver fails with
            // ClassCastException.
            BLOB b = (BLOB)rs.getBlob(1);
            OutputStream s = b.getBinaryOutputStream();
            s.write(value);
            // The stream is not closed if write throws, because there is no finally block.
            s.close();
         }
         catch (SQLException ex)
         {
            throw ex;
         }
         catch (IOException ex)
         {
            // I/O failures are wrapped so callers see only SQLException.
            throw new SQLException(ExceptionUtil.causedBy(ex));
         }
      }
      else
      {
         throw new SQLException("row not found for BLOB update");
      }

   }

}
