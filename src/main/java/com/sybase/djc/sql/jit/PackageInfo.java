package com.sybase.djc.sql.jit;

/**
 * Package information.
 */
public abstract class PackageInfo {

    /**
     * List of package components.
     */
    public static final Class[] components = new Class[] {
        OracleCachedStatement.class,
        OracleConnection.class,
        OracleDatabase.class,
        OracleDeferredStatement.class,
        OracleDriver.class,
        OracleStatementBlock.class,
        PreparedStatementCache.class,
        PreparedStatementWrapper.class,
        SybaseCachedStatement.class,
        SybaseConnection.class,
        SybaseDatabase.class,
        SybaseDeferredStatement.class,
        SybaseStoredProcedure.class,
    };

}
