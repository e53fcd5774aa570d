/*
 * A concrete TransactionBatch that adds logging and cascade-refresh bookkeeping. infoInitBatch
 * formats the batch limits from the message bundle and writes them at info level. invokeBatch runs
 * the inherited batch and logs any throwable before rethrowing it. Registered refresh targets are
 * kept in a plain list.
 */
package com.sybase.djc.transaction;

import com.sybase.djc.Component;
import com.sybase.djc.log.ExceptionLog;
import com.sybase.djc.log.Log;
import com.sybase.djc.log.LogManager;
import com.sybase.djc.log.LogMessageBundle;
import com.sybase.djc.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.List;

public final class TransactionBatch_DJC
    extends TransactionBatch
{
    /**
     * One log shared by all instances, obtained for TransactionBatch.class.
     */
    static Log log = LogManager.getInstance().getLog(TransactionBatch.class);
    private final List cascadeRefreshTo = new ArrayList();
    public void addCascadeRefresh(Component.InstanceRefresh instanceRefresh)
    {
        cascadeRefreshTo.add(instanceRefresh);
    }
    public List cascadeRefreshTo()
    {
        // Returns the live list, so callers see later additions and can change it.
        List result = cascadeRefreshTo;
        return result;
    }
    public void infoInitBatch(int maxSize, long maxWait)
    {
        // The message is only built when info logging is on.
        if (log.info())
        {
            String message = format_infoInitBatch(maxSize, maxWait);
            log.info(this, "infoInitBatch", message);
        }
    }
    public String format_infoInitBatch(int maxSize, long maxWait)
    {
        // The int and long are boxed into Integer and Long for the bundle's parameters.
        Object[] params = {maxSize, maxWait};
        LogMessageBundle messageBundle;
        messageBundle = LogMessageBundle.getMessageBundle("com.sybase.djc.log.LogMessageBundle");
        String format = messageBundle.getLogMessage("com.sybase.djc.transaction.TransactionBatch.infoInitBatch", params);
        String result = format;
        return result;
    }
    public void invokeBatch(TransactionBatch.Batch batch)
    {
        try
        {
            super.invokeBatch(batch);
            return;
        }
        catch (Throwable ex)
        {
            boolean ignore = false;
            // ignore is always false, so every throwable is logged here before it propagates.
            if (!ignore)
            {
                ExceptionLog.log(ex, "com.sybase.djc.transaction.TransactionBatch.invokeBatch(com.sybase.djc.transaction.TransactionBatch.Batch)");
            }
            // Writing throw before the call lets the compiler treat this path as ending here.
            throw ExceptionUtil.rethrow(ex);
        }
    }
    public void removeCascadeRefresh(Component.InstanceRefresh instanceRefresh)
    {
        cascadeRefreshTo.remove(instanceRefresh);
    }
}
