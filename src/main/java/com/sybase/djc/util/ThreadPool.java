package com.sybase.djc.util;

/**
 * A pool of threads that executes dispatched tasks.
 */
public interface ThreadPool {

	/**
	 * Execute a target.
	 * 
	 * @param target target
	 * @return boolean
	 */
	public boolean dispatch(Runnable target);

	/**
	 * Join with all threads in this pool.
	 * 
	 * @throws InterruptedException InterruptedException
	 */
	public void join() throws InterruptedException;

	/**
	 * @return the number of threads in the pool
	 */
	public int getThreads();

	/**
	 * @return the number of idle threads in the pool
	 */
	public int getIdleThreads();

	/**
	 * @return true if the pool is low on threads
	 */
	public boolean isLowOnThreads();
}
