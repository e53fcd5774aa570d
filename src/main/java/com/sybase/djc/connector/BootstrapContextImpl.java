/*
 * Gives a resource adapter its runtime services: the shared work manager instance, a new
 * transaction terminator on each call, and a new java.util.Timer on each call.
 */
package com.sybase.djc.connector;

import com.sybase.djc.ots.transaction.TxnTerminator;

import java.util.Timer;

import javax.resource.spi.BootstrapContext;
import javax.resource.spi.XATerminator;
import javax.resource.spi.work.WorkManager;

public class BootstrapContextImpl implements BootstrapContext {

    public WorkManager getWorkManager() {

        return com.sybase.djc.connector.work.WorkManager.getInstance();
    }

    public XATerminator getXATerminator() {

        return new TxnTerminator();
    }

    public Timer createTimer() {
        return new Timer();
    }
}
