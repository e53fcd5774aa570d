/*
 * Overrides run() to pass the inherited run() as a MethodCall to invokeRequiresNew, so the Xid
 * cleanup runs in a new transaction; the manager and the "run()" context are looked up once, in
 * static fields.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.util.MethodCall;

public final class DjcXidExitHandler_DJC
    extends DjcXidExitHandler
{
    private static final TransactionManager $djc_TransactionManager = TransactionManager.getInstance();
    private static final TransactionContext $djc_TransactionContext_1 = TransactionContext.
                                                                            getInstance(DjcXidExitHandler.class,
                                                                                        "run()");

    @Override
    public void run() {
        $djc_TransactionManager.invokeRequiresNew(new MethodCall() {
            @Override
            public Object invoke() {
                // Plain super here would mean MethodCall's parent, so the outer class qualifies
                // it; null is returned because run() is void.
                DjcXidExitHandler_DJC.super.run();
                return null;
            }
        }, $djc_TransactionContext_1);
    }
}
