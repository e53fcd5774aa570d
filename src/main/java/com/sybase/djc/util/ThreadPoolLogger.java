package com.sybase.djc.util;

import com.sybase.djc.Component;

/**
 * ThreadPool DJC logger.
 */
public abstract class ThreadPoolLogger {
	/**
	 * The component.
	 */
	public static final Component component = new Component(
			ThreadPoolLogger.class);

	/**
	 * @return component.getInstance()
	 */
	public static ThreadPoolLogger getInstance() {
		// The cast assumes the component's instance is a ThreadPoolLogger subclass. Otherwise the
		// call throws ClassCastException.
		return (ThreadPoolLogger) component.getInstance();
	}

	/**
	 * @param name a name of the pool
	 */
	public abstract void debugStarted(String name);

	/**
	 * @param name a pool name
	 */
	public abstract void debugOutOfThreads(String name);

	/**
	 * @param threadsNumber number of threads
	 */
	public abstract void warnNumberOfThreadsCouldNotBeStopped(int threadsNumber);

	/**
	 * @param name a name of the pool
	 */
	public abstract void debugStopped(String name);

	/**
	 * @param name a name of the pool
	 * @param th cause of the failure
	 */
	public abstract void warnFailed(String name, Throwable th);

	/**
	 * @param th an exception happened
	 */
	public abstract void warnException(Throwable th);

}
