package com.sybase.djc.util;

import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public class
RejectedExecutionHandlerImpl implements RejectedExecutionHandler
{
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor)
    {
        if (executor.isShutdown())
        {
            throw new RejectedExecutionException("Executor has been shut down");
        }
        // Grow the pool by about 20% (at least one thread) and resubmit the task
        int maxThreads = executor.getMaximumPoolSize();
        // Grows by 20%, at least one: 10 becomes 12, 3 becomes 4.
        maxThreads = Math.max(maxThreads + 1, (int)(maxThreads * 1.2));

        executor.setMaximumPoolSize(maxThreads);
        // Resubmits after growing, so a running pool never drops a task; it keeps growing with no
        // upper bound.
        executor.execute(r);
    }
}
