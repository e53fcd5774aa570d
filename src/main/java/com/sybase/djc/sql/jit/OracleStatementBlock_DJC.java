/*
 * Overrides init so the inherited initialization runs inside TransactionManager.invokeRequiresNew,
 * using one TransactionContext that is created once per class for that method signature.
 */
package com.sybase.djc.sql.jit;

import com.sybase.djc.transaction.TransactionContext;
import com.sybase.djc.transaction.TransactionManager;
import com.sybase.djc.util.MethodCall;

public final class OracleStatementBlock_DJC extends OracleStatementBlock {

    private static final TransactionManager $djc_TransactionManager = TransactionManager.getInstance();
    private static final TransactionContext $djc_TransactionContext_1 = TransactionContext.getInstance(OracleStatementBlock.class, "init(com.sybase.djc.sql.jit.OracleDatabase, java.lang.String)");

    public void init(final OracleDatabase database,
                     final String code) {
        // The anonymous MethodCall carries database and code into the deferred call and returns
        // null because init is void.
        MethodCall $mc_1 = new MethodCall() {
            public Object invoke() {
                // The qualified OracleDatabase_DJC-style form OracleStatementBlock_DJC.super is
                // needed, since a bare super inside the anonymous class would refer to
                // MethodCall's parent.
                OracleStatementBlock_DJC.super.init(database, code);
                return null;
            }
        };
        $djc_TransactionManager.invokeRequiresNew($mc_1, $djc_TransactionContext_1);
    }

}
