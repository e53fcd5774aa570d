/*
 * Lists the six component classes of the tie package in one static array. The class is abstract,
 * and PackageInfo_DJC is its final subclass.
 */
package com.sybase.djc.sql.tie;

public abstract class PackageInfo {

    @SuppressWarnings("unchecked")
    public static final Class[] components = new Class[] {
        com.sybase.djc.sql.tie.TieConnection.class,
        com.sybase.djc.sql.tie.TiePreparedStatement.class,
        com.sybase.djc.sql.tie.TiePreparedStatementBatch.class,
        com.sybase.djc.sql.tie.TiePreparedStatementObserver.class,
        com.sybase.djc.sql.tie.TieResultSet.class,
        com.sybase.djc.sql.tie.TieResultSetObserver.class
    };
}
