/*
 * Registers a single shutdown hook that, on JVM exit, removes a batch of Xids through the current
 * transaction; registerOnceOnly relies on FutureTask.runOnceOnly so repeated calls add no extra
 * hooks.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.util.FutureTask;

/**
 * Registers a shutdown hook for deleting unused XIDs
 *
 */
public abstract class DjcXidExitHandler
    extends Thread
{
    public static final Component component = new Component(DjcXidExitHandler.class);

    private static final FutureTask _registerTask = new FutureTask() {
        @Override
        public void run() {
            // The class is abstract, so the hook object comes from the component rather than from
            // new.
            DjcXidExitHandler handler = (DjcXidExitHandler) component.getInstance();
            Runtime.getRuntime().addShutdownHook(handler);
        }
    };

    public static void registerOnceOnly() {
        _registerTask.runOnceOnly();
    }

    @Override
    public void run() {
        Transaction tx = TransactionManager.getInstance().getCurrentTransaction();
        tx.removeXidBatch();
    }

}
