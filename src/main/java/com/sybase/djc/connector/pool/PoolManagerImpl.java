package com.sybase.djc.connector.pool;

import com.sybase.djc.connector.resource.ResourceCred;
import com.sybase.djc.connector.resource.ResourceHandle;
import com.sybase.djc.connector.utils.VendorSQLException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

import javax.resource.ResourceException;

/**
 * Base for pool managers that adds a liveness check which runs a query on a handle's connection.
 */
public abstract class PoolManagerImpl implements PoolManager 
{
    public static Hashtable             poolTable = new Hashtable();

    public PoolManagerImpl () {}

    public abstract ResourceHandle getResourceHandle (ResourceCred cred)
    throws 
    ResourceException;

    public abstract void releaseResourceHandle (ResourceHandle rh);

    public abstract void shutdown ();
    
    /**
     * Returns false if no connection can be obtained, the query is null, the connection is closed,
     * or the statement fails to close. Otherwise it is true after all rows are read. On an
     * SQLException the result is what VendorSQLException.isSevere() reports.
     */
    public boolean pingConnection (ResourceHandle rh, String query)
    {
        Connection          conn = null;
        ResultSet           rs = null;
        Statement           stmt = null;
        boolean             rc = false;

        try
        {
            conn = (Connection) rh.getConnection();
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return(false);
        }

        try
        {
            if (query == null) return(rc);

            // By having this here, we induce an exception if the underlying connection
            // is hosed so we don't bother doing the query if we already know the connection
            // is dead
            
            if (conn.isClosed())
            {
                return (false);
            }

            stmt = conn.createStatement();
            rs = stmt.executeQuery(query);
            rs.getMetaData();
            // Reads every row so the whole result has crossed the connection before it counts as
            // alive.
            boolean endOfData = !rs.next();
            while (!endOfData)
            {
                endOfData = !rs.next();
            }
            
            // if the above executes without exception then the connection
            // is ok

            rc = true;
        }
        catch (SQLException ex)
        {
            // if we hit a non-server-death exception then we want to determine that
            VendorSQLException vh = new VendorSQLException(ex);
            rc = vh.isSevere();
        }
        finally
        {
            if (stmt != null)
            {
                // Closing the statement also closes its ResultSet under JDBC, and a failure here
                // turns the result to false.
                try { stmt.close(); }
                catch (SQLException se) { rc = false; }
            }
            try { conn.close(); }
            catch (SQLException se) { }
        }

        return (rc);
    }

}
