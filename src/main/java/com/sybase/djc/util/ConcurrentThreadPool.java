package com.sybase.djc.util;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * A ThreadPool over java.util.concurrent's ThreadPoolExecutor.
 */
public class ConcurrentThreadPool extends ThreadPoolExecutor implements ThreadPool
{
    public ConcurrentThreadPool(int corePoolSize, int maximumPoolSize, long keepAliveTime, TimeUnit unit,
        BlockingQueue workQueue, ThreadFactory threadFactory, RejectedExecutionHandler handler)
    {
        super(corePoolSize, maximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler);
    }

    /**
     * Starts the core threads so they wait for tasks.
     */
    public void start()
    {
        prestartAllCoreThreads();
    }

    public boolean dispatch(Runnable target)
    {
        // A rejected task goes to the RejectedExecutionHandler; true is returned unless that
        // handler throws.
        execute(target);
        return true;
    }

    /**
     * Waits until the pool has been shut down and its threads have ended.
     */
    public void join() throws InterruptedException
    {
        // Polls once a second and returns only after termination, so it waits forever if the pool
        // is never shut down.
        while (!awaitTermination(1, TimeUnit.SECONDS))
        {
            // keep waiting
        }
    }

    public int getThreads()
    {
        return getPoolSize();
    }

    public int getIdleThreads()
    {
        // getActiveCount is an estimate and may exceed the pool size, so the result is clamped at
        // 0.
        return Math.max(0, getPoolSize() - getActiveCount());
    }

    /**
     * True when every thread the pool may have is busy, so a new task has to wait.
     */
    public boolean isLowOnThreads()
    {
        // Compared with the maximum size, not the core size, since the pool can still grow below
        // it.
        return getActiveCount() >= getMaximumPoolSize();
    }
}
